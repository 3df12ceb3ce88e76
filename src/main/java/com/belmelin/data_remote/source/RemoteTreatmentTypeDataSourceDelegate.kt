/*
 * Turns the treatment-type service calls into cold Flows of domain entities. Each retrieve method
 * makes one service call inside a flow builder, so the request runs only when the flow is
 * collected, and it emits exactly one mapped value. The companion's extension functions convert
 * each response into its domain type. Any failure upstream of catch, whether from the request or
 * from mapping, is rethrown wrapped in UseCaseException.TreatmentTypeException.
 */
package com.belmelin.data_remote.source

import com.belmelin.data_remote.networking.treatment_type.AvailabilityOverviewResponse
import com.belmelin.data_remote.networking.treatment_type.TreatmentTypeAvailabilityResponse
import com.belmelin.data_remote.networking.treatment_type.TreatmentTypeIndexResponse
import com.belmelin.data_remote.networking.treatment_type.TreatmentTypeService
import com.belmelin.data_repository.data_source.remote.RemoteTreatmentTypeDataSource
import com.belmelin.domain.entity.UseCaseException
import com.belmelin.domain.entity.treatment_type.Availability
import com.belmelin.domain.entity.treatment_type.AvailabilityOverview
import com.belmelin.domain.entity.treatment_type.Category
import com.belmelin.domain.entity.treatment_type.SearchTerm
import com.belmelin.domain.entity.treatment_type.Sex
import com.belmelin.domain.entity.treatment_type.Tag
import com.belmelin.domain.entity.treatment_type.TreatmentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RemoteTreatmentTypeDataSourceDelegate(
    private val treatmentTypeService: TreatmentTypeService
) : RemoteTreatmentTypeDataSource {

    override fun retrieveAvailabilityOverview(): Flow<AvailabilityOverview> {
        return flow { emit(treatmentTypeService.getAvailabilityOverview()) }
            .map { it.mapToAvailabilityOverview() }
            .catch { throw UseCaseException.TreatmentTypeException(it) }
    }

    override fun retrieveAllTreatmentTypes(): Flow<List<TreatmentType>> {
        return flow { emit(treatmentTypeService.getTreatmentTypesIndex()) }
            .map { response -> response.map { it.mapToTreatmentType() } }
            .catch { throw UseCaseException.TreatmentTypeException(it) }
    }

    override fun retrieveTreatmentTypeAvailabilities(): Flow<List<Availability>> {
        // Only the results list of the availabilities response is emitted, so any other fields in
        // that response are dropped here.
        return flow { emit(treatmentTypeService.getTreatmentTypeAvailabilities().results) }
            .map { response -> response.map { it.mapToAvailability() } }
            .catch { throw UseCaseException.TreatmentTypeException(it) }
    }

    companion object {
        /**
         * Fields are copied one to one, except that availableToSex goes through Sex.fromValue and
         * each category, tag and search term string is wrapped in its own value type.
         */
        internal fun TreatmentTypeIndexResponse.mapToTreatmentType() = TreatmentType(
            slugId = slugId,
            slug = slug,
            title = title,
            icon = icon,
            order = order,
            isFrequent = isFrequent,
            isLabTest = isLabTest,
            webAppPath = webAppPath,
            isAvailableToPubliclyInsuredBavarians = isAvailableToPubliclyInsuredBavarians,
            availableToSex = Sex.fromValue(availableToSex),
            availableToPatients = availableToPatients,
            trackingId = trackingId,
            categories = categories.map { Category(it) },
            tags = tags.map { Tag(it) },
            searchTerms = searchTerms.map { SearchTerm(it) }
        )

        /**
         * Copies slugId, availability and highlighted with no conversion.
         */
        internal fun TreatmentTypeAvailabilityResponse.mapToAvailability() = Availability(
            slugId = slugId,
            availability = availability,
            highlighted = highlighted
        )

        internal fun AvailabilityOverviewResponse.mapToAvailabilityOverview() = AvailabilityOverview(
            availability = availability
        )
    }
}
