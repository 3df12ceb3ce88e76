/*
 * Runs the settings screen, where a signed-in user can open notification settings, deactivate or
 * delete the account, and switch biometric login on or off. Clicks go to SettingsViewModel, which
 * answers through viewAction; actOn turns each answer into a confirmation dialog, a toast or a
 * restart at MainActivity. Because the switch follows biometricAvailableData, it is refreshed on
 * every resume. Guests get the same notice dialog from all three account rows instead.
 */
package com.belmelin.main.ui._98_settings

import android.os.Bundle
import androidx.activity.viewModels
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivitySettingsBinding
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.hide
import com.belmelin.main.shared.extensions.isBiometricsAvailable
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.openNotificationsSettings
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.ui._03_login.SetBiometricActivity
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.viewModels.SettingsViewModel
import com.belmelin.main.viewModels.viewState.SettingsViewAction
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity("Settings") {

    private val viewModel: SettingsViewModel by viewModels()

    /**
     * NONE skips locking, since the binding is only read on the main thread; it is first built in
     * onCreate by setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySettingsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        supportActionBar?.setTitle(getString(R.string.settings))
        initActions()
        enableBack()

        viewModel.viewAction.observe(this, ::actOn)

        // When the device has no biometrics, the row and its separator are hidden and the switch
        // is never wired up.
        if (isBiometricsAvailable()){
            viewModel.biometricAvailableData.observe(this, ::setBiometricsAvailable)
        } else {
            hide(binding.biometrics, binding.biometricsSeparator.root)
        }
    }

    private fun setBiometricsAvailable(biometricsAvailable: Boolean) {
        with(binding.biometricsSwitch){
            // Detaching the listener first stops the isChecked write below from firing it, which
            // would otherwise call removeBiometrics or open SetBiometricActivity on its own.
            setOnCheckedChangeListener(null)
            isChecked = biometricsAvailable
            // The listener keeps the value from this emission: if it was true, any toggle removes
            // biometrics; if false, any toggle opens setup. The switch is not reset here, and the
            // next emission sets it again.
            setOnCheckedChangeListener {_, _ ->
                if (biometricsAvailable) {
                    viewModel.removeBiometrics()
                } else {
                    SetBiometricActivity.startActivity(this@SettingsActivity, isFromSettings = true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Running this on resume updates the switch after the user comes back from
        // SetBiometricActivity.
        viewModel.fetchBiometricAvailable()
        viewModel.patchDeviceService()
    }

    private fun initActions() {
        // Checked once in onCreate, so a sign-in made while this screen exists does not rewire the
        // rows.
        if (!sharedPreferencesService.userIsAuthenticated()) {
            arrayListOf(binding.notifications, binding.deleteAccount, binding.deactivate).forEach { item ->
                item.setOnClickListener {
                    showSimpleDialog(
                            bodyTextRes = R.string.text_close_settings_dialog_guest,
                            dismissTitle = R.string.ok
                    )
                }
            }
        } else {
            binding.notifications.setOnClickListener {
                trackMixpanel("notification_settings_show")
                openNotificationsSettings(this)
            }

            binding.deactivate.setOnClickListener {
                trackMixpanel("deactivate_account_start")
                viewModel.requestAccountDeactivation()
            }

            binding.deleteAccount.setOnClickListener {
                viewModel.requestAccountDelete()
            }
        }
    }

    /**
     * Request actions only open a dialog; the account is changed only after the user confirms
     * there.
     */
    private fun actOn(action: SettingsViewAction) {
        when (action){
            is SettingsViewAction.RequestAccountDeactivation -> {
                showDeactivatePopUp()
            }
            is SettingsViewAction.RequestAccountDelete -> {
                showDeletePopup()
            }
            is SettingsViewAction.DeactivationSucceed -> {
                // Both success cases lead to MainActivity through cleanStart, and both failures
                // show the same generic toast.
                cleanStart(MainActivity::class.java)
            }
            is SettingsViewAction.DeactivationFailed -> {
                toast(R.string.something_wrong)
            }
            is SettingsViewAction.DeleteAccountSucceed -> {
                cleanStart(MainActivity::class.java)
            }
            is SettingsViewAction.DeleteAccountFailed -> {
                toast(R.string.something_wrong)
            }
        }
    }

    private fun showDeactivatePopUp() {
        // Only the Yes button calls proceedWithDeactivation; No passes no action, so declining
        // changes nothing.
        showSimpleDialog(
                titleRes = R.string.deactivate_account,
                bodyTextRes = R.string.deactivate_account_question,
                mainActionTitle = R.string.yes,
                mainAction = { viewModel.proceedWithDeactivation()},
                dismissTitle = R.string.no)
    }

    private fun showDeletePopup() {
        // The confirm button uses the title text as its label, and Cancel passes no action.
        showSimpleDialog(
                titleRes = R.string.text_delete_account_title,
                bodyTextRes = R.string.text_delete_account_question,
                mainActionTitle = R.string.text_delete_account_title,
                mainAction = { viewModel.proceedWithDelete() },
                dismissTitle = R.string.cancel)
    }

}
