/*
 * Remote treatment-type catalogue: all treatment types, their availabilities and an availability
 * overview, each fetched as a separate Flow.
 */
package com.belmelin.data_repository.data_source.remote

import com.belmelin.domain.entity.treatment_type.Availability
import com.belmelin.domain.entity.treatment_type.AvailabilityOverview
import com.belmelin.domain.entity.treatment_type.TreatmentType
import kotlinx.coroutines.flow.Flow

interface RemoteTreatmentTypeDataSource {
    fun retrieveTreatmentTypeAvailabilities(): Flow<List<Availability>>
    fun retrieveAllTreatmentTypes(): Flow<List<TreatmentType>>
    fun retrieveAvailabilityOverview(): Flow<AvailabilityOverview>
}
