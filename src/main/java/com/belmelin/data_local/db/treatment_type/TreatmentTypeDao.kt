/*
 * Reads and writes the treatment type tables. The Flow queries observe counts, tags and types.
 * Each filter query takes a list of slug ids and returns the ids that pass one test, so a caller
 * can feed one result into the next to combine category, search term, sex and tag filters. Inserts
 * ignore rows whose key already exists, so replacing data needs the matching delete first.
 */
package com.belmelin.data_local.db.treatment_type

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import com.belmelin.domain.entity.treatment_type.Sex
import kotlinx.coroutines.flow.Flow

@Dao
interface TreatmentTypeDao {
    @Transaction
    @Query("SELECT COUNT(*) FROM treatment_types")
    fun getTreatmentTypeCount(): Flow<Int>

    @Transaction
    @Query("SELECT * FROM tags")
    fun observeTags(): Flow<List<TagEntity>>

    @Transaction
    @Query("SELECT * FROM treatment_types")
    fun observeTreatmentTypes(): Flow<List<TreatmentTypeEntity>>

    /**
     * Returns the given ids that are linked to the category through the link table; an empty id
     * list gives no rows.
     */
    @Transaction
    @Query("SELECT slug_id FROM treatment_types INNER JOIN featured_category_treatment_type ON treatment_types.slug_id = featured_category_treatment_type.treatmentTypeId WHERE treatment_types.slug_id IN (:slugIds) AND featured_category_treatment_type.categoryName = :category")
    fun filterTreatmentTypesByCategory(slugIds: List<Long>, category: String): List<Long>

    /**
     * searchTerm is matched with LIKE, so the caller supplies any % wildcards; an id linked to
     * several matching terms comes back once per match.
     */
    @Transaction
    @Query("SELECT slug_id FROM treatment_types INNER JOIN treatment_type_search_term ON treatment_types.slug_id = treatment_type_search_term.treatmentTypeId WHERE treatment_types.slug_id IN (:slugIds) AND treatment_type_search_term.searchTermName LIKE :searchTerm")
    fun filterTreatmentTypesBySearchTerm(slugIds: List<Long>, searchTerm: String): List<Long>

    /**
     * Rows with a null availableToSex pass for every sex; other rows pass only if their value is
     * in sexes.
     */
    @Transaction
    @RewriteQueriesToDropUnusedColumns @Query("SELECT slug_id FROM treatment_types WHERE treatment_types.slug_id IN (:slugIds) AND (treatment_types.availableToSex IS NULL OR treatment_types.availableToSex IN (:sexes))")
    fun filterTreatmentTypesBySex(slugIds: List<Long>, sexes: List<Sex>): List<Long>

    @Transaction
    @Query("SELECT * FROM treatment_types WHERE treatment_types.slug_id IN (:slugIds)")
    fun filterTreatmentTypesBySlugIds(slugIds: List<Long>): List<TreatmentTypeEntity>

    /**
     * An id linked to two of the given tags is returned twice.
     */
    @Transaction
    @Query("SELECT treatment_types.slug_id FROM treatment_types INNER JOIN treatment_type_tag ON treatment_types.slug_id = treatment_type_tag.treatmentTypeId WHERE treatment_types.slug_id IN (:slugIds) AND treatment_type_tag.tagName IN (:tags)")
    fun filterTreatmentTypesByTags(slugIds: List<Long>, tags: List<String>): List<Long>

    /**
     * Looks up by slug, which the index on that column serves; returns null when no row matches.
     */
    @Transaction
    @Query("SELECT * FROM treatment_types WHERE treatment_types.slug = :slug ")
    fun getTreatmentTypeBySlug(slug: String): TreatmentTypeEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTreatmentTypes(treatmentTypes: List<TreatmentTypeEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertCategories(treatmentCategories: List<CategoryEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTreatmentTypeCategories(refs: List<TreatmentTypeCategoryCrossRef>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTags(tags: List<TagEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTreatmentTypeTags(refs: List<TreatmentTypeTagCrossRef>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSearchTerms(searchTerms: List<SearchTermEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTreatmentTypeSearchTerms(refs: List<TreatmentTypeSearchTermCrossRef>)

    @Query("DELETE FROM treatment_types")
    suspend fun deleteTreatmentTypes()

    /**
     * Removes only the tag links; rows in the tags table stay.
     */
    @Query("DELETE FROM treatment_type_tag")
    suspend fun deleteTags()

    @Query("DELETE FROM treatment_type_search_term")
    suspend fun deleteSearchTerms()

    /**
     * Removes only the category links; category rows stay.
     */
    @Query("DELETE FROM featured_category_treatment_type")
    suspend fun deleteCategories()

    /**
     * Overwrites both columns, so a null argument clears that column; an unknown slugId changes
     * nothing.
     */
    @Query("UPDATE treatment_types SET availability = :availability, highlighted = :highlighted WHERE slug_id = :slugId")
    fun updateTreatmentTypeAvailability(slugId: Long, availability: String?, highlighted: String?)
}
