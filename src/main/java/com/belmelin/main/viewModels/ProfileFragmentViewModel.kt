/*
 * Exposes a profile screen's data as LiveData, filled from RxJava Flowables (account and profile,
 * remote config with insurance providers, preferences, addresses) and from a coroutine Flow of
 * patient state. Each fetch method writes a loading, data or error value into a private
 * MutableLiveData, which observers read through a public getter. Three Rx subscriptions are kept
 * in fields, so calling a fetch again disposes the previous subscription, and onCleared disposes
 * all three. loadProfileInfo reads isPartnerInsurance when it emits, so its partner flag stays
 * false until fetchPartnerInsuranceStatus has posted a value.
 */
package com.belmelin.main.viewModels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.insurance.InsuranceProvider
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfig
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.network.services.IClearDataService
import com.belmelin.main.shared.network.services.IInsuranceService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.shared.network.services.IUserService
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.viewModels.viewState.PreferencesViewState
import com.belmelin.main.viewModels.viewState.ProfileViewState

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import zendesk.chat.Chat

class ProfileFragmentViewModel(
    private val userService: IUserService,
    private val insuranceService: IInsuranceService,
    private val clearDataService: IClearDataService,
    private val sharedPreferencesService: ISharedPreferencesService,
    private val trackingService: ITrackingService,
    private val getPatientStateUseCase: GetPatientStateUseCase
): ViewModel() {

    val insuranceNameData: LiveData<String> get() = _insuranceNameData
    /**
     * Starts as null, so observers see null until a patient with an insurance provider is found.
     */
    private val _insuranceNameData = MutableLiveData<String>(null)

    val userIdData: LiveData<Int> get() = _userIdData
    private val _userIdData = MutableLiveData<Int>()

    val insuranceProviderStatusData: LiveData<Pair<InsuranceProvider?, Boolean>> get() = _insuranceProviderStatusData
    private val _insuranceProviderStatusData = MutableLiveData<Pair<InsuranceProvider?, Boolean>>()

    val profileInfoData: LiveData<ProfileViewState> get() = _profileInfoData
    private val _profileInfoData = MutableLiveData<ProfileViewState>()

    private val _trackingStateData = MutableLiveData<Boolean>()

    val userPreferencesData: LiveData<PreferencesViewState> get() = _userPreferencesData
    private val _userPreferencesData = MutableLiveData<PreferencesViewState>()

    val legalLinksData: LiveData<Pair<RemoteConfig, com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider>> get() = _legalLinksData
    private val _legalLinksData = MutableLiveData<Pair<RemoteConfig, com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider>>()

    val stateInfo: LiveData<String> get() = _stateInfo
    private val _stateInfo = MutableLiveData<String>()

    val isPartnerInsurance: LiveData<Boolean> get() = _isPartnerInsurance
    private val _isPartnerInsurance = MutableLiveData<Boolean>()

    private var profileInfoDisposable: Disposable? = null
    private var legalLinksDisposable: Disposable? = null
    private var addressDisposable: Disposable? = null

    fun fetchLegalLinks() {
        legalLinksDisposable?.dispose()
        // Pairs each remote config emission with the provider list for its organization. Because
        // combineLatest joins a single just value with the provider stream, the pair is emitted
        // again each time the provider list updates.
        legalLinksDisposable = userService.getCurrentRemoteConfig()
            .flatMap { Flowable.combineLatest(Flowable.just(it), insuranceService.getInsuranceProviders(it.organization), { t1, t2 -> t1 to t2 }) }
            .subscribe({
                // Uses postValue because no scheduler is set on this chain, so emissions may
                // arrive off the main thread.
                _legalLinksData.postValue(it)
            }, {
                logThrowable(it)
            })
    }

    fun loadProfileInfo() {
        // Set synchronously with setValue, so the call must be made on the main thread. Observers
        // see the loading state before either stream has emitted.
        _profileInfoData.value = ProfileViewState.LoadingState

        profileInfoDisposable?.dispose()
        // Emits only after both the account and the profile streams have emitted at least once,
        // then again whenever either one updates. The user id is read from preferences at call
        // time.
        profileInfoDisposable = Flowable.combineLatest(userService.getAccountBy(sharedPreferencesService.userId()),
                               userService.getProfileBy(sharedPreferencesService.userId()),
                               { t1, t2 -> t1 to t2 })

            .subscribe({
                _profileInfoData.postValue(
                    ProfileViewState.ShowData(
                        it.first, it.second.gender,
                        isPartnerInsurance.value ?: false
                    )
                )
            }, {
                logThrowable(it)
                // An error from either stream ends the combined subscription, so later updates
                // need another call to loadProfileInfo.
                _profileInfoData.postValue(ProfileViewState.Error)
            })
    }

    fun fetchPartnerInsuranceStatus() {
        // Collects inside viewModelScope, so collection is cancelled when the ViewModel is
        // cleared. collectLatest drops unfinished handling of an older result when a newer one
        // arrives.
        viewModelScope.launch {
            getPatientStateUseCase.execute(GetPatientStateUseCase.Request)
                .collectLatest { res ->

                    if(res is UseCaseResult.Error) {
                        _insuranceProviderStatusData.postValue(Pair(null, false))

                    } else if(res is UseCaseResult.Success<*>) {

                        // The with block brings GetPatientStateUseCase's members into scope so
                        // getPatient resolves against the response's patientState.
                        val patient = with(GetPatientStateUseCase) { (res.data as GetPatientStateUseCase.Response).patientState.getPatient() }

                        // Example: a patient whose provider is premium posts (provider,
                        // account.isPremiumPatient), the provider's name and true. If there is no
                        // patient or no provider, all three values are reset to null or false.
                        patient?.insuranceMembershipRecord?.insuranceProvider?.let {
                            _insuranceProviderStatusData.postValue(
                                Pair(
                                    patient?.insuranceMembershipRecord?.insuranceProvider,
                                    patient.account.isPremiumPatient
                                )
                            )
                            _insuranceNameData.postValue(patient.insuranceMembershipRecord?.insuranceProvider?.name)
                            // Uses the provider's isPremium, not the account's isPremiumPatient
                            // that was paired above.
                            _isPartnerInsurance.postValue(patient.insuranceMembershipRecord?.insuranceProvider?.isPremium)
                        } ?: kotlin.run {
                            _insuranceProviderStatusData.postValue(Pair(null, false))
                            _insuranceNameData.postValue(null)
                            _isPartnerInsurance.postValue(false)
                        }

                    }
                }
        }
    }

    fun fetchUserPreferences() {
        // The loading state is posted before subscribing, so it reaches observers before the data
        // or the error.
        _userPreferencesData.postValue(PreferencesViewState.LoadingState)
        userService.fetchPreferences()
            .subscribe({
                _userPreferencesData.postValue(PreferencesViewState.ShowData(it))
            }, {
                _userPreferencesData.postValue(PreferencesViewState.Error)
                logThrowable(it)
            })
    }

    fun logOut(activity: FragmentActivity) {
        // Ends any open chat session before local data is cleared.
        Chat.INSTANCE.providers()?.chatProvider()?.endChat(null)

        // invokeOnCompletion runs when clearData's job finishes, whether it completes, fails or is
        // cancelled. The activity is restarted in every one of these cases.
        clearDataService.clearData().invokeOnCompletion {
            activity.cleanStart(MainActivity::class.java)
        }
    }

    fun fetchTrackingState() {
        _trackingStateData.value = sharedPreferencesService.isTrackingOptionalData()
    }

    fun fetchUserId() {
        _userIdData.value = sharedPreferencesService.userId()
    }

    fun fetchAddressInformation(userId: Int) {
        addressDisposable?.dispose()
        addressDisposable = userService.getAddressesBy(userId)
            .prepare()
            .subscribe({
                // Keeps the state of the first address only. An empty list gives an empty string.
                _stateInfo.value = it.firstOrNull()?.state ?: ""
            }, {
                logThrowable(it)
            })
    }

    /**
     * Disposes the three stored subscriptions before the base class clears the ViewModel.
     */
    override fun onCleared() {
        profileInfoDisposable?.dispose()
        legalLinksDisposable?.dispose()
        addressDisposable?.dispose()
        super.onCleared()
    }

}
