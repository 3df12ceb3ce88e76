/*
 * Builds the searchable treatment-type catalogue from three live sources: patient, treatment types
 * and tags. It emits again whenever any of them changes. The patient's gender becomes a list of
 * allowed Sex values, and the current types are reduced to their slug ids. The repository filters
 * by those ids and sexes plus the request's category, tags and search term, and the result is
 * paired with the full tag list.
 */
package com.belmelin.domain.usecase.treatment_types

import com.belmelin.domain.entity.patient.Gender
import com.belmelin.domain.entity.treatment_type.Category
import com.belmelin.domain.entity.treatment_type.Sex
import com.belmelin.domain.entity.treatment_type.Tag
import com.belmelin.domain.entity.treatment_type.TreatmentType
import com.belmelin.domain.repository.PatientRepository
import com.belmelin.domain.repository.TreatmentTypeRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetTreatmentTypesCatalogue(
    configuration: UseCase.Configuration,
    private val treatmentTypeRepository: TreatmentTypeRepository,
    private val patientRepository: PatientRepository
) :
    UseCase<GetTreatmentTypesCatalogue.Request, GetTreatmentTypesCatalogue.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {

        return combine(
            patientRepository.observePatient(),
            treatmentTypeRepository.observeTreatmentTypes(),
            treatmentTypeRepository.observeTags()
        )
        { patient, treatmentTypes, availableTags ->
            val listOfGenders = patient?.let {
                when (it.profile.gender) {
                    Gender.MALE -> listOf(Sex.ALL, Sex.MALE)
                    Gender.FEMALE -> listOf(Sex.ALL, Sex.FEMALE)
                    Gender.UNKNOWN, Gender.OTHER -> listOf(Sex.ALL, Sex.FEMALE, Sex.MALE)
                }
            } ?: listOf(Sex.ALL, Sex.FEMALE, Sex.MALE)

            // Every observed type's slug id is passed, so the repository gets the current set as
            // ids rather than entities.
            val idsAvailable = treatmentTypes.map {
                it.slugId
            }

            // This call runs inside the combine lambda, so it is repeated on every emission. A
            // null category or search term, or an empty tag list, is passed on unchanged.
            val filteredTreatments =
                treatmentTypeRepository.filterTreatmentTypes(idsAvailable, listOfGenders, request.category, request.tags, request.searchTerm)
            // availableTags is the observed tag list as emitted, unaffected by the tags selected
            // in the request.
            Response(filteredTreatments, availableTags)
        }
    }

    data class Request(
        val category: Category?,
        val tags: List<Tag>,
        val searchTerm: String?
    ) : UseCase.Request

    data class Response(
        val treatmentTypes: List<TreatmentType>,
        val availableTags: List<Tag>
    ) : UseCase.Response
}
