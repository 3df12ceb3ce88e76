package com.belmelin.main.shared.network.retrofit

import com.belmelin.main.shared.data.OnlinePharmacy
import com.belmelin.main.shared.data.OnlinePharmacyResponse
import com.belmelin.main.shared.data.SameDayDeliveryAvailabilityResponse
import com.belmelin.main.shared.data.SameDayDeliveryPharmaciesResponse
import com.belmelin.main.shared.data.SameDayDeliveryRedeemRequest
import com.belmelin.main.shared.data.SameDayDeliveryRedeemResponse
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.data._06_files.prescription_model.PrescriptionPriceResponse
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacy
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.PharmaciesOnMapCollection
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths with a leading slash resolve from the host root; the v2 paths resolve relative to the base
 * URL. getDeliveryPharmacies has pharmacy_type=2 and is_blacklisted=0 fixed in the URL, so callers
 * cannot change that filter. patchPrescription sends Boolean field values as their string form,
 * true or false. Suspend methods that return a body throw HttpException on a non-2xx reply. The
 * methods returning Response<Void> (redeemSameDayDelivery, and redeemDeliveryPrescription inside
 * its Single) deliver failures as a Response instead. getOnlinePharmaciesWithPrescription called
 * without arguments requests /v3/mobile/prescriptions/-1/pharmacies/?ordering=id. getPharmacyInfo
 * accepts a nullable id, but Retrofit rejects null path values. getSameDayDeliveryRedeemInfos
 * takes the prescription id first and the pharmacy id second, both as query parameters.
 * fetchPharmaciesForMap sends latitude and longitude as decimal doubles and the radius as a whole
 * number.
 */
interface PrescriptionsRetrofit {

    /**
     * gets a specific prescription
     *
     * @param prescriptionId: id of the prescription to be taken
     */
    @GET("v2/pharmacies/prescriptions/{prescriptionId}/")
    fun getPrescription(
            @Path("prescriptionId") prescriptionId: Int
    ): Single<Prescription>

    /**
     * gets a specific pharmacy
     * @param pharmacyId: id of the pharmacy to be taken
     */
    @GET("v2/pharmacies/pharmacies/{pharmacyId}/")
    fun getPharmacy(
            @Path("pharmacyId") pharmacyId: Int
    ): Single<BackendPharmacy>

    /**
     * gets all pharmacies supporting delivery
     */
    @GET("v2/pharmacies/pharmacies/?pharmacy_type=2&is_blacklisted=0")
    fun getDeliveryPharmacies(
    ): Single<List<BackendPharmacy>>

    /**
     * updates a specific prescription depending on the given fields
     *
     * @param prescriptionId: id of the prescription to be taken
     * @params fields: fields that needs to be updated
     */
    @FormUrlEncoded
    @PATCH("v2/pharmacies/prescriptions/{prescriptionId}/")
    fun patchPrescription(
            @Path("prescriptionId") prescriptionId: Int?,
            @FieldMap fields: Map<String, Boolean>
    ): Single<Prescription>

    /**
     * cancels a specific prescription
     *
     * @param prescriptionId: id of the prescription to be taken
     */
    @POST("/v3/mobile/prescriptions/{prescriptionId}/cancel/")
    fun cancelPrescription(
            @Path("prescriptionId") prescriptionId: Int
    ): Single<Prescription>

    /**
     * reedems a prescription if it dependents on the type of method
     *
     * @param prescriptionId: id of the prescription to be taken
     * @param map: fields with which method a prescription need to be redeemed
     */
    @FormUrlEncoded
    @POST("v2/pharmacies/prescriptions/{prescriptionId}/redeem/")
    fun redeemPrescription(
            @Path("prescriptionId") prescriptionId: Int,
            @FieldMap map: HashMap<String, String>
    ): Single<Prescription>

    /**
     * reedems a prescription if it dependents on the type of method
     *
     * @param prescriptionId: id of the prescription to be taken
     * @param pharmacyId: id of the pharmacy for delivery
     * @param map: fields with address
     */
    @FormUrlEncoded
    @POST("/v3/mobile/prescriptions/{prescriptionId}/pharmacies/{pharmacyId}/order/")
    fun redeemDeliveryPrescription(
            @Path("prescriptionId") prescriptionId: Int,
            @Path("pharmacyId") pharmacyId: Int,
            @FieldMap map: HashMap<String, String>
    ): Single<Response<Void>>

    /**
     * Gets a list of online pharmacies for a prescription.
     * @param prescriptionId: the prescriptions id *(if present)*.
     * @param ordering: the ordering of the list.
     */
    @GET("/v3/mobile/prescriptions/{prescriptionId}/pharmacies/")
    suspend fun getOnlinePharmaciesWithPrescription(
            @Path("prescriptionId") prescriptionId: Int? = -1,
            @Query("ordering") ordering: String? = "id"
    ): OnlinePharmacyResponse

    /**
     * Gets a list of online pharmacies filtered by PZN.
     * @param pzn: the pzn of the medication.
     */
    @GET("/v3/mobile/otc/pharmacies/")
    suspend fun getOnlinePharmaciesWithPzn(
            @Query("pzn") pzn: String
    ): OnlinePharmacyResponse

    /**
     * Gets a list of online pharmacies
     */
    @GET("/v3/mobile/pharmacies/online/")
    suspend fun getOnlinePharmacies(): OnlinePharmacyResponse

    /**
     * Gets a pharmacies details
     * @param pharmacyId: the pharmacys id.
     */
    @GET("/v3/mobile/pharmacies/{pharmacyId}/")
    suspend fun getPharmacyInfo(
            @Path("pharmacyId") pharmacyId: Int?
    ): OnlinePharmacy

    /**
     * Gets a list of pharmacies that offer same day delivery for a users location.
     * @param postalCode: the users postal code.
     */
    @GET("/v3/mobile/same-day-delivery/pharmacies/")
    suspend fun getPharmaciesThatOfferSameDayDelivery(
        @Query("delivery_postal_code") postalCode: String
    ): SameDayDeliveryPharmaciesResponse

    /**
     * Checks if same day delivery is available.
     */
    @GET("/v3/mobile/same-day-delivery/availability/")
    suspend fun getSameDayDeliveryAvailability(): SameDayDeliveryAvailabilityResponse

    /**
     * Gets possible redeem memos and the corresponding pharmacy address.
     * @param pharmacyId: the pharmacies id.
     * @param prescriptionId: the prescriptions id.
     */
    @GET("/v3/mobile/same-day-delivery/redeem/preview/")
    suspend fun getSameDayDeliveryRedeemInfos(
        @Query("prescription_id") prescriptionId: Int,
        @Query("pharmacy_id") pharmacyId: Int
    ): SameDayDeliveryRedeemResponse

    /**
     * Redeems a same day delivery.
     * @param request: the redeem request.
     */
    @POST("/v3/mobile/same-day-delivery/redeem/")
    suspend fun redeemSameDayDelivery(
        @Body request: SameDayDeliveryRedeemRequest
    ): Response<Void>

    /**
     * gets all available pharmacies of eRezept
     *
     * @param lat: user's lat
     * @param lon: user's lon
     * @param radius: radius which the pharmacies should be included
     */
    @GET("v2/pharmacies/local-pharmacies/")
    fun fetchPharmaciesForMap(
          @Query("latitude") lat: Double,
          @Query("longitude") lon: Double,
          @Query("radius") radius: Int
    ): Single<PharmaciesOnMapCollection>

    /**
     * gets the price information  of the prescription if it is forwarded to a specific pharmacy
     */
    @GET("/v3/mobile/prescriptions/{prescriptionId}/pharmacies/{pharmacyId}/price/")
    fun getPrescriptionPriceInformation(
            @Path("prescriptionId") prescriptionId: Int,
            @Path("pharmacyId") pharmacyId: Int): Single<PrescriptionPriceResponse>

}
