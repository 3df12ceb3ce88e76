package com.belmelin.main.shared.network.retrofit

import com.belmelin.main.shared.data._02_people.users.user_insurance_model.InsuranceMembership
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsurancePartnership
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider
import com.belmelin.main.shared.data._03_organizations.insurances_model.PremiumInsuranceResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * fetchEnterprises and fetchInsuranceProviders hit different paths but both yield
 * InsuranceProvider lists. post, patch and isValidPremium send Map<String, String?> as a JSON
 * body, so how null values appear depends on the converter's null handling.
 * removeInsuranceMembershipRecord and sendPremiumConsentInformation return Response<Void> inside
 * the Single, so an HTTP error arrives as a successful emission and callers must check
 * isSuccessful. sendPremiumConsentInformation takes a raw RequestBody, so the caller sets its
 * content type. fetchInsurancePartnership reuses the path of fetchAllInsurancePartnerships and
 * narrows it with the insurance_id query.
 */
interface InsuranceRetrofit {

    /**
     * Get all existing insurance-providers
     */
    @GET("v2/entity-collection/enterprises")
    fun fetchEnterprises(): Single<List<InsuranceProvider>>

    /**
     * Get all existing insurances
     */
    @GET("v3/mobile/insurance-provider/")
    fun fetchInsuranceProviders(): Single<List<InsuranceProvider>>

    /**
     * Get the insurance-provider for a given id
     *
     * @param providerId: id of the insurance-provider
     */
    @GET("v3/mobile/insurance-provider/{providerId}/")
    fun fetchInsuranceProvider(
            @Path("providerId") providerId: Int
    ): Single<InsuranceProvider>

    /**
     * Get all existing insurance memberships
     */
    @GET("v3/mobile/insurance-membership/")
    fun fetchInsuranceMemberships(): Single<List<InsuranceMembership>>


    /**
     * posts a new insurance
     *
     * @param fields: Hashmap with information needed
     */
    @POST("v3/mobile/insurance-membership/")
    fun postInsuranceMemberships(
            @Body fields: Map<String, String?>
    ): Single<InsuranceMembership>

    /**
     * update an insurance
     *
     * @param insuranceMembershipId: id of the insurance
     * @param fields: fields that needs to be updated
     */
    @PATCH("v3/mobile/insurance-membership/{insuranceMembershipId}/")
    fun patchInsuranceMemberships(
            @Path("insuranceMembershipId") insuranceMembershipId: Int,
            @Body fields: Map<String, String?>
    ): Single<InsuranceMembership>

    /**
     * deletes an insurance
     *
     * @param insuranceMembershipId: id of the insurance
     */
    @DELETE("v3/mobile/insurance-membership/{insuranceMembershipId}/")
    fun removeInsuranceMembershipRecord(
            @Path("insuranceMembershipId") insuranceMembershipId: Int
    ): Single<Response<Void>>

    /**
     * sends premium consent info
     */
    @PUT("v3/consent-management/premium-patient/{insuranceMembershipId}")
    fun sendPremiumConsentInformation(@Path("insuranceMembershipId") insuranceMembershipId: Int, @Body requestBody: RequestBody): Single<Response<Void>>

    /**
     * checks if an premium insurance_provider value is a Valid Insurance or not , e.g Due to error or typo
     *
     * @param fields: a map containing PremiumInsuranceMembershipAttrKeys with different values that needs to be checked
     * @return a PremiumInsuranceResponse wrapped in a Single
     */
    @POST("v3/mobile/insurance-membership/is_premium/")
    fun isValidPremium(
        @Body fields: Map<String, String?>
    ): Single<PremiumInsuranceResponse>

    /**
     * Get all existing insurance-providers with partnership
     */
    @GET("v3/mobile/insurance-partnership/")

    fun fetchAllInsurancePartnerships(): Single<List<InsurancePartnership>>

    /**
     * Get all existing insurance-providers with partnership
     * @param insurance_id: id of the insurance
     */
    @GET("v3/mobile/insurance-partnership/")
    fun fetchInsurancePartnership( @Query("insurance_id") insurance_id: Int ): Single<List<InsurancePartnership>>

}
