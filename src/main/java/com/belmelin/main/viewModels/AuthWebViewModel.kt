/*
 * Turns JSON messages posted by a web login page into a signed-in session. A message either goes
 * straight to processJSResponse, or is stored with setMessageInfo and processed later by
 * processJSResponseLateMessage. Both paths parse it in a coroutine, pass any refresh token to the
 * reauthentication use case, and on success fetch the current account over Rx and load startup
 * data. The outcome reaches the UI through loginState, and use-case failures are also emitted once
 * on singleEventFlow.
 */
package com.belmelin.main.viewModels

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.stream.MalformedJsonException
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.usecase.authentication.ReauthenticateUseCase
import com.belmelin.main.MyApplication
import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.data._02_people.users.device_model.Device
import com.belmelin.main.shared.data._02_people.users.preferences_model.Preferences
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider
import com.belmelin.main.shared.data._04_health.health_record_model.HealthRecord
import com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentType
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.network.services.IAuthService
import com.belmelin.main.shared.network.services.ICampaignEventService
import com.belmelin.main.shared.network.services.IDeviceService
import com.belmelin.main.shared.network.services.IHealthAccountService
import com.belmelin.main.shared.network.services.IInsuranceService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITeleConsultationsService
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.shared.network.services.IUserService
import com.belmelin.main.viewModels.viewState.LoginViewState

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AuthWebViewModel(
        private val context: Context,
        private val userService: IUserService,
        private val sharedPreferencesService: ISharedPreferencesService,
        private val insuranceService: IInsuranceService,
        private val campaignService: ICampaignEventService,
        private val appointmentService: ITeleConsultationsService,
        private val healthAccountService: IHealthAccountService,
        private val devicesService: IDeviceService,
        private val trackingService: ITrackingService,
        private val authService: IAuthService,
        private val reauthenticateUseCase: ReauthenticateUseCase) : RxViewModel() {


    private val _loginState = MutableLiveData<LoginViewState>()

    /**
     * Holds the message for processJSResponseLateMessage. The initial empty string fails the brace
     * check in processMessage, so it is only logged as invalid.
     */
    var message: String? = ""
        private set

    sealed interface SingleEvent {
        data class Error(val error: Throwable) : SingleEvent
    }

    /**
     * With no replay or buffer, an emit while nobody collects is dropped. With collectors present,
     * emit suspends until each has received the event.
     */
    private val _singleEventFlow = MutableSharedFlow<SingleEvent>()
    val singleEventFlow: SharedFlow<SingleEvent> = _singleEventFlow.asSharedFlow()

    val loginState: LiveData<LoginViewState>
        get() = _loginState

    /**
     * Launching in viewModelScope lets the suspending parse and use-case work run off the caller
     * and be cancelled when the view model is cleared.
     */
    fun processJSResponse(message: String) {
        viewModelScope.launch {
            processMessage(message)
        }
    }

    fun setMessageInfo(message: String?) { this.message = message }

    /**
     * Processes whatever setMessageInfo stored last; a null value is logged as invalid and
     * ignored.
     */
    fun processJSResponseLateMessage() {
        viewModelScope.launch {
            processMessage(message)
        }
    }

    private suspend fun processMessage(jsonMessage: String?) {
        // Only text that starts with "{" and ends with "}" reaches Gson. For example, null or
        // "[1]" is rejected here, and a valid object without "refresh_token" passes through
        // without any state change.
        if(!(jsonMessage?.startsWith ("{") == true && jsonMessage.endsWith("}"))) {
            logMessage("AuthWebViewModel processMessage: invalid message: $jsonMessage", Log.WARN)
            return
        }
        try {
            val map: HashMap<*, *> = Gson().fromJson(
                jsonMessage,
                HashMap::class.java)
            if (map.containsKey("refresh_token")) {
                // A non-string or null "refresh_token" makes this cast throw; the broad catch
                // below logs that and reports it as a login error.
                val refreshToken = map["refresh_token"] as String

                loginWithToken(refreshToken)
            }
        } catch (error: MalformedJsonException) {
            logMessage("AuthWebViewModel processMessage: malformed json: $jsonMessage", Log.ERROR)
        } catch (error: Throwable) {
            // Any other failure is logged and reported as a login error
            if (error is CancellationException) throw error
            _loginState.value = LoginViewState.Error(error)
            logThrowable(error)
        }
    }

    /**
     * collectLatest cancels the handling of an earlier result if the flow emits a newer one. An
     * Error result both emits a one-shot event and sets the error state. A Success result starts
     * the account fetch, and any other result type is ignored.
     */
    private suspend fun loginWithToken(refreshToken: String) = reauthenticateUseCase.execute(ReauthenticateUseCase.Request(refreshToken)).collectLatest { resultRefreshToken ->
        if (resultRefreshToken is UseCaseResult.Error) {
            _singleEventFlow.emit(SingleEvent.Error(resultRefreshToken.exception))
            _loginState.value = LoginViewState.Error(resultRefreshToken.exception)
            logThrowable(resultRefreshToken.exception)
        } else if (resultRefreshToken is UseCaseResult.Success) {
            loginWithToken()
        }
    }

    /**
     * Success is set only after the account, all startup data and the health records have loaded;
     * a failure anywhere in the chain sets the error state instead.
     */
    private fun loginWithToken() {
        subscriptions.add(
            authService.fetchWhoAmI()
                .prepare()
                .flatMap {
                    loadInitialDataSync(it)
                }
                .subscribe({
                _loginState.value = LoginViewState.Success
            }, {
                _loginState.value = LoginViewState.Error(it)
                logThrowable(it)
            }))
    }



    /**
     * Tracking is set up before any request, and the context must be MyApplication or the cast
     * throws. The returned health records are not used by loginWithToken's success handler.
     */
    fun loadInitialDataSync(account: Account): Single<List<HealthRecord>> {
        trackingService.setUpTracking(account.id, sharedPreferencesService, context as MyApplication)

        val firebaseToken = sharedPreferencesService.getFirebaseToken()
        // With a blank token the device update is skipped and an empty Device stands in, so the
        // zip still has its six sources.
        val request: Single<Device> = if (firebaseToken.isNotBlank()) {
            devicesService.updateDeviceData(firebaseToken)
        } else {
            Single.just(Device())
        }
        // The zip waits for all six sources, and its combiner discards their values. Insurance,
        // campaign and appointment-type failures are replaced with defaults. A failure from
        // fetchRemoteInfo, the sub-account lookup or the device update fails the whole chain.
        return Single.zip<Preferences, Pair<InsuranceProvider?, Boolean>, Map<Int, InsuranceProvider?>, Boolean, List<AppointmentType>, Device, Boolean>(
            userService.fetchRemoteInfo(),
            insuranceService.fetchInsuranceProviderAndPartnerStatus(account.id).onErrorReturn {
                logThrowable(it)
                Pair<InsuranceProvider?, Boolean>(null, false)
            },
            userService.fetchSubAccounts().flatMap {
                // The flag is true only for more than one sub-account; a single account, for
                // example, stores false.
                sharedPreferencesService.setHasSubAccounts(it.size > 1)
                insuranceService.fetchPartnerInsuranceProvidersFor(it.map { it.id })
            },
            campaignService.sendCampaignInformation().onErrorReturnItem(false),
            appointmentService.fetchAppointmentTypes().onErrorReturnItem(emptyList()),
            request,
            { _, _, _, _, _, _ -> true }).flatMap {
            // retry(2) allows up to three attempts before the error reaches the subscriber.
            healthAccountService.fetchHealthRecords().retry(2)
        }.prepare()
    }

    companion object
}
