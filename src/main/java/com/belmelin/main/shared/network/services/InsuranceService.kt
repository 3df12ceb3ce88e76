/*
 * Wraps the insurance REST API and the local DAOs behind IInsuranceService: fetch calls go through
 * InsuranceRetrofit, switch threads with networkThread, and several write the fetched rows into a
 * DAO before passing them on. Two BehaviorSubjects hold the latest results of the partner lookups,
 * so observers see nothing until the matching fetch method succeeds once. Partner status for one
 * user checks the account's organization against the enterprise list first, then falls back to the
 * user's first membership and its partnerships. A partnership counts only while the current time
 * lies strictly between its start and end dates. Membership writes are sent as string query maps.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.data._02_people.users.account_model.AccountDao
import com.belmelin.main.shared.data._02_people.users.user_insurance_model.InsuranceMembership
import com.belmelin.main.shared.data._02_people.users.user_insurance_model.UserInsuranceDao
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsurancePartnership
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProviderDao
import com.belmelin.main.shared.data._03_organizations.insurances_model.PremiumInsuranceResponse
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.toCalendar
import com.belmelin.main.shared.extensions.toDateFromMiniServerString
import com.belmelin.main.shared.extensions.networkThread
import com.belmelin.main.shared.network.retrofit.InsuranceRetrofit
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.subjects.BehaviorSubject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response
import java.util.Calendar

class InsuranceService(
    private val insuranceRetrofit: InsuranceRetrofit,
    private val insuranceProviderDao: InsuranceProviderDao,
    private val accountDao: AccountDao,
    private val userInsuranceDao: UserInsuranceDao
) : IInsuranceService {
    /**
     * Receives the result of each successful fetchInsuranceProviderAndPartnerStatus call and
     * replays the latest one to new subscribers.
     */
    override val insuranceProviderAndPartnerStatus: BehaviorSubject<Pair<InsuranceProvider?, Boolean>> =
        BehaviorSubject.create()
    /**
     * Receives the user-id-to-provider map from each successful fetchPartnerInsuranceProvidersFor
     * call; a null value means that user has no current partner provider.
     */
    override val subaccountsPartnerInsuranceProviders: BehaviorSubject<Map<Int, InsuranceProvider?>> =
        BehaviorSubject.create()

    /**
     * The DAO insert runs inside map, so if it throws, the Single errors and the caller never gets
     * the provider.
     */
    override fun fetchInsuranceProviderDetails(id: Int): Single<InsuranceProvider> {
        return insuranceRetrofit.fetchInsuranceProvider(id)
            .networkThread()
            .map { insuranceProvider ->
                insuranceProviderDao.insertInsuranceProvider(insuranceProvider)
                insuranceProvider
            }
    }

    override fun fetchAllInsurancePartnerships(): Single<List<InsurancePartnership>> {
        return insuranceRetrofit.fetchAllInsurancePartnerships().networkThread()
    }

    fun fetchInsurancePartnership(id: Int): Single<List<InsurancePartnership>> {
        return insuranceRetrofit.fetchInsurancePartnership(id).networkThread()
    }

    override fun getInsuranceProviders(id: Int): Flowable<InsuranceProvider> {
        // An empty DAO result becomes a default InsuranceProvider() instead of an error or a
        // skipped emission, so subscribers have to tell that placeholder apart from a real
        // provider.
        return insuranceProviderDao.getInsuranceProvider(id).map {
            if (it.isNotEmpty()) it.first() else InsuranceProvider()
        }
    }

    override fun getInsuranceProviders(): Flowable<List<InsuranceProvider>> {
        return insuranceProviderDao.insuranceProviders
    }

    override fun fetchInsuranceProviders(): Single<List<InsuranceProvider>> {
        return insuranceRetrofit.fetchInsuranceProviders().networkThread().map { insuranceProviders ->
            insuranceProviderDao.insertInsuranceProviders(insuranceProviders)
            insuranceProviders
        }
    }

    /**
     * Start time of the running status lookup, where zero means nothing is being timed;
     * overlapping calls share and overwrite it.
     */
    private var loggingTimer: Long = 0

    /**
     * take(1).single(Account()) turns the account stream into one value and substitutes a default
     * Account if the DAO completes empty. An enterprise fetch error becomes an empty list, so it
     * drops into the membership path instead of failing the whole lookup.
     */
    override fun fetchInsuranceProviderAndPartnerStatus(userId: Int): Single<Pair<InsuranceProvider?, Boolean>> {
        return accountDao.getAccount(userId)
            .take(1)
            .single(Account())
            .flatMap { account: Account ->
                loggingTimer = System.currentTimeMillis()
                // An account's organization may itself be a partner provider; otherwise fall back to its membership
                account.organization?.let { organizationId ->
                    insuranceRetrofit.fetchEnterprises()
                        .onErrorReturn { emptyList() }
                        .flatMap { insuranceProviders ->
                            insuranceProviders.find { it.id == organizationId }?.let { mainProvider ->
                                Single.just(Pair(mainProvider, true))
                            } ?: fetchInsuranceProvider(account)
                        }
                } ?: fetchInsuranceProvider(account)
            }
            .map { result ->
                logLoadingTime()
                insuranceProviderAndPartnerStatus.onNext(result)
                result
            }
    }

    private fun logLoadingTime() {
        // Logs only while a timer is set and then resets it, so the same start time is never
        // reported twice.
        if (loggingTimer > 0) {
            val logTime = System.currentTimeMillis() - loggingTimer
            logMessage(
                "API tracking - Insurance Data: fetchInsuranceProviderAndPartnerStatus took $logTime millis."
            )
            loggingTimer = 0
        }
    }

    /**
     * Only the first membership is used. A failed membership fetch counts as having none and
     * yields (null, false). The partner flag needs both the membership's isValid and at least one
     * partnership in its time frame. The provider details are fetched and cached whatever the flag
     * is, and errors from that fetch or the partnership fetch still propagate.
     */
    private fun fetchInsuranceProvider(account: Account): Single<Pair<InsuranceProvider?, Boolean>> {
        return fetchInsuranceMemberships(account.id)
            .onErrorReturn { emptyList() }
            .flatMap { memberships ->
                if (memberships.isEmpty()) {
                    // The explicit type arguments give both branches the same Single type with a
                    // nullable membership.
                    Single.just(Pair<List<InsurancePartnership>, InsuranceMembership?>(emptyList(), null))
                } else {
                    Single.zip(
                        fetchInsurancePartnership(
                            memberships.first().insurance
                        ),
                        Single.just(memberships.first())
                    ) { insurancePartnerships, insuranceMembership ->
                        Pair<List<InsurancePartnership>, InsuranceMembership?>(insurancePartnerships, insuranceMembership)
                    }
                }
            }.flatMap { pair ->
                pair.second?.let { insuranceMembership ->
                    Single.zip(
                        Single.just(
                            insuranceMembership.isValid && isValidPartnershipTimeFrame(pair.first)
                        ),
                        fetchInsuranceProviderDetails(
                            insuranceMembership.insurance
                        )
                    ) { isValidPartner, insuranceProvider ->
                        Pair<InsuranceProvider?, Boolean>(insuranceProvider, isValidPartner)
                    }
                } ?: Single.just(Pair<InsuranceProvider?, Boolean>(null, false))
            }
    }

    /**
     * any returns false for an empty list, so a membership without partnerships is never a
     * partner.
     */
    private fun isValidPartnershipTimeFrame(insurancePartnerships: List<InsurancePartnership>): Boolean {
        val currentTime = Calendar.getInstance()
        return insurancePartnerships.any { isPartnershipValid(it, currentTime) }
    }

    /**
     * The zip fails as soon as any of the three fetches fails, and a failure means no map is
     * emitted. Memberships and providers are cached as a side effect. For example, userIds [5, 7]
     * where 5 has a membership in insurance 3 with a current partnership and 7 has none gives {5:
     * provider 3, 7: null}.
     */
    override fun fetchPartnerInsuranceProvidersFor(userIds: List<Int>): Single<Map<Int, InsuranceProvider?>> {
        return Single.zip(
            fetchAllInsurancePartnerships(),
            fetchInsuranceMemberships(),
            fetchInsuranceProviders(),
            Function3<List<InsurancePartnership>, List<InsuranceMembership>, List<InsuranceProvider>, Triple<List<InsurancePartnership>, List<InsuranceMembership>, List<InsuranceProvider>>> { t1, t2, t3 ->
                Triple(
                    t1,
                    t2,
                    t3
                )
            })
            .flatMap { insurancePartnershipsAndMemberships ->
                val currentTime = Calendar.getInstance()
                val insurancePartnerships = insurancePartnershipsAndMemberships.first
                val partnerInsuranceProviderIds =
                    insurancePartnerships.filter { isPartnershipValid(it, currentTime) }.map { it.insuranceId }
                val insuranceMemberships = insurancePartnershipsAndMemberships.second
                val insuranceProviders = insurancePartnershipsAndMemberships.third
                // find takes the first membership per user, and any later memberships of that user
                // are ignored.
                val userInsurances = userIds.map { userId ->
                    Pair(userId, insuranceMemberships.find { it.owner == userId })
                }
                val userProviders = userInsurances.map {
                    val insuranceProviderId = it.second?.insurance
                    val insuranceProvider = if (insuranceProviderId != null) {
                        // A membership whose insurance has no current partnership maps to null,
                        // just like having no membership at all.
                        if (partnerInsuranceProviderIds.contains(insuranceProviderId)) {
                            // Can still be null if the partner insurance is missing from the
                            // fetched provider list.
                            insuranceProviders.firstOrNull { provider -> provider.id == insuranceProviderId }
                        } else null
                    } else {
                        null
                    }
                    Pair(it.first, insuranceProvider)
                }.toMap()
                Single.just(userProviders)
                    .map {
                        subaccountsPartnerInsuranceProviders.onNext(it)
                        it
                    }
            }
    }

    override fun isValidPremium(insuranceId: Int, insurantNumber: String): Single<PremiumInsuranceResponse> {
        val queryMap: HashMap<String, String> = HashMap()
        queryMap["insurance_id"] = insuranceId.toString()
        queryMap["insurant_number"] = insurantNumber
        return insuranceRetrofit.isValidPremium(queryMap).networkThread()
    }

    /**
     * The body is always the fixed JSON object with consent_given set to true. Unlike the other
     * calls here, networkThread is not applied, so the request runs wherever the caller
     * subscribes.
     */
    override fun sendPremiumConsentInformation(insuranceId: Int): Single<Response<Void>> {
        val data = JSONObject().apply {
            put("consent_given", true)
        }.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return insuranceRetrofit.sendPremiumConsentInformation(insuranceId, data)
    }

    private fun isPartnershipValid(insurancePartnership: InsurancePartnership, currentTime: Calendar): Boolean {
        val startDate =
            insurancePartnership.startDate?.toDateFromMiniServerString()?.toCalendar()
        val endDate = insurancePartnership.endDate?.toDateFromMiniServerString()?.toCalendar()
        // Both dates must be present and convertible, or the partnership is invalid. The
        // comparisons are strict, so a current time exactly equal to either bound also fails.
        return startDate?.before(currentTime) == true && endDate?.after(currentTime) == true
    }

    /**
     * Fetches every membership and filters by owner on the client, so the cache receives all
     * memberships, not just this user's.
     */
    override fun fetchInsuranceMemberships(userId: Int): Single<List<InsuranceMembership>> {
        return fetchInsuranceMemberships().map { insuranceMemberships ->
            insuranceMemberships.filter { it.owner == userId }
        }.networkThread()
    }

    /**
     * Every fetched membership is written to the DAO before it is emitted, and both the status
     * lookup and the subaccount lookup depend on that caching.
     */
    fun fetchInsuranceMemberships(): Single<List<InsuranceMembership>> {
        return insuranceRetrofit.fetchInsuranceMemberships()
            .map { userInsurances ->
                userInsuranceDao.insertUserInsurances(userInsurances)
                userInsurances
            }.networkThread()
    }

    override fun addInsuranceMembership(insuranceMembership: InsuranceMembership): Single<InsuranceMembership> {
        val queryMap: HashMap<String, String> = HashMap()
        queryMap["owner"] = insuranceMembership.owner.toString()
        queryMap["insurant_number"] = insuranceMembership.insurantNumber.toString()
        queryMap["insurance"] = insuranceMembership.insurance.toString()
        // The type parameter is always sent as "1".
        queryMap["type"] = "1"

        // Optional fields are only added when they are non-null, so the server never sees empty
        // keys for them. The member type goes through toInt first.
        insuranceMembership.memberType?.let { queryMap["insurance_member_type"] = it.toInt().toString() }
        insuranceMembership.ikNumber?.let { queryMap["ik_number"] = it }
        insuranceMembership.expirationDate?.let { queryMap["insurance_card_expiration_date"] = it }
        return insuranceRetrofit.postInsuranceMemberships(queryMap).networkThread()
    }

    override fun patchInsuranceMembership(
        insuranceMembership: InsuranceMembership,
        premiumBenefitsOptIn: Boolean?
    ): Single<InsuranceMembership> {
        val queryMap: HashMap<String, String> = HashMap()
        queryMap["owner"] = insuranceMembership.owner.toString()
        queryMap["insurant_number"] = insuranceMembership.insurantNumber.toString()
        queryMap["insurance"] = insuranceMembership.insurance.toString()
        queryMap["type"] = "1"

        // Same query as addInsuranceMembership, plus the opt-in flag when it is given. The request
        // targets the membership by its id.
        premiumBenefitsOptIn?.let {
            queryMap["premium_benefits_opt_in"] = it.toString()
        }
        insuranceMembership.memberType?.let { queryMap["insurance_member_type"] = it.toInt().toString() }
        insuranceMembership.ikNumber?.let { queryMap["ik_number"] = it }
        insuranceMembership.expirationDate?.let { queryMap["insurance_card_expiration_date"] = it }
        return insuranceRetrofit.patchInsuranceMemberships(insuranceMembership.id, queryMap).networkThread()
    }

    override fun deleteInsuranceMembershipRecord(insuranceMembershipId: Int): Single<Response<Void>> {
        return insuranceRetrofit.removeInsuranceMembershipRecord(insuranceMembershipId)
            .networkThread()
    }
}
