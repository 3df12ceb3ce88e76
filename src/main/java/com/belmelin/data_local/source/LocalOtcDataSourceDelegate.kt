/*
 * Keeps an offline copy of the OTC catalogue: the DAO stores slots, categories and products linked
 * by ordered cross-references, while a Preferences DataStore holds timestamps that gate catalogue
 * refreshes and per-slot tracking. Saving flattens the domain lists into entity lists, replaces
 * the stored catalogue in one DAO call, rereads each slot through getCategoriesWithProducts, and
 * only then records the update time that catalogueShouldBeUpdated checks. Product details are
 * written with insertProducts and read back through the same getProduct flow. Companion mappers
 * convert between domain and entity shapes, storing empty detail collections as null and restoring
 * them as empty lists.
 */
package com.belmelin.data_local.source

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey

import com.belmelin.data_local.db.otc.CategoryEntity
import com.belmelin.data_local.db.otc.CategoryProductCrossRef
import com.belmelin.data_local.db.otc.OtcDao
import com.belmelin.data_local.db.otc.ProductEntity
import com.belmelin.data_local.db.otc.SlotCategoryCrossRef
import com.belmelin.data_local.db.otc.SlotEntity
import com.belmelin.data_repository.data_source.local.LocalOtcDataSource
import com.belmelin.domain.entity.otc.Category
import com.belmelin.domain.entity.otc.CategoryProduct
import com.belmelin.domain.entity.otc.OtcGalleryItem
import com.belmelin.domain.entity.otc.ProductDetailInformation
import com.belmelin.domain.entity.otc.ProductDetailItem
import com.belmelin.domain.entity.otc.ProductDownloads
import com.belmelin.domain.entity.otc.ProductListItem
import com.belmelin.domain.entity.otc.Slot
import com.belmelin.domain.entity.otc.SlotCategoryProducts

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Holds no state of its own; all persistence goes through the injected DAO and DataStore.
 */
class LocalOtcDataSourceDelegate(
    private val otcDao: OtcDao,
    private val dataStore: DataStore<Preferences>
) : LocalOtcDataSource {

    override fun getCategoriesWithProducts(slot: Slot): Flow<List<CategoryProduct>> {
        return flow {
            // Each emission of the slot's categories rebuilds the whole list. Products are taken
            // as a one-off snapshot per category via first(), so this flow re-emits only when the
            // categories flow does.
            otcDao.getCategories(slot.slug).collect { categories ->
                val result = categories.map { category ->
                    val products = otcDao.getProductsForCategory(category.id)
                        .map { productList -> productList.map { it.mapToProductListItem() } }
                        .first()
                    // Categories keep the DAO's order, and each category's products keep the order
                    // of its own product query.
                    CategoryProduct(category.mapToCategory(), products)
                }
                emit(result)
            }
        }
    }

    override suspend fun saveCategoriesWithProducts(
        slotCategoryProducts: List<SlotCategoryProducts>
    ): List<SlotCategoryProducts> {
        // Entities from every slot are gathered first so that the whole catalogue goes to the DAO
        // in a single replace call.
        val slotEntities = mutableListOf<SlotEntity>()
        val categoryEntities = mutableListOf<CategoryEntity>()
        val productEntities = mutableListOf<ProductEntity>()
        val slotCategoryCrossRefs = mutableListOf<SlotCategoryCrossRef>()
        val categoryProductCrossRefs = mutableListOf<CategoryProductCrossRef>()

        slotCategoryProducts.forEach { slotCategory ->
            val slotObj = SlotEntity(slotCategory.slot.slug)
            slotEntities.add(slotObj)

            // categoryIndex is the category's position within this slot and becomes the
            // cross-reference's third argument. For example, the third category of a slot gets 2.
            slotCategory.categoryProducts.forEachIndexed { categoryIndex, categoryProduct ->
                val category = categoryProduct.category.mapToCategoryEntity()
                // A category listed under two slots is added twice here; replaceCatalogue receives
                // both copies.
                categoryEntities.add(category)
                slotCategoryCrossRefs.add(
                    SlotCategoryCrossRef(
                        slotObj.slug,
                        category.id,
                        categoryIndex.toLong()
                    )
                )

                // productIndex restarts at 0 for every category, so product order is kept per
                // category rather than across the slot.
                categoryProduct.products.forEachIndexed { productIndex, product ->
                    val productEntity = product.mapToProductEntity()
                    productEntities.add(productEntity)
                    categoryProductCrossRefs.add(
                        CategoryProductCrossRef(
                            category.id,
                            productEntity.id,
                            productIndex.toLong()
                        )
                    )
                }
            }
        }

        // Slots, categories and products are replaced in one transaction, so the stored catalogue
        // is exactly the given list; an empty list leaves those tables empty.
        otcDao.replaceCatalogue(
            slotEntities.toList(),
            categoryEntities.toList(),
            productEntities.toList(),
            slotCategoryCrossRefs.toList(),
            categoryProductCrossRefs.toList()
        )

        // Return updated data
        val updatedSlotCategories = slotCategoryProducts.map { sc ->
            SlotCategoryProducts(
                slot = sc.slot,
                categoryProducts = getCategoriesWithProducts(sc.slot).first()
            )
        }

        // Stamped only after the replace and the reread have finished. If either throws, the old
        // timestamp stays and a refresh is still due.
        catalogueUpdated()
        return updatedSlotCategories
    }

    /**
     * Emits null while no stored product has this pzn.
     */
    override fun observeProductDetails(pzn: String): Flow<ProductDetailItem?> {
        return otcDao.getProduct(pzn).map { it?.mapToProductDetailItem() }
    }

    override suspend fun saveProductDetails(product: ProductDetailItem): Flow<ProductDetailItem> {
        val productEntity = product.mapToProductEntity()
        otcDao.insertProducts(listOf(productEntity))
        // mapNotNull drops emissions where the row is absent, so collectors only ever see a stored
        // product.
        return otcDao.getProduct(product.pzn.orEmpty()).mapNotNull { it?.mapToProductDetailItem() }
    }

    /**
     * Stores wall-clock milliseconds, which catalogueShouldBeUpdated later compares against the
     * current time.
     */
    private suspend fun catalogueUpdated() {
        dataStore.edit { settings ->
            settings[KEY_OTC_CATALOGUE_UPDATED_AT] = System.currentTimeMillis()
        }
    }

    override fun catalogueShouldBeUpdated(): Flow<Boolean> {
        return flow {
            // An empty product table forces a refresh whatever the timestamp says.
            val hasNoProducts = otcDao.getProductsCount().first() == 0
            val lastUpdateTimestamp = dataStore.data
                .map { it[KEY_OTC_CATALOGUE_UPDATED_AT] ?: 0L }
                .first()

            // A missing timestamp reads as 0, so the first check is always true. Otherwise, a save
            // at 10:00:00 makes this true from 10:15:00.001 on, since a difference of exactly
            // 900000 ms is not greater than the limit.
            val shouldUpdate = hasNoProducts || (System.currentTimeMillis() - lastUpdateTimestamp > 15 * 60 * 1000L) // more than 15 minutes

            emit(shouldUpdate)
        }
    }

    override fun slotCanBeTracked(slot: Slot): Flow<Boolean> {
        // The key is built from the slug, so slots sharing a slug share one timer.
        val key = "otc_slot_tracking_timestamp_${slot.slug}"
        return flow {
            val lastTrackedTimestamp = dataStore.data
                .map { it[longPreferencesKey(key)] ?: 0L }
                .first()

            // 3 minutes is 180000 ms. A slot never tracked reads 0 and is trackable, while one
            // stamped 180000 ms ago is not yet trackable because the comparison is strict.
            val canBeTracked =
                (System.currentTimeMillis() - lastTrackedTimestamp > TimeUnit.MINUTES.toMillis(3))

            emit(canBeTracked)
        }
    }

    /**
     * Starts a fresh 3-minute window for slotCanBeTracked. It must run after tracking, or the slot
     * stays trackable.
     */
    override suspend fun setTrackingTimestampForSlot(slot: Slot) {
        val key = "otc_slot_tracking_timestamp_${slot.slug}"
        dataStore.edit { settings ->
            settings[longPreferencesKey(key)] = System.currentTimeMillis()
        }
    }

    companion object {
        private val KEY_OTC_CATALOGUE_UPDATED_AT = longPreferencesKey("otc_catalogue_updated_at")

        /**
         * Narrows the stored Long id to the domain's Int id.
         */
        internal fun CategoryEntity.mapToCategory(): Category =
            Category(id = id.toInt(), name = name, slug = slug)

        internal fun ProductEntity.mapToProductListItem(): ProductListItem =
            ProductListItem(
                id = id.toInt(),
                name = name,
                pzn = pzn,
                basePrice = basePrice,
                recommendedPrice = recommendedPrice,
                label = label,
                packagingSize = packagingSize,
                image = image,
                productInformation = productInformation
            )

        internal fun Category.mapToCategoryEntity(): CategoryEntity =
            CategoryEntity(id.toLong(), name, slug)

        /**
         * List items carry no detail data, so the six detail columns are passed as null.
         */
        internal fun ProductListItem.mapToProductEntity(): ProductEntity =
            ProductEntity(
                id.toLong(),
                name,
                pzn,
                recommendedPrice,
                basePrice,
                productInformation,
                label,
                packagingSize,
                image,
                null,
                null,
                null,
                null,
                null,
                null
            )

        internal fun ProductDetailItem.mapToProductEntity(): ProductEntity {
            // Empty collections are stored as null
            val detailMaps = if (productDetails.isNotEmpty()) {
                // Each detail is stored as a title/content map; see toMap below.
                productDetails.map { it.toMap() }
            } else {
                null
            }
            val downloadMaps = if (downloads.isNotEmpty()) {
                downloads.map { it.toMap() }
            } else {
                null
            }
            val galleryUrls = if (gallery.isNotEmpty()) {
                // Only each gallery item's URL is stored and is rebuilt into an OtcGalleryItem on
                // read. uspList, unlike the other collections, is passed through without the
                // empty-to-null conversion.
                gallery.map { it.url }
            } else {
                null
            }
            return ProductEntity(
                id.toLong(),
                name,
                pzn,
                recommendedPrice,
                basePrice,
                productInformation,
                label,
                packagingSize,
                image,
                uspList,
                supplier,
                detailMaps,
                dosageForm,
                downloadMaps,
                galleryUrls
            )
        }

        /**
         * Null fields become empty strings so that the stored maps hold only non-null values.
         */
        internal fun ProductDetailInformation.toMap(): Map<String, String> =
            mapOf("title" to (title ?: ""), "content" to (content ?: ""))

        internal fun ProductDownloads.toMap(): Map<String, String> =
            mapOf("title" to (title ?: ""), "url" to (url ?: ""))

        /**
         * Reverses the entity mapping. Null or empty stored collections become empty lists, so
         * callers never see null collections.
         */
        internal fun ProductEntity.mapToProductDetailItem(): ProductDetailItem {
            val downloadList = if (!downloads.isNullOrEmpty()) {
                // The entries go through toProductDownloads, which fills a missing key with an
                // empty string.
                downloads.map { it.toProductDownloads() }
            } else {
                emptyList()
            }
            val detailList = if (!productDetails.isNullOrEmpty()) {
                productDetails.map { it.toProductDetailInformation() }
            } else {
                emptyList()
            }
            // A single empty entry counts as no entries
            val usps = if (!uspList.isNullOrEmpty() && (uspList.size != 1 || uspList[0].isNotEmpty())) {
                uspList
            } else {
                emptyList()
            }
            // The same single-empty-entry rule as for usps: [""] yields no items, while ["", "a"]
            // yields two.
            val galleryItems = if (!gallery.isNullOrEmpty() && (gallery.size != 1 || gallery[0].isNotEmpty())) {
                gallery.map { OtcGalleryItem(it) }
            } else {
                emptyList()
            }
            return ProductDetailItem(
                id = id.toInt(),
                name = name,
                pzn = pzn,
                recommendedPrice = recommendedPrice,
                basePrice = basePrice,
                productInformation = productInformation,
                label = label,
                packagingSize = packagingSize,
                image = image,
                uspList = usps,
                supplier = supplier,
                productDetails = detailList,
                dosageForm = dosageForm,
                downloads = downloadList,
                gallery = galleryItems
            )
        }

        /**
         * Missing keys read as empty strings, so a map without "content" still produces an item.
         */
        internal fun Map<String, String>.toProductDetailInformation(): ProductDetailInformation =
            ProductDetailInformation(title = this["title"] ?: "", content = this["content"] ?: "")

        /**
         * Arguments are positional: title first, then url, matching the keys written by
         * ProductDownloads.toMap.
         */
        internal fun Map<String, String>.toProductDownloads(): ProductDownloads =
            ProductDownloads(this["title"] ?: "", this["url"] ?: "")
    }
}
