/*
 * Classifies the current patient from four repository flows and emits the result wrapped in a
 * Response. combine re-runs the classification whenever any source emits, once every source has
 * emitted at least once. Flags stored on the patient take precedence over the repository values,
 * and then an ordered when picks exactly one PatientState.
 */
package com.belmelin.domain.usecase.patient

import com.belmelin.domain.entity.patient.Patient
import com.belmelin.domain.repository.InsuranceProviderRepository
import com.belmelin.domain.repository.PatientRepository
import com.belmelin.domain.usecase.UseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GetPatientStateUseCase(
    configuration: Configuration,
    private val patientRepository: PatientRepository,
    private val insuranceProviderRepository: InsuranceProviderRepository
) : UseCase<GetPatientStateUseCase.Request, GetPatientStateUseCase.Response>(configuration) {

    object Request : UseCase.Request

    data class Response(
        val patientState: PatientState
    ) : UseCase.Response

    /**
     * Three states carry a Patient and two objects cover the case with no patient; isGuest and
     * isBavarian group the states along those two axes.
     */
    sealed class PatientState {
        data class Regular(val patient: Patient) : PatientState()
        data class Temporary(val patient: Patient) : PatientState()
        data class Bavarian(val patient: Patient) : PatientState()
        object BavarianGuest : PatientState()
        object Guest : PatientState()

        fun isGuest(): Boolean = this is Guest || this is BavarianGuest
        fun isBavarian(): Boolean = this is Bavarian || this is BavarianGuest
    }

    override fun process(request: Request): Flow<Response> {
        return combine(
            patientRepository.observePatient(),
            patientRepository.patientIsFromBavaria(),
            insuranceProviderRepository.selectedInsuranceProviderIsPublic(),
            insuranceProviderRepository.insuranceDataWithheld()
        ) { patient, patientIsFromBavaria, insuranceProviderIsPublic, insuranceDataWithheld ->
            var isBavarian = patientIsFromBavaria
            var isPubliclyInsured = insuranceProviderIsPublic
            // A missing patient or account counts as not premium, so for a null patient the
            // premium test below always passes.
            val isPremiumPatient = patient?.account?.isPremiumPatient ?: false

            // Values stored on the patient override the repository defaults
            patient?.profile?.isBavarian?.let {
                isBavarian = it
            }
            patient?.insuranceMembershipRecord?.isPubliclyInsuredPatient()?.let {
                isPubliclyInsured = it
            }

            when {
                // Order matters: the null check comes first so later branches can use patient
                // directly, and a temporary account wins over the Bavarian rule. Example: a
                // patient who is not temporary, not premium, Bavarian and publicly insured gives
                // Bavarian(patient).
                patient == null -> when {
                    // Withheld insurance data makes a Bavarian guest a BavarianGuest even when not
                    // publicly insured.
                    isBavarian && insuranceDataWithheld -> PatientState.BavarianGuest
                    !isPremiumPatient && isBavarian && isPubliclyInsured -> PatientState.BavarianGuest
                    else -> PatientState.Guest
                }
                patient.account?.isTemporaryUser == true -> PatientState.Temporary(patient)
                !isPremiumPatient && isBavarian && isPubliclyInsured -> PatientState.Bavarian(patient)
                else -> PatientState.Regular(patient)
            }
        }.map { Response(it) }
    }

    companion object {
        /**
         * Returns null for both guest objects, so callers can read the Patient without matching
         * each subclass.
         */
        fun PatientState.getPatient(): Patient? = when (this) {
            is PatientState.Regular -> patient
            is PatientState.Bavarian -> patient
            is PatientState.Temporary -> patient
            else -> null
        }
    }
}
