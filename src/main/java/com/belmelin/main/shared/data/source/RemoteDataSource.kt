/*
 * Wraps six injected Retrofit services behind suspend functions for consent, SMS login tokens,
 * medication reservation, sick notes, treatment documents and prescription pharmacies. Most
 * methods switch to Dispatchers.IO with withContext, call one service method and return its result
 * unchanged. The three treatment-documentation methods skip that switch and suspend on the
 * caller's context. A few methods shape data themselves: two build request maps and one unwraps a
 * list from its response. No state is kept between calls beyond the injected services.
 */
package com.belmelin.main.shared.data.source

import com.belmelin.main.shared.data.ConsentManagerRequest
import com.belmelin.main.shared.data.DocumentResponse
import com.belmelin.main.shared.data.EauSickNoteResponse
import com.belmelin.main.shared.data.OnlinePharmacy
import com.belmelin.main.shared.data.OnlinePharmacyResponse
import com.belmelin.main.shared.data.SameDayDeliveryAvailabilityResponse
import com.belmelin.main.shared.data.SameDayDeliveryPharmacy
import com.belmelin.main.shared.data.SameDayDeliveryRedeemRequest
import com.belmelin.main.shared.data.SameDayDeliveryRedeemResponse
import com.belmelin.main.shared.data.TreatmentDocumentationPermissionSettings
import com.belmelin.main.shared.network.retrofit.AuthRetrofit
import com.belmelin.main.shared.network.retrofit.ConsentManagerRetrofit
import com.belmelin.main.shared.network.retrofit.EauSickNoteRetrofit
import com.belmelin.main.shared.network.retrofit.MedicationRetrofit
import com.belmelin.main.shared.network.retrofit.PrescriptionsRetrofit
import com.belmelin.main.shared.network.retrofit.TreatmentRetrofit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * Each method makes exactly one service call, so call order between methods is up to the caller.
 */
class RemoteDataSource(
    private val treatmentApi: TreatmentRetrofit,
    private val authApi: AuthRetrofit,
    private val medicationApi: MedicationRetrofit,
    private val eauSickNoteApi: EauSickNoteRetrofit,
    private val prescriptionsRetrofit: PrescriptionsRetrofit,
    private val consentManagerRetrofit: ConsentManagerRetrofit
) {
    /**
     * Returning Response<Void> means an HTTP error status does not throw; the caller must check
     * isSuccessful on the result.
     */
    suspend fun sendConsent(consentManagerRequest: ConsentManagerRequest): Response<Void> {
        return withContext(Dispatchers.IO) {
            consentManagerRetrofit.sendConsent(consentManagerRequest)
        }
    }
    suspend fun requestSmsToken(): Response<Void> {
        return withContext(Dispatchers.IO) {
            authApi.requestSmsToken()
        }
    }

    /**
     * The token string is forwarded as given, without trimming or validation.
     */
    suspend fun verifyMobileToken(token: String): Response<Void> {
        return withContext(Dispatchers.IO) {
            authApi.verifyMobileToken(token)
        }
    }

    suspend fun reserveMedication(productId: Int, pharmacyId: Int): Response<Void> {
        return withContext(Dispatchers.IO) {
            // Both ids are sent as strings, e.g. productId 42 and pharmacyId 7 become {"product":
            // "42", "pharmacy": "7"}.
            val payload = mutableMapOf("product" to productId.toString(), "pharmacy" to pharmacyId.toString())
            medicationApi.reserveMedication(payload)
        }
    }

    /**
     * With a plain body type instead of Response, Retrofit throws HttpException on a non-2xx
     * status, and the exception propagates to the caller.
     */
    suspend fun getEauSicknotes(id: Int): EauSickNoteResponse{
        return withContext(Dispatchers.IO) {
            eauSickNoteApi.getEauSickNotes(id)
        }
    }

    suspend fun updateTreatmentDocumentationPermissionSettings(showFutureDocuments: Boolean, showPastDocuments: Boolean): TreatmentDocumentationPermissionSettings {
        // Runs without withContext(Dispatchers.IO); the booleans are sent under snake_case keys,
        // e.g. true and false give {"show_future_documents": true, "show_past_documents": false}.
        return treatmentApi.updateTreatmentDocumentationPermissionSettings(mapOf(
            "show_future_documents" to showFutureDocuments,
            "show_past_documents" to showPastDocuments
        ))
    }

    suspend fun getTreatmentDocumentationPermissionSettings(): TreatmentDocumentationPermissionSettings {
        return treatmentApi.getTreatmentDocumentationPermissionSettings()
    }

    suspend fun getTreatmentDocuments(): DocumentResponse {
        return treatmentApi.getTreatmentDocuments()
    }
    suspend fun getSameDayDeliveryAvailability(): SameDayDeliveryAvailabilityResponse {
        return withContext(Dispatchers.IO) {
            prescriptionsRetrofit.getSameDayDeliveryAvailability()
        }
    }

    suspend fun getPharmaciesThatOfferSameDayDelivery(postalCode: String): List<SameDayDeliveryPharmacy> {
        return withContext(Dispatchers.IO) {
            // Only the results list is returned; any other fields of the wrapper response are
            // dropped here.
            prescriptionsRetrofit.getPharmaciesThatOfferSameDayDelivery(postalCode).results
        }
    }

    suspend fun getSameDayDeliveryRedeemInfos(prescriptionId: Int, pharmacyId: Int): SameDayDeliveryRedeemResponse {
        return withContext(Dispatchers.IO) {
            prescriptionsRetrofit.getSameDayDeliveryRedeemInfos(prescriptionId, pharmacyId)
        }
    }

    /**
     * As with the other Response<Void> calls, success must be read from the returned status.
     */
    suspend fun redeemSameDayPrescription(request: SameDayDeliveryRedeemRequest): Response<Void> {
        return withContext(Dispatchers.IO) {
            prescriptionsRetrofit.redeemSameDayDelivery(request)
        }
    }

    suspend fun getOnlinePharmacies(): OnlinePharmacyResponse {
        return withContext(Dispatchers.IO) {
            prescriptionsRetrofit.getOnlinePharmacies()
        }
    }

    /**
     * A null pharmacyId is passed through to the service unchanged.
     */
    suspend fun getPharmacyInfo(pharmacyId: Int?): OnlinePharmacy {
        return withContext(Dispatchers.IO) {
            prescriptionsRetrofit.getPharmacyInfo(pharmacyId)
        }
    }

    suspend fun getOnlinePharmaciesWithPrescription(prescriptionId: Int): OnlinePharmacyResponse {
        return withContext(Dispatchers.IO) {
            prescriptionsRetrofit.getOnlinePharmaciesWithPrescription(prescriptionId)
        }
    }

    /**
     * The pzn is forwarded as a String, so leading zeros in it are kept.
     */
    suspend fun getOnlinePharmaciesWithPzn(pzn: String): OnlinePharmacyResponse {
        return withContext(Dispatchers.IO) {
            prescriptionsRetrofit.getOnlinePharmaciesWithPzn(pzn)
        }
    }
}
