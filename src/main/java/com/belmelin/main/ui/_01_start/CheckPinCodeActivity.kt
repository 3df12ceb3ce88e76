/*
 * Gates the app behind a PIN or biometric unlock and counts wrong PIN entries in shared
 * preferences. At three wrong entries a reset dialog ends any chat session, clears data and
 * restarts at MainActivity. Each digit press appends to pinCode. The overridden sync methods
 * redraw the dots and swap the remove and biometric buttons. When the last digit arrives, the PIN
 * is compared with the stored one. Both unlock paths meet in proceedWithCorrectPin, which records
 * the unlock, resets the counter and either starts MainActivity or finishes back to the screen
 * underneath.
 */
package com.belmelin.main.ui._01_start

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityCheckPinCodeBinding
import com.belmelin.main.databinding.LayoutPinInputBinding
import com.belmelin.main.databinding.LayoutPinValidationBinding
import com.belmelin.main.shared.data.UserUnlockType
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.isBiometricsAvailable
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.network.services.IClearDataService
import com.belmelin.main.shared.isConnected
import com.belmelin.main.shared.showBiometricDialog
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.ui._03_login.SetBiometricActivity
import com.belmelin.main.ui._04_main.home.MainActivity
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import zendesk.chat.Chat

class CheckPinCodeActivity : Hilt_CheckPinCodeActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE mode skips
     * synchronization, so it relies on being touched only from the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCheckPinCodeBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var clearDataService: IClearDataService

    /**
     * Compared with the persisted counter in onResume and after each wrong entry, for example: the
     * first and second wrong entries only show an error, and the third makes the count 3 and opens
     * the reset dialog.
     */
    private val maxWrongPinEntries = 3

    /**
     * The main-thread executor makes biometric callbacks run on the UI thread, where they can
     * change views.
     */
    private lateinit var executor: Executor

    /**
     * In-memory flag, cleared on biometric lockout and never persisted, so a new instance of this
     * activity starts with it true again.
     */
    private var biometricsAvailable = true

    /**
     * A single Toast is reused so that cancel() before show() replaces a visible toast instead of
     * queueing another.
     */
    internal lateinit var networkErrorToast: Toast

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        networkErrorToast = Toast.makeText(
            this, R.string.check_network_connection_error,
            Toast.LENGTH_LONG
        )

        executor = ContextCompat.getMainExecutor(this)

        if (isBiometricsStillAvailable) {
            binding.layoutPinInput.buttonBiometric.visibility = View.VISIBLE
        } else {
            binding.layoutPinInput.buttonBiometric.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so a counter already at the limit from an earlier visit forces
        // the reset dialog first; the return skips the biometric prompt.
        if (sharedPreferencesService.getIncorrectPinInputs()
            >= maxWrongPinEntries
        ) {
            logout()
            return
        }

        // Prompts automatically only when biometric unlock is enabled in preferences and both the
        // device check and the in-memory flag allow it.
        if (isBiometricsEnabled && isBiometricsStillAvailable) {
            tryToUnlockWithBiometrics()
        }
    }

    private fun logout() {
        showSimpleDialog(
            titleRes = R.string.wrong_pin_title,
            bodyTextRes = R.string.wrong_pin_desc,
            mainActionTitle = R.string.reset_pin,
            mainAction = {
                if (isConnected(this)) {
                    // The ?. calls skip ending the chat when no provider is returned.
                    Chat.INSTANCE
                        .providers()
                        ?.chatProvider()
                        ?.endChat(null)
                    // The clean restart waits until the job returned by clearData completes.
                    clearDataService.clearData().invokeOnCompletion {
                        cleanStart(MainActivity::class.java)
                    }
                } else {
                    with(networkErrorToast) {
                        cancel()
                        show()
                    }
                    // Show the dialog again until the data can be cleared
                    logout()
                }
            }
        )
    }

    /**
     * Extends the base dial setup with listeners for the biometric and forgot-PIN buttons.
     */
    override fun setUpPinDial() {
        super.setUpPinDial()

        binding.layoutPinInput.buttonBiometric.setOnClickListener {
            checkIfBiometricsAvailable()
        }

        binding.layoutPinInput.buttonForgotPin.setOnClickListener {
            // Offers the same reset as logout, but it can be dismissed, and when offline it only
            // shows the toast instead of reopening itself.
            showSimpleDialog(
                titleRes = R.string.forgot_pin_title,
                bodyTextRes = R.string.forgot_pin_desc,
                mainActionTitle = R.string.reset_pin,
                mainAction = {
                    if (isConnected(this)) {
                        Chat.INSTANCE
                            .providers()
                            ?.chatProvider()
                            ?.endChat(null)
                        clearDataService.clearData().invokeOnCompletion {
                            cleanStart(MainActivity::class.java)
                        }
                    } else {
                        with(networkErrorToast) {
                            cancel()
                            show()
                        }
                    }
                },
                dismissTitle = R.string.back,
            )
        }
    }

    /**
     * If biometric unlock is not yet enabled in preferences, the button sends the user to
     * SetBiometricActivity instead of prompting.
     */
    private fun checkIfBiometricsAvailable() {
        if (isBiometricsEnabled) {
            tryToUnlockWithBiometrics()
        } else {
            SetBiometricActivity.startActivity(this)
        }
    }

    private fun tryToUnlockWithBiometrics() {
        showBiometricDialog(
            executor = executor,
            callback = object :
                BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    // Only the two lockout codes are handled; every other error code, such as a
                    // cancel, falls through and leaves PIN entry open.
                    when (errorCode) {
                        // A temporary lockout also hides the biometric button for the rest of this
                        // instance's life.
                        BiometricPrompt.ERROR_LOCKOUT -> {
                            disableBiometricUnlock()
                            showPinWrongError(getString(R.string.biometric_didnt_work))
                            this@CheckPinCodeActivity.toast(errString.toString())
                        }
                        BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                            disableBiometricUnlock()
                            showPinWrongError(getString(R.string.biometric_didnt_work))
                            this@CheckPinCodeActivity.toast(errString.toString())
                        }
                    }
                }

                // A successful scan counts as an unlock, just like a correct PIN, with its own
                // unlock type.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    proceedWithCorrectPin(UserUnlockType.BIOMETRIC)
                }

                override fun onAuthenticationFailed() {
                }
            },
            title = getString(R.string.biometric_dialog_title),
            desc = getString(R.string.biometric_dialog_desc),
            negativeButtonText = getString(R.string.cancel)
        )
    }

    private fun disableBiometricUnlock() {
        binding.layoutPinInput.buttonBiometric.visibility = View.GONE
        biometricsAvailable = false
    }

    private val isBiometricsStillAvailable: Boolean
        get() = isBiometricsAvailable() && biometricsAvailable

    private val isBiometricsEnabled: Boolean
        get() = sharedPreferencesService.isBiometricUnlockAvailable()

    /**
     * Trims the last digit before the base updates the UI; dropLast on an empty string returns an
     * empty string.
     */
    override fun removeCharacter() {
        pinCode = pinCode.dropLast(1)
        super.removeCharacter()
    }

    /**
     * With an empty PIN the remove button is hidden and the biometric button may return; with any
     * digit entered, biometric unlock is hidden.
     */
    override fun syncRemoveButton() {
        when {
            pinCode.isEmpty() -> {
                binding.layoutPinInput.buttonRemoveCharacter.visibility = View.GONE
                if (isBiometricsStillAvailable) {
                    binding.layoutPinInput.buttonBiometric.visibility = View.VISIBLE
                }
            }
            else -> {
                binding.layoutPinInput.buttonRemoveCharacter.visibility = View.VISIBLE
                binding.layoutPinInput.buttonBiometric.visibility = View.GONE
            }
        }
    }

    /**
     * The haptic feedback fires even when the PIN is already full and the press is ignored.
     */
    override fun numberButtonClicked(value: Int) {
        binding.layoutPinInput.root.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY
        )

        if (pinCode.length >= pinLength) {
            return
        }

        // A new digit clears the previous wrong-PIN message.
        hidePinWrongError()

        if (pinCode.length < pinLength) {
            pinCode += value
        }

        // Validation runs as soon as the final digit lands, before super is called, so on a wrong
        // PIN super already sees an empty pinCode.
        if (pinCode.length == pinLength) {
            onPinCodeSet()
        }

        super.numberButtonClicked(value)
    }

    /**
     * Draws the PIN dots. For example, with pinLength 4 and 1 digit entered, the first dot is
     * selected and the last 3 are not.
     */
    override fun syncPinCharacters() {
        when {
            pinCode.isEmpty() -> {
                clearPinCharacters()
            }
            pinCode.length == pinLength -> {
                pinCodeCharacterViews.forEach {
                    it.setImageDrawable(selectedPinCharacter)
                }
            }
            else -> {
                pinCodeCharacterViews
                    .take(pinCode.length)
                    .forEach { characterView ->
                        characterView.setImageDrawable(selectedPinCharacter)
                    }
                pinCodeCharacterViews
                    .takeLast(pinLength - pinCode.length)
                    .forEach { characterView ->
                        characterView.setImageDrawable(notSelectedPinCharacter)
                    }
            }
        }
    }

    private fun onPinCodeSet() {
        // Plain string equality against the stored PIN.
        if (pinCode == sharedPreferencesService.getPinCode()) {
            proceedWithCorrectPin(UserUnlockType.WITH_PIN)
        } else {
            // Clears the input first so the next attempt starts from an empty dial.
            clearPinCharacters()
            pinCode = ""

            showPinWrongError(getString(R.string.pin_is_wrong))
            // The counter lives in preferences, so it survives restarts, and it is checked
            // straight after the increment.
            sharedPreferencesService.incrementIncorrectPinInputs()

            if (sharedPreferencesService.getIncorrectPinInputs() >= maxWrongPinEntries) {
                logout()
            }
        }
    }

    /**
     * Shared success path for the PIN and biometric unlocks.
     */
    private fun proceedWithCorrectPin(unlockType: UserUnlockType) {
        trackMixpanelWithParams(
            "user_unlocked", mapOf(
                "unlock_type" to unlockType.unlockType
            )
        )
        sharedPreferencesService.setTimeWhenAppWasUnlocked()
        sharedPreferencesService.setPinCodeValidatedForThisSession(true)

        // Resets the counter so earlier wrong attempts don't count toward a later lock.
        sharedPreferencesService.resetIncorrectPinInputs()

        // As the task root there is no screen underneath, so MainActivity is started fresh;
        // otherwise finishing reveals the activity beneath.
        val isTaskRoot = this.isTaskRoot
        if (isTaskRoot) {
            cleanStart(MainActivity::class.java)
        } else {
            finish()
        }
    }

    /**
     * Back sends the whole task to the background instead of finishing, so the lock cannot be
     * dismissed with back.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    /**
     * Returns false so this screen is not itself put behind the PIN lock.
     */
    override fun shouldBeLockedWithPinCode(): Boolean = false

    override fun getLayoutPinInputView(): LayoutPinInputBinding =
        binding.layoutPinInput

    override fun getLayoutPinValidationView(): LayoutPinValidationBinding =
        binding.layoutPinValidation

    private fun resetScreen() {
        this.clearPinCharacters()
        this.pinCode = ""
        hidePinWrongError()
    }

    /**
     * After a state restore, any partly entered digits are dropped and the error message is
     * hidden.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        this.resetScreen()
    }
}
