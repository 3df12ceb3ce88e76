/*
 * Declares insurance operations: listing providers and partnerships, finding a user's provider and
 * partner status, managing memberships, and checking premium eligibility. One-shot calls return a
 * Single and streams return a Flowable. Two BehaviorSubject properties hold the latest status pair
 * and the provider map. Each subject replays its last value to every new subscriber.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.shared.data._02_people.users.user_insurance_model.InsuranceMembership
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsurancePartnership
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider
import com.belmelin.main.shared.data._03_organizations.insurances_model.PremiumInsuranceResponse
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.json.JSONException
import retrofit2.Response

interface IInsuranceService {

    fun fetchAllInsurancePartnerships(): Single<List<InsurancePartnership>>

    fun fetchInsuranceProviders(): Single<List<InsuranceProvider>>

    fun getInsuranceProviders(): Flowable<List<InsuranceProvider>>

    /**
     * The provider half of the pair is nullable, so callers must handle a pair that has no
     * provider. The insuranceProviderAndPartnerStatus subject carries the same pair type.
     */
    fun fetchInsuranceProviderAndPartnerStatus(userId: Int): Single<Pair<InsuranceProvider?, Boolean>>

    val insuranceProviderAndPartnerStatus: BehaviorSubject<Pair<InsuranceProvider?, Boolean>>

    fun fetchInsuranceProviderDetails(id: Int): Single<InsuranceProvider>

    fun getInsuranceProviders(id: Int): Flowable<InsuranceProvider>

    fun fetchInsuranceMemberships(userId: Int): Single<List<InsuranceMembership>>

    /**
     * Takes a list of ids and returns an Int-keyed map with nullable provider values. This is the
     * same shape that the subaccountsPartnerInsuranceProviders subject holds.
     */
    fun fetchPartnerInsuranceProvidersFor(userIds: List<Int>): Single<Map<Int, InsuranceProvider?>>

    val subaccountsPartnerInsuranceProviders: BehaviorSubject<Map<Int, InsuranceProvider?>>

    fun isValidPremium(insuranceId: Int, insurantNumber: String): Single<PremiumInsuranceResponse>

    @Throws(JSONException::class)
    fun sendPremiumConsentInformation(insuranceId: Int): Single<Response<Void>>

    fun patchInsuranceMembership(insuranceMembership: InsuranceMembership, premiumBenefitsOptIn: Boolean?): Single<InsuranceMembership>

    fun addInsuranceMembership(insuranceMembership: InsuranceMembership): Single<InsuranceMembership>

    fun deleteInsuranceMembershipRecord(insuranceMembershipId: Int): Single<Response<Void>>
}
