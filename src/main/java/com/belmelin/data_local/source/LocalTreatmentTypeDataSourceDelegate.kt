/*
 * Keeps the treatment-type catalogue in a local database through the DAO, and records when it was
 * last refreshed in a preferences DataStore. Read methods expose DAO flows with entities mapped to
 * domain objects. saveTreatmentTypes splits domain objects into entity sets and cross-reference
 * rows, clears the tables, rewrites them, applies availabilities and then stamps the refresh time.
 * catalogueShouldBeUpdated reads that stamp to judge staleness. filterTreatmentTypes narrows a
 * given id set by intersecting one DAO query per active criterion.
 */
package com.belmelin.data_local.source

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey

import com.belmelin.data_local.db.treatment_type.CategoryEntity
import com.belmelin.data_local.db.treatment_type.SearchTermEntity
import com.belmelin.data_local.db.treatment_type.TagEntity
import com.belmelin.data_local.db.treatment_type.TreatmentTypeCategoryCrossRef
import com.belmelin.data_local.db.treatment_type.TreatmentTypeDao
import com.belmelin.data_local.db.treatment_type.TreatmentTypeEntity
import com.belmelin.data_local.db.treatment_type.TreatmentTypeSearchTermCrossRef
import com.belmelin.data_local.db.treatment_type.TreatmentTypeTagCrossRef
import com.belmelin.data_repository.data_source.local.LocalTreatmentTypeDataSource
import com.belmelin.domain.entity.treatment_type.Availability
import com.belmelin.domain.entity.treatment_type.Category
import com.belmelin.domain.entity.treatment_type.SearchTerm
import com.belmelin.domain.entity.treatment_type.Sex
import com.belmelin.domain.entity.treatment_type.Tag
import com.belmelin.domain.entity.treatment_type.TreatmentType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class LocalTreatmentTypeDataSourceDelegate(
    private val treatmentTypeDao: TreatmentTypeDao,
    private val dataStore: DataStore<Preferences>
) : LocalTreatmentTypeDataSource {

    override fun observeTreatmentTypes(): Flow<List<TreatmentType>> = treatmentTypeDao
        .observeTreatmentTypes()
        .map {
            it.map { it.mapToTreatmentType() }
        }

    override fun observeTags(): Flow<List<Tag>> = treatmentTypeDao
        .observeTags()
        .map {
            it.map { it.mapToTag() }
        }

    /**
     * Emits true whenever the table is empty, whatever the stamp says; transformLatest drops an
     * unfinished check when a newer count arrives. A missing stamp reads as 0L, so a non-empty
     * table that was never stamped counts as stale.
     */
    override fun catalogueShouldBeUpdated(): Flow<Boolean> = treatmentTypeDao
        .getTreatmentTypeCount()
        .transformLatest {
            if (it == 0) {
                emit(true)
            } else {
                // Only the current DataStore snapshot is read, so a later stamp change does not
                // re-emit on its own; only a new count from the DAO triggers another check.
                val updatedTs = dataStore.data
                    .map { it[KEY_TREATMENT_TYPE_INDEX_UPDATED_AT] ?: 0L }
                    .first()
                // Catalogue is considered stale after one day
                emit(System.currentTimeMillis() - updatedTs > 86_400_000L)
            }
        }

    /**
     * Changes only availability fields and leaves the refresh stamp alone, so this never delays
     * the next full catalogue refresh.
     */
    override suspend fun saveTreatmentTypeAvailabilities(availabilities: List<Availability>) {
        availabilities.updateAvailabilities()
    }

    override suspend fun saveTreatmentTypes(
        treatmentTypes: List<TreatmentType>,
        availabilities: List<Availability>
    ) {
        // Sets hold category, tag and search-term rows shared by several treatment types, so rows
        // that compare equal are inserted once; the cross-ref lists keep one row per treatment
        // type and name.
        val categoryEntities = mutableSetOf<CategoryEntity>()
        val tagEntities = mutableSetOf<TagEntity>()
        val searchTermEntities = mutableSetOf<SearchTermEntity>()
        val treatmentTypeEntities = mutableListOf<TreatmentTypeEntity>()
        val categoryCrossRefs = mutableListOf<TreatmentTypeCategoryCrossRef>()
        val searchTermCrossRefs = mutableListOf<TreatmentTypeSearchTermCrossRef>()
        val tagCrossRefs = mutableListOf<TreatmentTypeTagCrossRef>()

        treatmentTypes.forEach { treatmentType ->
            val treatmentTypeEntity = treatmentType.mapToTreatmentTypeEntity()
            treatmentTypeEntities.add(treatmentTypeEntity)

            treatmentType.categories.forEach { category ->
                val categoryEntity = CategoryEntity(category.name)
                categoryEntities.add(categoryEntity)
                categoryCrossRefs.add(
                    TreatmentTypeCategoryCrossRef(
                        categoryName = categoryEntity.name,
                        treatmentTypeId = treatmentTypeEntity.slugId
                    )
                )
            }
            treatmentType.searchTerms.forEach { searchTerm ->
                val searchTermEntity = SearchTermEntity(searchTerm.name)
                searchTermEntities.add(searchTermEntity)
                searchTermCrossRefs.add(
                    TreatmentTypeSearchTermCrossRef(
                        searchTermName = searchTermEntity.name,
                        treatmentTypeId = treatmentTypeEntity.slugId
                    )
                )
            }
            treatmentType.tags.forEach { tag ->
                val tagEntity = TagEntity(tag.name)
                tagEntities.add(tagEntity)
                tagCrossRefs.add(
                    TreatmentTypeTagCrossRef(
                        tagName = tagEntity.name,
                        treatmentTypeId = treatmentTypeEntity.slugId
                    )
                )
            }
        }

        // The whole catalogue is cleared before inserting, so treatment types absent from the new
        // list do not survive the save.
        treatmentTypeDao.deleteCategories()
        treatmentTypeDao.deleteTags()
        treatmentTypeDao.deleteSearchTerms()
        treatmentTypeDao.deleteTreatmentTypes()

        // Entity tables are filled before the cross-ref tables, whose rows refer to category,
        // search-term and tag names and to slugId.
        treatmentTypeDao.insertCategories(categoryEntities.toList())
        treatmentTypeDao.insertTags(tagEntities.toList())
        treatmentTypeDao.insertSearchTerms(searchTermEntities.toList())
        treatmentTypeDao.insertTreatmentTypes(treatmentTypeEntities)

        treatmentTypeDao.insertTreatmentTypeCategories(categoryCrossRefs)
        treatmentTypeDao.insertTreatmentTypeSearchTerms(searchTermCrossRefs)
        treatmentTypeDao.insertTreatmentTypeTags(tagCrossRefs)

        // Applied after the inserts so the updates reach the freshly written rows; before the
        // delete they would be wiped.
        availabilities.updateAvailabilities()

        // The stamp is written last, only after every DAO call above returned without throwing.
        catalogueUpdated()
    }

    override fun filterTreatmentTypes(
        slugIds: List<Long>,
        forSexes: List<Sex>,
        category: Category?,
        tags: List<Tag>,
        searchTerm: String?
    ): List<TreatmentType> {
        // Starts from every given id and keeps only ids that pass each active criterion (logical
        // AND). Each DAO query receives the original slugIds, and the intersection does the
        // narrowing: slugIds {1,2,3}, category match {1,2}, tag match {2,3} leaves {2}.
        var filteredIds = slugIds.toSet()

        // Filter by category
        if (!category?.name.isNullOrEmpty()) {
            val categoryIds =
                treatmentTypeDao.filterTreatmentTypesByCategory(slugIds, category?.name.orEmpty())
                    .toSet()
            filteredIds = filteredIds.intersect(categoryIds)
        }

        // Filter by sexes
        if (forSexes.isNotEmpty()) {
            val sexIds =
                treatmentTypeDao.filterTreatmentTypesBySex(slugIds, forSexes.toList()).toSet()
            filteredIds = filteredIds.intersect(sexIds)
        }

        // Filter by tags
        if (tags.isNotEmpty()) {
            val tagIds = treatmentTypeDao.filterTreatmentTypesByTags(slugIds, tags.map { it.name })
                .toSet()
            filteredIds = filteredIds.intersect(tagIds)
        }

        // Filter by search term
        if (!searchTerm.isNullOrEmpty()) {
            val searchTermIds =
                treatmentTypeDao.filterTreatmentTypesBySearchTerm(slugIds, searchTerm).toSet()
            filteredIds = filteredIds.intersect(searchTermIds)
        }

        // Fetch TreatmentTypeEntities by filtered slugIds
        val treatmentTypeEntities =
            treatmentTypeDao.filterTreatmentTypesBySlugIds(filteredIds.toList())

        // Convert TreatmentTypeEntity to TreatmentType
        return treatmentTypeEntities.map { it.mapToTreatmentType() }
    }

    /**
     * Issues one DAO update per entry, in list order; a later entry for the same slugId overwrites
     * an earlier one.
     */
    private fun List<Availability>.updateAvailabilities() {
        forEach { availability ->
            treatmentTypeDao.updateTreatmentTypeAvailability(
                slugId = availability.slugId,
                availability = availability.availability,
                highlighted = availability.highlighted
            )
        }
    }

    /**
     * Stores wall-clock milliseconds under the key that catalogueShouldBeUpdated compares against
     * the current time.
     */
    private suspend fun catalogueUpdated() {
        dataStore.edit {
            it[KEY_TREATMENT_TYPE_INDEX_UPDATED_AT] = System.currentTimeMillis()
        }
    }

    companion object {
        private val KEY_TREATMENT_TYPE_INDEX_UPDATED_AT =
            longPreferencesKey("treatment_type_index_updated_at")

        internal fun TagEntity.mapToTag(): Tag = Tag(name)

        /**
         * Arguments are positional, so their order must stay in step with the TreatmentTypeEntity
         * constructor; swapping two fields of the same type would still compile.
         */
        internal fun TreatmentType.mapToTreatmentTypeEntity(): TreatmentTypeEntity =
            TreatmentTypeEntity(
                slugId,
                slug,
                title,
                icon,
                order,
                isFrequent,
                isLabTest,
                webAppPath,
                isAvailableToPubliclyInsuredBavarians,
                availableToSex,
                availableToPatients,
                trackingId,
                availability,
                highlighted
            )

        /**
         * Mirror of mapToTreatmentTypeEntity with the same positional order, so a round trip keeps
         * every field, including availability and highlighted.
         */
        internal fun TreatmentTypeEntity.mapToTreatmentType(): TreatmentType =
            TreatmentType(
                slugId,
                slug,
                title,
                icon,
                order,
                isFrequent,
                isLabTest,
                webAppPath,
                isAvailableToPubliclyInsuredBavarians,
                availableToSex,
                availableToPatients,
                trackingId,
                availability,
                highlighted
            )
    }
}
