/*
 * Exposes the settings screen's state to its view through two LiveData streams: one-shot actions,
 * and whether biometric unlock is enabled. Account deactivation and deletion each run in two
 * steps. The request method only emits a confirmation action. The proceed method makes the network
 * call, clears local data on success, and emits a success or failure action. The biometric flag is
 * always read back from the shared preferences service, so the LiveData mirrors what is stored.
 * Device data is pushed with the stored Firebase token, and its errors are only logged.
 */
package com.belmelin.main.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.network.services.IClearDataService
import com.belmelin.main.shared.network.services.IDeviceService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.IUserService
import com.belmelin.main.viewModels.viewState.SettingsViewAction

class SettingsViewModel(
    val clearDataService: IClearDataService,
    private val sharedPreferencesService: ISharedPreferencesService,
    private val userService: IUserService,
    private val deviceService: IDeviceService
) : RxViewModel() {

    private val innerViewAction = MutableLiveData<SettingsViewAction>()
    /**
     * Read-only view of the action stream; each assignment replaces the previous value, so an
     * observer that attaches later sees only the most recent action.
     */
    val viewAction
        get() = innerViewAction as LiveData<SettingsViewAction>

    private val _biometricAvailableData = MutableLiveData<Boolean>()
    val biometricAvailableData: LiveData<Boolean>
        get() = _biometricAvailableData

    fun removeBiometrics() {
        // The write must come before the fetch, otherwise the refreshed LiveData would still
        // report the old true value.
        sharedPreferencesService.setBiometricUnlockAvailable(false)
        fetchBiometricAvailable()
    }

    fun fetchBiometricAvailable() {
        _biometricAvailableData.value = sharedPreferencesService.isBiometricUnlockAvailable()
    }

    fun requestAccountDeactivation() {
        // Only asks the view to confirm; nothing is sent to the server until
        // proceedWithDeactivation is called.
        innerViewAction.value = SettingsViewAction.RequestAccountDeactivation
    }

    fun requestAccountDelete() {
        innerViewAction.value = SettingsViewAction.RequestAccountDelete
    }

    fun proceedWithDeactivation() {
        subscriptions.add(
            userService.deactivateAccount().prepare()
                .subscribe({
                    // Local data is cleared only on success; a failed call leaves it in place and
                    // passes the throwable to the view in the failure action.
                    clearDataService.clearData()
                    innerViewAction.value = SettingsViewAction.DeactivationSucceed
                }, {
                    logThrowable(it)
                    innerViewAction.value = SettingsViewAction.DeactivationFailed(it)
                })
        )
    }

    fun proceedWithDelete() {
        subscriptions.add(
            userService.deleteAccount().prepare()
                .subscribe({
                    clearDataService.clearData()
                    innerViewAction.value = SettingsViewAction.DeleteAccountSucceed
                }, {
                    logThrowable(it)
                    innerViewAction.value = SettingsViewAction.DeleteAccountFailed(it)
                })
        )
    }

    /**
     * The outcome is not reported to the view: success does nothing and failures are only logged.
     */
    fun patchDeviceService() {
        subscriptions.add(
            deviceService.updateDeviceData(sharedPreferencesService.getFirebaseToken()).subscribe(
                { /*success say nothing*/},
                { throwable -> logThrowable(throwable) }
            )
        )
    }
}
