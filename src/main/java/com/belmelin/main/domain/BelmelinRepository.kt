/*
 * Declares the data operations the domain layer needs: online and same-day-delivery pharmacies,
 * prescription redemption, SMS token checks, consent, paged treatments, medication reservation and
 * sick notes. Every member is a suspend function that returns a Flow, so a caller must call it
 * from a coroutine and then collect the result. The interface does not fix how or where the data
 * is fetched.
 */
package com.belmelin.main.domain

import androidx.paging.PagingData
import com.belmelin.main.shared.data.ConsentManagerRequest
import com.belmelin.main.shared.data.EauSickNoteResponse
import com.belmelin.main.shared.data.OnlinePharmacy
import com.belmelin.main.shared.data.OnlinePharmacyResponse
import com.belmelin.main.shared.data.SameDayDeliveryAvailabilityResponse
import com.belmelin.main.shared.data.SameDayDeliveryPharmacy
import com.belmelin.main.shared.data.SameDayDeliveryRedeemRequest
import com.belmelin.main.shared.data.SameDayDeliveryRedeemResponse
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface BelmelinRepository {

    suspend fun fetchOnlinePharmacies(pzn: String?): Flow<OnlinePharmacyResponse>
    suspend fun getSameDayDeliveryAvailability(): Flow<SameDayDeliveryAvailabilityResponse>
    suspend fun getPharmaciesThatOfferSameDayDelivery(postalCode: String): Flow<List<SameDayDeliveryPharmacy>>
    /**
     * Members typed Flow<Response<Void>> carry no body, so a caller can only read the status and
     * headers of the Retrofit response.
     */
    suspend fun redeemSameDayDelivery(request: SameDayDeliveryRedeemRequest): Flow<Response<Void>>
    suspend fun getSameDayDeliveryRedeemInfos(prescriptionId: Int, pharmacyId: Int): Flow<SameDayDeliveryRedeemResponse>
    suspend fun requestSmsToken(): Flow<Response<Void>>
    suspend fun verifyMobileToken(token: String): Flow<Response<Void>>
    suspend fun sendConsent(consentManagerRequest: ConsentManagerRequest): Flow<Response<Void>>
    suspend fun getOnlinePharmaciesWithPrescription(prescriptionId: Int): Flow<OnlinePharmacyResponse>
    suspend fun getPharmacyInfo(pharmacyId: Int?): Flow<OnlinePharmacy>
    /**
     * The query map is passed on as string pairs, and results come as a stream of PagingData pages
     * rather than one list.
     */
    suspend fun getTreatments(query: Map<String, String>): Flow<PagingData<NewTreatment>>

    suspend fun reserveMedication(productId: Int, pharmacyId: Int): Flow<Response<Void>>
    suspend fun getEauSickNotes(id: Int): Flow<EauSickNoteResponse>
}
