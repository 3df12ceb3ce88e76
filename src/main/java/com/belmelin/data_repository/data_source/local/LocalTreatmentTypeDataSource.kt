package com.belmelin.data_repository.data_source.local

import com.belmelin.domain.entity.treatment_type.Availability
import com.belmelin.domain.entity.treatment_type.Category
import com.belmelin.domain.entity.treatment_type.Sex
import com.belmelin.domain.entity.treatment_type.Tag
import com.belmelin.domain.entity.treatment_type.TreatmentType
import kotlinx.coroutines.flow.Flow

/**
 * filterTreatmentTypes is neither a flow nor suspending. It returns a plain list computed on the
 * caller's thread, unlike the flow-based reads.
 */
interface LocalTreatmentTypeDataSource {
    fun observeTreatmentTypes(): Flow<List<TreatmentType>>
    fun observeTags(): Flow<List<Tag>>
    /**
     * Types and availabilities are saved together here, while saveTreatmentTypeAvailabilities
     * updates availabilities on their own.
     */
    suspend fun saveTreatmentTypes(
        treatmentTypes: List<TreatmentType>,
        availabilities: List<Availability>
    )
    suspend fun saveTreatmentTypeAvailabilities(availabilities: List<Availability>)

    /**
     * Return whether enough time has passed for the catalogue to be updated
     */
    fun catalogueShouldBeUpdated(): Flow<Boolean>

    /**
     * Filter treatment type according to the input criteria
     *
     * @param slugIds Allowed slug IDs
     * @param forSexes Allowed sexes
     * @param category Allowed category, or null to ignore
     * @param tags Allowed tags
     * @param searchTerm Search term to find in treatment type names
     */
    fun filterTreatmentTypes(
        slugIds: List<Long>,
        forSexes: List<Sex>,
        category: Category?,
        tags: List<Tag>,
        searchTerm: String?
    ): List<TreatmentType>
}
