/*
 * Keeps the main screen's state and one-shot actions for its UI, using coroutine flows and RxJava
 * together. On construction it marks a consent screen as shown and starts two collectors. One
 * mirrors the patient state into a StateFlow, and the other passes each observed access token to
 * the auth service. The remaining work is started by callers: performInitialChecks runs four
 * RxJava checks and posts at most one action to a LiveData, checkConsentState turns consent
 * manager results into consentState, and storeCards converts Braze content cards into domain cards
 * and stores them. The coroutine work runs in viewModelScope, so it is cancelled when the view
 * model is cleared.
 */
package com.belmelin.main.viewModels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.braze.enums.CardType
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ControlCard
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.content_card.ContentCard
import com.belmelin.domain.entity.global.AppEvent
import com.belmelin.domain.repository.AppStateRepository
import com.belmelin.domain.usecase.authentication.ObserveTokenUseCase
import com.belmelin.domain.usecase.content_card.StoreContentCardsUseCase
import com.belmelin.domain.usecase.notification.SuppressNotificationUseCase
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase
import com.belmelin.domain.usecase.treatment.UpdateAndObserveLatestTreatmentLifecycleStateUseCase
import com.belmelin.main.domain.CmpManagerUseCase
import com.belmelin.main.shared.isNotificationEnabled
import com.belmelin.main.shared.data.ConsentManagerRequest
import com.belmelin.main.shared.data.DataResultState
import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfig
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.toDate
import com.belmelin.main.shared.network.services.IAuthService
import com.belmelin.main.shared.network.services.IDeviceService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.shared.network.services.IUserService
import com.belmelin.main.viewModels.viewState.MainActivityAction
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * appStateRepository is not kept as a property; it is only read once to build appEvent.
 */
class MainActivityViewModel(
    private val sharedPreferencesService: ISharedPreferencesService,
    private val trackingService: ITrackingService,
    private val userService: IUserService,
    private val devicesService: IDeviceService,
    private val getPatientStateUseCase: GetPatientStateUseCase,
    private val consentManagerUseCase: CmpManagerUseCase,
    private val storeContentCardsUseCase: StoreContentCardsUseCase,
    private val observeTokenUseCase: ObserveTokenUseCase,
    internal val authService: IAuthService,
    private val suppressNotificationUseCase: SuppressNotificationUseCase,
    appStateRepository: AppStateRepository,
    private val updateAndObserveLatestTreatmentLifecycleStateUseCase: UpdateAndObserveLatestTreatmentLifecycleStateUseCase
) : RxViewModel() {

    /**
     * Written with postValue because the zip callback runs on whichever thread the checks emit on.
     * LiveData holds only the latest value, so two posts made before the main thread runs leave
     * just the second one.
     */
    private val _action: MutableLiveData<MainActivityAction> = MutableLiveData()
    val action: LiveData<MainActivityAction> = _action

    /**
     * Holds GUEST until the first successful patient state arrives. After that, only another
     * Success changes it.
     */
    private val _patientState = MutableStateFlow(PatientState.GUEST)
    val patientState: StateFlow<PatientState> = _patientState
    /**
     * Holds IGNORE until checkConsentState gets its first result.
     */
    private val _consentState = MutableStateFlow(ConsentState.IGNORE)
    val consentState: StateFlow<ConsentState> = _consentState

    /**
     * Passes the repository flow through as it is; nothing in this class collects it.
     */
    val appEvent: Flow<AppEvent> = appStateRepository.observeAppEvents()

    init {
        // This runs on every construction, before either collector starts.
        sharedPreferencesService.setGDPRConsentScreenShown()
        initializePatientState()
        observeAccessToken()
    }

    private fun initializePatientState() {
        viewModelScope.launch {
            // collectLatest cancels the handler for an older emission when a new one arrives. Each
            // handler here does not suspend, so every emission is still handled in full.
            getPatientStateUseCase.execute(GetPatientStateUseCase.Request).collectLatest { res ->
                when (res) {
                    is UseCaseResult.Error -> {
                        // An error only logs, and _patientState keeps its previous value.
                        logThrowable(res.exception)
                        PatientState.GUEST
                    }

                    is UseCaseResult.Success -> {
                        val viewModelState =
                            res.data.patientState.toViewModelState()
                        _patientState.value = viewModelState
                    }
                }
            }
        }
    }

    private fun observeAccessToken() {
        viewModelScope.launch {
            observeTokenUseCase.execute(ObserveTokenUseCase.Request).collectLatest { res ->
                when (res) {
                    is UseCaseResult.Error -> {
                        logThrowable(res.exception)
                        // After an error the auth service holds no token until the next Success.
                        authService.setToken(null)
                    }

                    is UseCaseResult.Success -> {
                        val token = res.data.token
                        // Each new token replaces the one set before.
                        authService.setToken(token)
                    }
                }
            }
        }
    }

    fun enableNotifications() {
        viewModelScope.launch {
            // Asks for notifications to stop being suppressed. Each result is only logged, and no
            // view model state changes.
            suppressNotificationUseCase.execute(SuppressNotificationUseCase.Request(suppress = false))
                .collectLatest { res ->
                    when (res) {
                        is UseCaseResult.Error -> {
                            logThrowable(res.exception)
                        }

                        is UseCaseResult.Success -> {
                            logMessage("Notifications suppressed by app: ${res.data.suppressed}", 4)
                        }
                    }
                }
        }
    }

    /**
     * Fetches and stores the latest treatment, so the home tab follows a request just sent.
     */
    suspend fun updateTreatments() {
        // first() suspends until the first emission and then cancels the flow, so a caller can
        // await the refresh. If the flow completes without emitting, it throws
        // NoSuchElementException.
        updateAndObserveLatestTreatmentLifecycleStateUseCase.execute(UpdateAndObserveLatestTreatmentLifecycleStateUseCase.Request).first()
    }

    /**
     * Each check maps its own failure to a default, so zip only fails if the zip itself throws. A
     * failed name lookup counts as missing, while failed pin, acceptance and version checks count
     * as "not needed".
     */
    fun performInitialChecks() {
        // zip subscribes to all four checks and waits for each one before choosing an action. For
        // example, an empty pin code together with outdated terms posts only ShowPinCodeSetup.
        subscriptions.add(
            Single.zip(
                initiatePinCodeSetupIfNeeded().onErrorReturn { false },
                checkIfBehindSupportedVersion().onErrorReturn { false },
                checkIfAccountNameMissing().onErrorReturn { true },
                checkIfAcceptanceOutdated().onErrorReturn { listOf() },
            ) { initiatePinModal, versionNotSupported, accountNameMissing, outdatedAcceptance ->
                listOf(initiatePinModal, versionNotSupported, accountNameMissing) to outdatedAcceptance
            }.subscribe(
                { (checks, outdatedAcceptance) ->
                    val (isPinSetupRequired, isCurrentVersionNotSupported, isAccountNameMissing) = checks
                    when {
                        // Branch order sets priority, so at most one action is posted per call:
                        // pin setup, then updated terms, then unsupported version, then missing
                        // name. If none applies, nothing is posted.
                        isPinSetupRequired -> {
                            _action.postValue(MainActivityAction.ShowPinCodeSetup)
                        }

                        // Only the first entry is used; checkIfAcceptanceOutdated returns at most
                        // one.
                        outdatedAcceptance.isNotEmpty() -> outdatedAcceptance[0].let {
                            _action.postValue(MainActivityAction.ShowUpdateAcceptance(it.acceptanceUrl, it.psUrl))
                        }

                        isCurrentVersionNotSupported -> {
                            _action.postValue(MainActivityAction.ShowUnsupportedVersionModal)
                        }

                        isAccountNameMissing -> {
                            _action.postValue(MainActivityAction.ShowAbsentNameErrorDialog)
                        }
                    }
                },
                { throwable -> logThrowable(throwable) },
            )
        )
    }

    /**
     * The single request is wrapped in a one-element array for the use case.
     */
    fun checkConsentState(consentRequest: ConsentManagerRequest) {
        viewModelScope.launch {
            // Every Success, even a repeated one, sets UPDATED.
            consentManagerUseCase(listOf(consentRequest).toTypedArray()).collect { x ->
                when (x) {
                    is DataResultState.Success -> {
                        _consentState.value = ConsentState.UPDATED
                    }

                    is DataResultState.Error -> {
                        // A null message becomes an empty string, which falls through to UNKNOWN.
                        _consentState.value = x.message.orEmpty().checkConsentCodes()
                    }
                }
            }
        }
    }

    /**
     * Both missing and ambiguous consent lead to SHOW_CONSENT, and both request-time codes lead to
     * SHOW_AND_UPDATE. Any unlisted code, the empty string included, gives UNKNOWN.
     */
    private fun String.checkConsentCodes(): ConsentState {
        return when (this) {
            "tc_string_missing" -> ConsentState.SHOW_CONSENT
            "ambiguous_consent" -> ConsentState.SHOW_CONSENT
            //Consent already created
            "consent_exists_already" -> ConsentState.IGNORE
            //Error
            "tc_string_invalid" -> ConsentState.ERROR
            //Missing at
            "consent_request_at_missing" -> ConsentState.SHOW_AND_UPDATE
            //At is invalid
            "consent_request_at_invalid" -> ConsentState.SHOW_AND_UPDATE
            //Fallback
            else -> ConsentState.UNKNOWN
        }
    }

    private fun initiatePinCodeSetupIfNeeded(): Single<Boolean> {
        // getPinCode is read when the zip is built, not when it is subscribed. An empty pin gives
        // true.
        return Single.just(sharedPreferencesService.getPinCode().isEmpty())
    }

    private fun checkIfBehindSupportedVersion(): Single<Boolean> {
        // The value is inverted, so true means the current version is not supported.
        return devicesService.isCurrentVersionSupported().map { !it }
    }

    private fun checkIfAccountNameMissing(): Single<Boolean> {
        // If the account stream completes without an item, first(false) reports the name as
        // present. A first name "A" with a blank last name gives true.
        return userService.getAccountBy(sharedPreferencesService.userId())
            .map { account -> account.firstName.isNullOrBlank() || account.lastName.isNullOrBlank() }
            .first(false)
    }

    private fun checkIfAcceptanceOutdated(): Single<List<RemoteConfig>> {
        // Gives the current remote config when its terms are newer than the patient's acceptance,
        // or the patient has none; a config without an acceptance date needs none. Fetching the
        // preferences stores the organisation's remote config first.
        return userService.fetchPreferences().flatMap { preferences ->
            userService.getCurrentRemoteConfig().firstOrError().map { config ->
                val updatedAt = config.acceptanceUpdatedAt?.toDate()
                // Example: if the config date is later than the preference date, before is true
                // and the config is kept. A null preference date makes the chain null, which is
                // not false, so the config is also kept. An equal or later preference date makes
                // before false and drops it.
                listOfNotNull(config.takeIf { updatedAt != null && preferences.acceptanceUpdatedAt?.toDate()?.before(updatedAt) != false })
            }
        }
    }

    fun trackNotificationsEnabled(context: Context) {
        // The enabled case goes through track, while the disabled case goes through trackMixpanel.
        if (isNotificationEnabled(context)) {
            trackingService.track("notifications_enabled")
        } else {
            trackingService.trackMixpanel("notifications_disabled")
        }
    }

    fun storeCards(cards: List<Card>) {
        // Every card is mapped before launching, so a ClassCastException from mapToDomain reaches
        // the caller directly. Storing runs in viewModelScope, and the call returns without
        // waiting for it.
        storeContentCardsUseCase.execute(
            StoreContentCardsUseCase.Request(cards.map { card -> card.mapToDomain() })
        ).launchIn(viewModelScope)
    }

    companion object {
        /**
         * Declared in the companion so callers can use the mapping without a view model instance.
         */
        fun Card.mapToDomain(): ContentCard {
            // Each branch casts on the strength of cardType, so a card whose type does not match
            // its class throws ClassCastException. DEFAULT is read as a ShortNewsCard. Being an
            // exhaustive when over the enum, a new CardType value needs a branch here. In every
            // branch a null url becomes "" and visible is the inverse of isDismissed.
            return when (cardType) {
                // A control card carries no title, description or image, only its id, link, extras
                // and visibility.
                CardType.CONTROL -> {
                    val controlCard = (this as ControlCard)
                    ContentCard(
                        id = controlCard.id,
                        url = controlCard.url.orEmpty(),
                        extras = controlCard.extras,
                        visible = controlCard.isDismissed.not()
                    )
                }

                // An image-only card adds imageUrl but has no title or description.
                CardType.IMAGE -> {
                    val imageCard = (this as ImageOnlyCard)
                    ContentCard(
                        id = imageCard.id,
                        imageUrl = imageCard.imageUrl,
                        url = imageCard.url.orEmpty(),
                        extras = imageCard.extras,
                        visible = imageCard.isDismissed.not()
                    )
                }

                CardType.CAPTIONED_IMAGE -> {
                    val captionedImageCard = (this as CaptionedImageCard)
                    ContentCard(
                        id = captionedImageCard.id,
                        description = captionedImageCard.description,
                        title = captionedImageCard.title,
                        imageUrl = captionedImageCard.imageUrl,
                        url = captionedImageCard.url.orEmpty(),
                        extras = captionedImageCard.extras,
                        visible = captionedImageCard.isDismissed.not()
                    )
                }

                // CAPTIONED_IMAGE and SHORT_NEWS fill the same fields, each from its own card
                // class.
                CardType.SHORT_NEWS, CardType.DEFAULT -> {
                    val shortNewsCard = (this as ShortNewsCard)
                    ContentCard(
                        id = shortNewsCard.id,
                        description = shortNewsCard.description,
                        title = shortNewsCard.title,
                        imageUrl = shortNewsCard.imageUrl,
                        url = shortNewsCard.url.orEmpty(),
                        extras = shortNewsCard.extras,
                        visible = shortNewsCard.isDismissed.not()
                    )
                }

                // A text announcement has a title and description but no imageUrl.
                CardType.TEXT_ANNOUNCEMENT -> {
                    val textAnnouncementCard = (this as TextAnnouncementCard)
                    ContentCard(
                        id = textAnnouncementCard.id,
                        description = textAnnouncementCard.description,
                        title = textAnnouncementCard.title,
                        url = textAnnouncementCard.url.orEmpty(),
                        extras = textAnnouncementCard.extras,
                        visible = textAnnouncementCard.isDismissed.not()
                    )
                }
            }
        }

        /**
         * BavarianGuest and Temporary both become BAVARIAN_GUEST, and Regular becomes DEFAULT. The
         * when has no else, so any added subtype must be mapped here.
         */
        fun GetPatientStateUseCase.PatientState.toViewModelState(): PatientState {
            return when (this) {
                is GetPatientStateUseCase.PatientState.Guest -> PatientState.GUEST
                is GetPatientStateUseCase.PatientState.Bavarian -> PatientState.PUBLICLY_INSURED_BAVARIAN
                is GetPatientStateUseCase.PatientState.BavarianGuest,
                is GetPatientStateUseCase.PatientState.Temporary -> PatientState.BAVARIAN_GUEST
                is GetPatientStateUseCase.PatientState.Regular -> PatientState.DEFAULT
            }
        }
    }

    /**
     * The view-side patient categories that toViewModelState maps domain states into.
     */
    enum class PatientState {
        GUEST,
        BAVARIAN_GUEST,
        PUBLICLY_INSURED_BAVARIAN,
        DEFAULT
    }

    /**
     * UPDATED is set only by a Success, and IGNORE is also the starting value. The other states
     * come from consent error codes in checkConsentCodes.
     */
    enum class ConsentState {
        UNKNOWN,
        SHOW_CONSENT,
        IGNORE,
        SHOW_AND_UPDATE,
        UPDATED,
        ERROR
    }
}
