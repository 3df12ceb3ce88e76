/*
 * Builds the home-screen premium card state from the observed patient by looking up the patient's
 * managing insurance provider and deciding whether the card is hidden. Each patient emission
 * yields at most one Response, and because of transformLatest a newer patient emission cancels
 * work still running for the previous one.
 */
package com.belmelin.domain.usecase.insurance

import com.belmelin.domain.entity.insurance.InsuranceProvider
import com.belmelin.domain.repository.InsuranceProviderRepository
import com.belmelin.domain.repository.PatientRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.transformLatest

/**
 * Get the premium card for the home screen
 */
class GetHomePremiumCardUseCase(
    configuration: Configuration,
    private val patientRepository: PatientRepository,
    private val insuranceProviderRepository: InsuranceProviderRepository
) : UseCase<GetHomePremiumCardUseCase.Request, GetHomePremiumCardUseCase.Response>(configuration)
{
    internal override fun process(request: Request): Flow<Response> {
        return patientRepository.observePatient().transformLatest { patient ->
            val managingInsuranceProviderRecord = patient?.insuranceMembershipRecord?.insuranceProvider
            // With no patient or no managing provider record there is nothing to show, so the card
            // is reported as dismissed with a null provider.
            if (patient == null || managingInsuranceProviderRecord == null) {
                emit(Response(null, true))
                return@transformLatest
            }

            val insuranceProvider = insuranceProviderRepository.getInsuranceProvider(managingInsuranceProviderRecord.id)

            // The card counts as dismissed if the user dismissed it or the patient is not a premium patient
            val isDismissed = insuranceProviderRepository.observePremiumCardDismissed(managingInsuranceProviderRecord.id)
                .firstOrNull() == true
                    || !patient.account.isPremiumPatient

            // Only the first value of the dismissed flow is read, so a later dismissal appears
            // only when the patient flow emits again.
            emit(Response(insuranceProvider, isDismissed))
        }
    }

    object Request : UseCase.Request
    data class Response(val insuranceProvider: InsuranceProvider?, val isDismissed: Boolean) : UseCase.Response
}
