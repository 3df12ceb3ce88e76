/*
 * Room access to the stored catalogue of slots, categories and products, plus the two join tables
 * that order them. replaceCatalogue deletes and reinserts the catalogue inside one transaction.
 * The reads return Flows, so observers get fresh results after the tables change.
 */
package com.belmelin.data_local.db.otc

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface OtcDao {

    // -------------------------------------
    // Inserts / Deletes
    // -------------------------------------
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertCategories(categories: List<CategoryEntity>)

    /**
     * With REPLACE, a product already in the catalogue takes the details saved for it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProducts(products: List<ProductEntity>)

    /**
     * With ABORT, a duplicate key in the batch throws; inside replaceCatalogue that rolls the
     * whole replacement back.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertSlots(slots: List<SlotEntity>)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertCategoryProducts(refs: List<CategoryProductCrossRef>)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertSlotCategoryCrossRef(refs: List<SlotCategoryCrossRef>)

    /**
     * Replaces the stored catalogue in one transaction, so no reader sees it emptied in between.
     */
    @Transaction
    suspend fun replaceCatalogue(
        slots: List<SlotEntity>,
        categories: List<CategoryEntity>,
        products: List<ProductEntity>,
        slotCategories: List<SlotCategoryCrossRef>,
        categoryProducts: List<CategoryProductCrossRef>,
    ) {
        // The deletes run before the inserts, so the ABORT inserts below do not collide with rows
        // from the previous catalogue.
        deleteSlots()
        deleteCategories()
        deleteProducts()
        insertSlots(slots)
        insertCategories(categories)
        insertProducts(products)
        // Cross-references go in last, after the slots, categories and products they name.
        insertSlotCategoryCrossRef(slotCategories)
        insertCategoryProducts(categoryProducts)
    }

    @Query("DELETE FROM categories")
    suspend fun deleteCategories()

    @Query("DELETE FROM products")
    suspend fun deleteProducts()

    @Query("DELETE FROM otc_slots")
    suspend fun deleteSlots()

    // -------------------------------------
    // Queries
    // -------------------------------------
    @Query(
        """
        SELECT * FROM products
        INNER JOIN category_products cp ON cp.product_id = products.id
        WHERE cp.category_id = :categoryId
        ORDER BY cp.position
        """
    )
    /**
     * Emits one category's products in ascending cp.position; a product with no join row for this
     * category is left out.
     */
    fun getProductsForCategory(categoryId: Long): Flow<List<ProductEntity>>

    @Query(
        """
        SELECT * FROM products
        WHERE pzn = :pzn
        """
    )
    /**
     * Matches on the indexed pzn column and emits null when nothing matches; a null argument makes
     * the = comparison match no row.
     */
    fun getProduct(pzn: String?): Flow<ProductEntity?>

    @Query(
        """
        SELECT COUNT(*) FROM products
        """
    )
    /**
     * Emits the count again after every change to products, and 0 when the table is empty.
     */
    fun getProductsCount(): Flow<Int>

    @Query(
        """
        SELECT categories.id, categories.title, categories.subtitle FROM categories
        INNER JOIN slot_categories sc ON sc.category_id = categories.id
        WHERE sc.slot_slug = :slot
        ORDER BY sc.position
        """
    )
    /**
     * Returns only the three category columns, ordered by position within the given slot; a null
     * slot matches nothing.
     */
    fun getCategories(slot: String?): Flow<List<CategoryEntity>>
}
