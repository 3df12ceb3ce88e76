/*
 * Implements TreatmentTypeRepository by sending remote fetches to one source and persistence,
 * filtering and observation to a local one. Fetching the availability overview also records each
 * received overview in a private state flow, which starts with an overview holding null. The save
 * methods take already-fetched lists as arguments; no method here moves data from the remote
 * source to the local one.
 */
package com.belmelin.data_repository.repository

import com.belmelin.data_repository.data_source.local.LocalTreatmentTypeDataSource
import com.belmelin.data_repository.data_source.remote.RemoteTreatmentTypeDataSource
import com.belmelin.domain.entity.treatment_type.Availability
import com.belmelin.domain.entity.treatment_type.AvailabilityOverview
import com.belmelin.domain.entity.treatment_type.Category
import com.belmelin.domain.entity.treatment_type.Sex
import com.belmelin.domain.entity.treatment_type.Tag
import com.belmelin.domain.entity.treatment_type.TreatmentType
import com.belmelin.domain.repository.TreatmentTypeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class TreatmentTypeRepositoryDelegate(
    private val localTreatmentTypeDataSource: LocalTreatmentTypeDataSource,
    private val remoteTreatmentTypeDataSource: RemoteTreatmentTypeDataSource,
) : TreatmentTypeRepository {

    /**
     * Holds the latest overview seen by retrieveAvailabilityOverview; it is written only inside
     * that flow's map, so it changes only while that flow is being collected.
     */
    private val _availabilityOverviewFlow = MutableStateFlow(AvailabilityOverview(null))

    override fun retrieveAvailabilityOverview(): Flow<AvailabilityOverview> {
        return remoteTreatmentTypeDataSource.retrieveAvailabilityOverview().map {
            // Each overview is stored before being passed on unchanged, so this holds the last
            // overview any collector received; with two collectors, the later emission wins.
            _availabilityOverviewFlow.value = it
            it
        }
    }

    override fun retrieveAllTreatmentTypes(): Flow<List<TreatmentType>> {
        return remoteTreatmentTypeDataSource.retrieveAllTreatmentTypes()
    }

    override fun retrieveTreatmentTypeAvailabilities(): Flow<List<Availability>> {
        return remoteTreatmentTypeDataSource.retrieveTreatmentTypeAvailabilities()
    }

    override suspend fun saveAllTreatmentTypes(
        treatmentTypes: List<TreatmentType>,
        availabilities: List<Availability>
    ) {
        // Both lists go to the local source in one call.
        return localTreatmentTypeDataSource.saveTreatmentTypes(treatmentTypes, availabilities)
    }

    override suspend fun saveTreatmentTypeAvailabilities(availabilities: List<Availability>) {
        return localTreatmentTypeDataSource.saveTreatmentTypeAvailabilities(availabilities)
    }

    override fun catalogueShouldBeUpdated(): Flow<Boolean> {
        return localTreatmentTypeDataSource.catalogueShouldBeUpdated()
    }

    override fun observeTreatmentTypes(): Flow<List<TreatmentType>> {
        return localTreatmentTypeDataSource.observeTreatmentTypes()
    }

    override fun filterTreatmentTypes(
        slugIds: List<Long>,
        forSexes: List<Sex>,
        category: Category?,
        tags: List<Tag>,
        searchTerm: String?
    ): List<TreatmentType> {
        // Unlike the observe methods, this is a plain synchronous call returning a one-time list;
        // a null category or searchTerm is passed through as given.
        return localTreatmentTypeDataSource.filterTreatmentTypes(
            slugIds,
            forSexes,
            category,
            tags,
            searchTerm,
        )
    }

    override fun observeTags(): Flow<List<Tag>> {
        return localTreatmentTypeDataSource.observeTags()
    }
}
