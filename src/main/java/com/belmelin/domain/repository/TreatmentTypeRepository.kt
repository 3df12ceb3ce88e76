package com.belmelin.domain.repository

import com.belmelin.domain.entity.treatment_type.Availability
import com.belmelin.domain.entity.treatment_type.AvailabilityOverview
import com.belmelin.domain.entity.treatment_type.Category
import com.belmelin.domain.entity.treatment_type.Sex
import com.belmelin.domain.entity.treatment_type.Tag
import com.belmelin.domain.entity.treatment_type.TreatmentType
import kotlinx.coroutines.flow.Flow

/**
 * saveAllTreatmentTypes takes the availabilities with the types, so they must be retrieved first.
 * filterTreatmentTypes is synchronous and combines slug IDs, sexes, category, tags and a search
 * term. Its catalogueShouldBeUpdated is separate from the OTC one.
 */
interface TreatmentTypeRepository {

    /**
     * This method is meant to retrieve from the source the [Availability]
     * data associated with the list of treatment types.
     *
     * @return a [Flow] with a [List] of [Availability].
     */
    fun retrieveTreatmentTypeAvailabilities(): Flow<List<Availability>>

    /**
     * This method is meant to store a [List] of [Availability] in
     * the app cache.
     *
     * @param availabilities a [List] of [Availability].
     */
    suspend fun saveTreatmentTypeAvailabilities(availabilities: List<Availability>)

    /**
     * This method is meant to retrieve from the source a list of treatment
     * types.
     *
     * @return a [Flow] with a [List] of [TreatmentType].
     */
    fun retrieveAllTreatmentTypes(): Flow<List<TreatmentType>>

    /**
     * This method is meant to store a [List] of [TreatmentType] in
     * the app cache.
     *
     * @param treatmentTypes a [List] of [TreatmentType].
     */
    suspend fun saveAllTreatmentTypes(
        treatmentTypes: List<TreatmentType>,
        availabilities: List<Availability>
    )

    /**
     * This method is meant to determine whether the current list of treatment types,
     * must be updated or not.
     *
     * @return a [Flow] with a [Boolean]. True means the catalogue must
     * be updated.
     */
    fun catalogueShouldBeUpdated(): Flow<Boolean>

    /**
     * This method is meant to filter the treatment types given their slug IDs,
     * category and search term.
     *
     * @param slugIds a [List] of [Long].
     * @param category a [Category].
     * @param searchTerm a [String].
     */
    fun filterTreatmentTypes(
        slugIds: List<Long>,
        forSexes: List<Sex>,
        category: Category?,
        tags: List<Tag>,
        searchTerm: String?
    ): List<TreatmentType>

    /**
     * This method is meant to expose the filtered list of treatment types
     * as a [Flow].
     *
     * @return a [Flow]  of [List] of [TreatmentType].
     *
     * NB: the [Flow] returns always the latest
     * cached value.
     */
    fun observeTreatmentTypes(): Flow<List<TreatmentType>>

    /**
     * This method is meant to return a treatment type availability overview.
     *
     * @return a [Flow] of [AvailabilityOverview].
     */
    fun retrieveAvailabilityOverview(): Flow<AvailabilityOverview>

    /**
     * This method is meant to return the list of all treatment type tags.
     *
     * @return a [Flow] of [List] of [Tag].
     */
    fun observeTags(): Flow<List<Tag>>
}
