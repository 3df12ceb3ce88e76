/*
 * Runs a two-step PIN setup: the user types a PIN and then types it again, and only a matching
 * second entry is saved. Keypad events arrive through overridden superclass hooks
 * (numberButtonClicked, removeCharacter, syncRemoveButton, syncPinCharacters), and each hook sends
 * the change to pinCode or pinCodeConfirmation depending on isConfirmingPin. Reaching pinLength
 * digits in the first step switches the screen to confirmation. A mismatch resets everything to
 * step one and shows an error. On a match the session is marked unlocked, the PIN is stored, and
 * the flow moves on to biometric setup or the main screen.
 */
package com.belmelin.main.ui._03_login

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import com.belmeLin.belmeLin.R
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.databinding.ActivitySetPinCodeBinding
import com.belmelin.main.databinding.LayoutPinInputBinding
import com.belmelin.main.databinding.LayoutPinValidationBinding
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.isBiometricsAvailable
import com.belmelin.main.ui._04_main.home.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SetPinCodeActivity : Hilt_SetPinCodeActivity() {

    /**
     * Chooses which string receives digits and deletions: false means the first entry and true
     * means the repeat entry.
     */
    private var isConfirmingPin = false

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySetPinCodeBinding.inflate(layoutInflater) }
    /**
     * The repeat entry, compared with pinCode once it reaches pinLength, and emptied on every
     * reset.
     */
    private var pinCodeConfirmation: String = ""

    override fun getLayoutPinInputView(): LayoutPinInputBinding {
        return binding.layoutPinInput
    }

    override fun getLayoutPinValidationView(): LayoutPinValidationBinding {
        return binding.layoutPinValidation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hide buttons that aren't necessary when setting pin code.
        with(binding) {
            setContentView(root)

            layoutPinInput.buttonForgotPin.visibility = View.GONE
            layoutPinValidation.pinWrongText.text = getString(R.string.pin_codes_different_error)
            layoutPinValidation.enterPinText.visibility = View.GONE
            layoutPinInput.buttonBiometric.visibility = View.GONE
            // The back button stays hidden during step one; onPinCodeSet shows it once
            // confirmation begins.
            back.visibility = View.GONE

            back.setOnClickListener {
                resetBackToPinCode()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Lowers the Espresso idling counter so UI tests can continue once the screen is resumed.
        EspressoIdlingResource.decrement()
    }

    /**
     * Trims the active string before the superclass runs. dropLast on an empty string leaves it
     * empty, so extra presses change nothing.
     */
    override fun removeCharacter() {
        // Remove the last character of the pin currently being entered
        if (isConfirmingPin) {
            pinCodeConfirmation = pinCodeConfirmation.dropLast(1)
        } else {
            pinCode = pinCode.dropLast(1)
        }
        super.removeCharacter()
    }

    override fun syncRemoveButton() {
        // Show the remove button only when there is something to remove
        if (isConfirmingPin) {
            if (pinCodeConfirmation.isEmpty()) {
                binding.layoutPinInput.buttonRemoveCharacter.visibility = View.GONE
            } else {
                binding.layoutPinInput.buttonRemoveCharacter.visibility = View.VISIBLE
            }
        } else {
            if (pinCode.isEmpty()) {
                binding.layoutPinInput.buttonRemoveCharacter.visibility = View.GONE
            } else {
                binding.layoutPinInput.buttonRemoveCharacter.visibility = View.VISIBLE
            }
        }
    }

    /**
     * During confirmation, back returns to step one instead of leaving the screen.
     */
    override fun onBackPressed() {
        if (isConfirmingPin) {
            resetBackToPinCode()
        } else {
            super.onBackPressed()
        }
    }

    override fun numberButtonClicked(value: Int) {
        // Disappear error when user presses a number
        hidePinWrongError()

        // Feedback
        binding.layoutPinInput.root.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

        if (isConfirmingPin) {
            // Ignores digits once the confirmation is full.
            if (pinCodeConfirmation.length >= pinLength) {
                return
            }
            if (pinCodeConfirmation.length < pinLength) {
                pinCodeConfirmation += value
            }
            if (pinCodeConfirmation.length == pinLength) {
                // Example with pinLength 4: pinCode "1234" and confirmation "1243" take the else
                // branch.
                if (pinCodeConfirmation == pinCode) {
                    onConfirmationPinSet()
                } else {
                    resetBackToPinCode()
                    // The error is shown after the reset because resetBackToPinCode calls
                    // hidePinWrongError, which would otherwise hide it again at once.
                    showPinWrongError(getString(R.string.pin_codes_different_error))
                    // Returns early, so super.numberButtonClicked is skipped after a mismatch.
                    return
                }
            }
        } else {
            if (pinCode.length < pinLength) {
                pinCode = pinCode + value
            }
            // onPinCodeSet sets isConfirmingPin before super.numberButtonClicked runs below, so
            // any sync the superclass triggers reads the empty confirmation.
            if (pinCode.length == pinLength) {
                onPinCodeSet()
            }
        }
        super.numberButtonClicked(value)
    }

    override fun syncPinCharacters() {
        if (isConfirmingPin) {
            syncPinCharactersForString(pinCodeConfirmation)
        } else {
            syncPinCharactersForString(pinCode)
        }
    }

    /**
     * Example with pinLength 4 and "12": the first two views show selected and the last two show
     * not selected.
     */
    private fun syncPinCharactersForString(pinCodeString: String) {
        // Clear all pin characters if empty, select all of them if full
        if (pinCodeString.isEmpty()) {
            clearPinCharacters()
        } else if (pinCodeString.length == pinLength) {
            for (pinCodeCharacterView in pinCodeCharacterViews) {
                pinCodeCharacterView.setImageDrawable(selectedPinCharacter)
            }
        } else {
            // Set the number of characters the user has typed so far
            for (pinCodeCharacterView in pinCodeCharacterViews.take(pinCodeString.length)) {
                pinCodeCharacterView.setImageDrawable(selectedPinCharacter)
            }
            for (pinCodeCharacterView in pinCodeCharacterViews.takeLast(pinLength - pinCodeString.length)) {
                pinCodeCharacterView.setImageDrawable(notSelectedPinCharacter)
            }
        }
    }

    private fun onPinCodeSet() {
        // Switch to confirming pin
        binding.pinCodeTitle.text = getString(R.string.pin_code_step2_title)
        binding.pinCodeDesc.text = getString(R.string.pin_code_step2_desc)
        clearPinCharacters()
        binding.back.visibility = View.VISIBLE
        isConfirmingPin = true
    }

    private fun resetBackToPinCode() {
        // Reset everything
        binding.pinCodeTitle.text = getString(R.string.pin_code_step1_title)
        binding.pinCodeDesc.text = getString(R.string.pin_code_step1_desc)
        clearPinCharacters()
        isConfirmingPin = false
        pinCode = ""
        pinCodeConfirmation = ""
        binding.back.visibility = View.GONE
        binding.layoutPinInput.buttonRemoveCharacter.visibility = View.GONE
        hidePinWrongError()
    }

    private fun onConfirmationPinSet() {
        // Clears the failed-attempt count and marks the session as unlocked along with the unlock
        // time, then stores the confirmed PIN.
        sharedPreferencesService.resetIncorrectPinInputs()

        sharedPreferencesService.setPinCodeValidatedForThisSession(true)
        sharedPreferencesService.setTimeWhenAppWasUnlocked()
        sharedPreferencesService.savePinCode(pinCodeConfirmation)

        // The next step depends on whether biometrics are available. cleanStart is used only for
        // the main screen.
        if(isBiometricsAvailable()) {
            SetBiometricActivity.startActivity(this)
        }
        else {
            cleanStart(MainActivity::class.java)
        }
    }

    /**
     * Neither entry nor the step flag is written to the bundle here, so a restored screen starts
     * over at step one.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        resetBackToPinCode()
    }
}
