/*
 * Keeps a live list of frequent treatment types that suit the current patient, rebuilt whenever
 * the patient or the treatment-type list changes. The patient's gender becomes a list of allowed
 * Sex values, and each type's availableToSex must be in that list. The request adds one more
 * condition: publicly insured Bavarians only see types flagged as available to them.
 */
package com.belmelin.domain.usecase.treatment_types

import com.belmelin.domain.entity.patient.Gender
import com.belmelin.domain.entity.treatment_type.Sex
import com.belmelin.domain.entity.treatment_type.TreatmentType
import com.belmelin.domain.repository.PatientRepository
import com.belmelin.domain.repository.TreatmentTypeRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetFrequentTreatmentTypesUseCase(
    configuration: UseCase.Configuration,
    private val treatmentTypeRepository: TreatmentTypeRepository,
    private val patientRepository: PatientRepository
) : UseCase<GetFrequentTreatmentTypesUseCase.Request, GetFrequentTreatmentTypesUseCase.Response>(configuration) {
    override fun process(request: Request): Flow<Response> {
        // combine waits until both flows have emitted at least once, then emits a new Response
        // each time either flow emits.
        return combine(patientRepository.observePatient(), treatmentTypeRepository.observeTreatmentTypes())
        { patient, treatmentTypes ->
            val gender = patient?.let {
                // A FEMALE patient allows ALL and FEMALE, so a MALE-only type is dropped; a null
                // patient, UNKNOWN or OTHER allows all three values.
                when (it.profile.gender) {
                    Gender.MALE -> listOf(Sex.ALL, Sex.MALE)
                    Gender.FEMALE -> listOf(Sex.ALL, Sex.FEMALE)
                    Gender.UNKNOWN, Gender.OTHER -> listOf(Sex.ALL, Sex.FEMALE, Sex.MALE)
                }
            } ?: listOf(Sex.ALL, Sex.FEMALE, Sex.MALE)

            // Both branches apply the frequent-and-sex test; only this branch also requires the
            // Bavarian availability flag.
            if (request.patientIsPubliclyInsuredBavarian) {
                Response(
                    treatmentTypes.filter { treatmentType ->
                        treatmentType.isFrequent && treatmentType.availableToSex in gender && treatmentType.isAvailableToPubliclyInsuredBavarians
                    }
                )
            } else {
                Response(
                    treatmentTypes.filter { treatmentType ->
                        treatmentType.isFrequent && treatmentType.availableToSex in gender
                    }
                )
            }

        }
    }

    data class Request(
        val patientIsPubliclyInsuredBavarian: Boolean

    ) : UseCase.Request

    data class Response(
        val treatmentTypes: List<TreatmentType>
    ) : UseCase.Response
}
