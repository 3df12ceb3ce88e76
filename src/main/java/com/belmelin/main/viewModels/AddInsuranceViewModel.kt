/*
 * Holds the state for picking a health insurance provider and saving the user's membership, from
 * either manual entry or scanned card text. BehaviorSubjects keep the latest provider, numbers,
 * member type, expiration date and remote config, so views can both observe them and read their
 * current value. initInsuranceSelector loads providers, the user's first membership and the
 * currently valid partnerships, then signals readiness. userId must be set before any fetch or
 * save, because memberships are looked up by it. Card scanning fills insuranceCardData in two
 * passes, front then back.
 */
package com.belmelin.main.viewModels

import com.belmelin.main.shared.InsuranceCardScanningPhase
import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfig
import com.belmelin.main.shared.data._02_people.users.user_insurance_model.InsuranceMembership
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsurancePartnership
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider
import com.belmelin.main.shared.data._03_organizations.insurances_model.PremiumInsuranceResponse
import com.belmelin.main.shared.data._99_others_and_helpers.responses.InsuranceCardData
import com.belmelin.main.shared.extensions.getFromIOThread
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.extensions.toServerString
import com.belmelin.main.shared.extensions.updateCalendar
import com.belmelin.main.shared.network.services.IInsuranceService
import com.belmelin.main.shared.network.services.IUserService
import com.belmelin.main.shared.isIkNumberValid
import com.belmelin.main.shared.isPartnershipValid
import com.belmelin.main.shared.parseInsuranceCardData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Calendar
import org.json.JSONException

class AddInsuranceViewModel(
    private val userService: IUserService,
    private val insuranceService: IInsuranceService,
) : RxViewModel() {

    /**
     * Defaults to 0 and is read by every membership fetch and save, so callers set it first.
     */
    var userId: Int = 0
    var healthId: Int = 0
    private val userInput = BehaviorSubject.create<String>()
    val selectedInsuranceProvider = BehaviorSubject.create<InsuranceProvider>()
    val selectedInsuranceNumber = BehaviorSubject.create<String>()
    val selectedInsuranceIkNumber = BehaviorSubject.create<String>()
    val selectedInsuranceMemberType = BehaviorSubject.create<Int>()
    val selectedInsuranceExpirationDate = BehaviorSubject.create<String>()
    val selectedInsuranceRemoteConfig = BehaviorSubject.create<RemoteConfig>()
    private val activePartnerships = BehaviorSubject.create<List<InsurancePartnership>>()
    val isVitalDataFetched = BehaviorSubject.create<Boolean>()
    /**
     * Shared by storeCardFrontData and storeCardBackData, so values from the front survive the
     * back pass.
     */
    val insuranceCardData = InsuranceCardData()
    var stage = InsuranceCardScanningPhase.Front
    var initialInsurance: InsuranceMembership? = null

    /**
     * Seeding "" lets getInsurances emit at once, because combineLatest waits for every source,
     * and an empty filter is contained in every non-null name.
     */
    init {
        userInput.onNext("")
    }

    fun initInsuranceSelector() {
        // zip emits only after all three Singles succeed; if any one fails, the error is logged
        // and isVitalDataFetched is never set.
        subscriptions.add(Single.zip(
            fetchInsurances(),
            fetchMyInsurance(),
            fetchActiveInsurancePartnerships()
        ) { _, _, _ -> }.subscribe({
            isVitalDataFetched.onNext(true)
        }, { logThrowable(it) }))
    }

    fun fetchInsurances() = insuranceService.fetchInsuranceProviders()

    fun fetchMyInsurance(): Single<Boolean> {
        return insuranceService.fetchInsuranceMemberships(userId)
            .flatMap {
                // Only the first membership is used to prefill the subjects; a missing member type
                // falls back to 1 and missing strings to "".
                it.firstOrNull()?.also { insuranceMembership ->
                    initialInsurance = insuranceMembership
                    selectedInsuranceNumber.onNext(insuranceMembership.insurantNumber ?: "")
                    selectedInsuranceIkNumber.onNext(insuranceMembership.ikNumber ?: "")
                    selectedInsuranceMemberType.onNext(insuranceMembership.memberType ?: 1)
                    selectedInsuranceExpirationDate.onNext(insuranceMembership.expirationDate ?: "")
                    // When the details call yields null, control falls through to the placeholder
                    // provider below.
                    insuranceService.fetchInsuranceProviderDetails(insuranceMembership.insurance)?.let { request ->
                        return@flatMap request
                    }
                }
                return@flatMap Single.just(InsuranceProvider())
            }
            .map {
                // Only a provider with a positive id is published, so a placeholder with a
                // non-positive id leaves the current selection as it was.
                if (it.id > 0) selectedInsuranceProvider.onNext(it)
                true
            }
    }

    fun selectInsurance(id: Int): Single<Boolean> {
        // Takes the first emission and falls back to an empty InsuranceProvider when the source
        // completes without one.
        return insuranceService.getInsuranceProviders(id).take(1L).single(InsuranceProvider())
            .map {
                selectedInsuranceProvider.onNext(it)
                it
            }
            .flatMap { userService.fetchConfigForOrganization(it.id) }
            .map {
                // first() throws on an empty config list, which turns the whole Single into an
                // error.
                selectedInsuranceRemoteConfig.onNext(it.first())
                true
            }
    }

    fun getInsurances(): Observable<List<InsuranceProvider>> {
        return Observable.combineLatest(
            insuranceService.getInsuranceProviders().toObservable(),
            userInput, { insurances, input ->
                insurances.filter {
                    // Providers without a name are dropped; for example, the input "aok" keeps
                    // "AOK Bayern". The result is sorted by name.
                    it.name?.contains(input, ignoreCase = true) ?: false
                }.sortedBy { it.name }
            })
    }

    fun fetchActiveInsurancePartnerships(): Single<Boolean> {
        // Captured once, so every partnership is checked against the same instant.
        val now = Calendar.getInstance()
        return insuranceService.fetchAllInsurancePartnerships()
            .map { it.filter { partnership -> isPartnershipValid(partnership, now) } }
            .map {
                activePartnerships.onNext(it)
                true
            }
    }

    fun isPartnerInsurance(insuranceId: Int? = selectedInsuranceProvider.value?.id): Boolean {
        return activePartnerships.value?.any { it.insuranceId == insuranceId } ?: false
    }

    fun isWhitelistedPremium(insurantNumber: String): Single<PremiumInsuranceResponse> {
        // Requires a selected provider; with none, the !! throws before any request is made.
        return insuranceService.isValidPremium(selectedInsuranceProvider.value!!.id, insurantNumber)
            .getFromIOThread()
    }

    fun addPrivateOrPartnerInsurance(insuranceNumber: String?): Single<InsuranceMembership> {
        // With no provider selected, this returns an empty membership and makes no network call.
        return selectedInsuranceProvider.value?.let {
            updateInsuranceMembership(createInsuranceMembership(insuranceNumber))
        } ?: Single.just(InsuranceMembership())
    }

    fun addPublicInsurance(
        insuranceNumber: String?,
        insuredMemberType: Int,
        insuranceExpirationDate: String,
        optedForPremiumBenefits: Boolean?
    ): Single<InsuranceMembership> {
        return selectedInsuranceProvider.value?.let {
            val insuranceMembership = createInsuranceMembership(insuranceNumber)
            insuranceMembership.memberType = insuredMemberType
            // The entered date is parsed and then reformatted for the server; if it cannot be
            // parsed, "" is sent.
            insuranceMembership.expirationDate = insuranceExpirationDate.updateCalendar()?.toServerString()
                ?: ""
            updateInsuranceMembership(insuranceMembership, optedForPremiumBenefits)
        } ?: Single.just(InsuranceMembership())
    }

    fun removeInsuranceMembership(insuranceMembershipId: Int) =
        insuranceService.deleteInsuranceMembershipRecord(insuranceMembershipId)

    fun storeCardFrontData(lines: List<String>): Boolean {
        // No text lines means nothing was recognised, so the front scan counts as failed.
        if (lines.isEmpty()) return false
        val parsed = lines.parseInsuranceCardData()
        // An IK number that fails validation is stored as empty
        insuranceCardData.ikNumber = parsed["ik_number"].orEmpty().run {
            if (isIkNumberValid(this)) this else ""
        }
        insuranceCardData.insurantNumber = parsed["insurant_number"].orEmpty()
        // The front scan succeeds only when both a valid IK number and an insurant number were
        // read.
        return insuranceCardData.ikNumber.isNotBlank() && insuranceCardData.insurantNumber.isNotBlank()
    }

    fun storeCardBackData(lines: List<String>): Boolean {
        if (lines.isEmpty()) return false
        val parsed = lines.parseInsuranceCardData()
        insuranceCardData.expirationDate = parsed["validity_date"].orEmpty()
        insuranceCardData.also {
            // An insurant number already taken from the front is kept; the back's value only fills
            // a blank one.
            if (it.insurantNumber.isBlank()) it.insurantNumber = parsed["insurant_number"].orEmpty()
        }
        return insuranceCardData.expirationDate.isNotBlank() && insuranceCardData.insurantNumber.isNotBlank()
    }

    /**
     * Needs a selected provider, because its id is read with !!.
     */
    private fun createInsuranceMembership(insuranceNumber: String?) = InsuranceMembership().also { membership ->
        membership.owner = userId
        membership.insurance = selectedInsuranceProvider.value!!.id
        membership.insurantNumber = insuranceNumber.orEmpty()
    }

    private fun updateInsuranceMembership(
        insuranceMembership: InsuranceMembership,
        optedForPremiumBenefits: Boolean? = null
    ): Single<InsuranceMembership> {
        // Adds a new record when the user has no memberships; otherwise it patches the first one.
        return insuranceService.fetchInsuranceMemberships(userId).flatMap { memberships ->
            if (memberships.isNullOrEmpty()) insuranceService.addInsuranceMembership(insuranceMembership)
            else {
                // Copying the existing id makes the patch overwrite that record instead of
                // creating another.
                insuranceMembership.id = memberships.first().id
                insuranceService.patchInsuranceMembership(insuranceMembership, optedForPremiumBenefits)
            }
        }
    }

    @Throws(JSONException::class)
    fun sendConsentPremiumInformation(insuranceId: Int) {
        // The call runs without returning its result to the caller; failures are only logged.
        insuranceService.sendPremiumConsentInformation(insuranceId)
            .prepare().subscribe({}, { logThrowable(it) })
    }

    /**
     * Returns the logo and the private flag as a pair, with both null when no provider is
     * selected.
     */
    fun getInsuranceProviderData() = selectedInsuranceProvider.value?.logo to selectedInsuranceProvider.value?.isPrivate
}
