/*
 * Fetches the patient from the remote patient service and converts the network response into
 * domain entities. retrievePatient wraps one service call in a flow, maps the result through the
 * companion's extension mappers and rethrows any failure as a PatientException. The mappers nest:
 * the patient mapper calls the account, profile, preferences, child and insurance-record mappers,
 * while the child mapper reuses the account, profile and insurance-record mappers without remote
 * config. The insurance provider conversion itself comes from the insurance provider delegate's
 * companion.
 */
package com.belmelin.data_remote.source

import com.belmelin.data_remote.networking.insurance.InsuranceProviderResponse
import com.belmelin.data_remote.networking.insurance.RemoteConfigResponse
import com.belmelin.data_remote.networking.patient.AccountPreferencesResponse
import com.belmelin.data_remote.networking.patient.AccountResponse
import com.belmelin.data_remote.networking.patient.ChildResponse
import com.belmelin.data_remote.networking.patient.InsuranceMembershipRecordResponse
import com.belmelin.data_remote.networking.patient.PatientResponse
import com.belmelin.data_remote.networking.patient.PatientService
import com.belmelin.data_remote.networking.patient.ProfileResponse
import com.belmelin.data_remote.source.RemoteInsuranceProviderDataSourceDelegate.Companion.mapToInsuranceProvider
import com.belmelin.data_repository.data_source.remote.RemotePatientDataSource
import com.belmelin.domain.converter.toDate
import com.belmelin.domain.entity.UseCaseException
import com.belmelin.domain.entity.patient.Account
import com.belmelin.domain.entity.patient.Child
import com.belmelin.domain.entity.patient.EmailSubscription
import com.belmelin.domain.entity.patient.Gender
import com.belmelin.domain.entity.patient.InsuranceMembershipRecord
import com.belmelin.domain.entity.patient.InsuranceMembershipType
import com.belmelin.domain.entity.patient.Patient
import com.belmelin.domain.entity.patient.Preferences
import com.belmelin.domain.entity.patient.Profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RemotePatientDataSourceDelegate(private val patientService: PatientService) : RemotePatientDataSource {

    /**
     * The flow is cold, so the service is called only when a collector starts, and again on each
     * new collection. Because catch sits after map, an exception thrown while mapping is wrapped
     * the same way as a failed service call.
     */
    override fun retrievePatient(): Flow<Patient> = flow {
        emit(patientService.getPatient())
    }.map { patientResponse ->
        patientResponse.mapToPatient()
    }.catch {
        // The original throwable is passed in as the cause, so collectors receive only
        // PatientException.
        throw UseCaseException.PatientException(it)
    }

    companion object {
        /**
         * The patient id is taken from the account, and children keep the order of the response
         * list. Only this mapper forwards remoteConfig, so only the patient's insurance provider
         * can receive participation and acceptance URLs.
         */
        internal fun PatientResponse.mapToPatient() = Patient(
            id = account.id,
            account = account.mapToAccount(),
            profile = profile.mapToProfile(),
            preferences = preferences.mapToPreferences(),
            children = children.map { it.mapToChild() },
            insuranceMembershipRecord = mapToInsuranceMembershipRecord(
                insuranceMembershipRecordResponse = insuranceMembershipRecord,
                insuranceProviderResponse = insuranceProvider,
                remoteConfigResponse = remoteConfig
            )
        )
        /**
         * remoteConfigResponse is left at its null default, so a child's insurance provider is
         * built with both URLs null.
         */
        internal fun ChildResponse.mapToChild() = Child(
            id = account.id,
            account = account.mapToAccount(),
            profile = profile.mapToProfile(),
            insuranceMembershipRecord = mapToInsuranceMembershipRecord(
                insuranceMembershipRecordResponse = insuranceMembershipRecord,
                insuranceProviderResponse = insuranceProvider
            )
        )

        internal fun AccountResponse.mapToAccount() = Account(
            email = email,
            firstName = firstName,
            lastName = lastName,
            title = title,
            isTemporaryUser = isTemporaryUser,
            isPremiumPatient = isPremiumPatient
        )

        /**
         * A null birthDate stays null instead of reaching toDate; gender is handed to
         * Gender.fromString as the raw string.
         */
        internal fun ProfileResponse.mapToProfile() = Profile(
            birthDate = birthDate?.toDate(),
            gender = Gender.fromString(gender),
            mobile = mobile,
            picture = picture,
            primaryResidencyState = primaryResidencyState
        )

        /**
         * Only the subscription status is converted to an enum; the other preference fields pass
         * through unchanged.
         */
        internal fun AccountPreferencesResponse.mapToPreferences() = Preferences(
            emailSubscriptionStatus = EmailSubscription.fromString(emailSubscriptionStatus),
            newsletterStatus = newsletterStatus,
            consentAnonymizedProductAnalysis = consentAnonymizedProductAnalysis,
            acceptanceUpdatedAt = acceptanceUpdatedAt
        )

        /**
         * Returns null when the record response is null, even if a provider is present. A record
         * without a provider gets a null insuranceProvider. A null remote config sends null for
         * both URLs.
         */
        internal fun mapToInsuranceMembershipRecord(
            insuranceMembershipRecordResponse: InsuranceMembershipRecordResponse?,
            insuranceProviderResponse: InsuranceProviderResponse?,
            remoteConfigResponse: RemoteConfigResponse? = null
        ) =
            insuranceMembershipRecordResponse?.let {
                // The integer member type goes through InsuranceMembershipType.fromInt, and
                // insuranceCardExpirationDate is stored as insuranceCardExpiresAt.
                InsuranceMembershipRecord(
                    id = it.id,
                    insurantNumber = it.insurantNumber,
                    insuranceMembershipType = InsuranceMembershipType.fromInt(value = it.insuranceMemberType),
                    insuranceProvider = insuranceProviderResponse?.let { response ->
                        response.mapToInsuranceProvider(
                            remoteConfigResponse?.participationUrl,
                            remoteConfigResponse?.acceptanceUrl
                        )
                    },
                    verifiedAt = it.verifiedAt,
                    insuranceCardExpiresAt = it.insuranceCardExpirationDate,
                    premiumBenefitsOptIn = it.premiumBenefitsOptIn
                )
            }
    }

}
