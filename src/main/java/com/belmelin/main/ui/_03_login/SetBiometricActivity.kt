/*
 * Offers to turn on biometric unlock: one button runs the system biometric prompt, the other skips
 * it. Skipping and a successful scan both end in finishThisActivity. When the screen was opened
 * from settings, that method returns to the caller; otherwise it starts MainActivity through
 * cleanStart. A successful scan first records in preferences that biometric unlock is available
 * and that the PIN counts as validated for this session.
 */
package com.belmelin.main.ui._03_login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivitySetBiometricBinding
import com.belmelin.main.shared.showBiometricDialog
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.ui._04_main.home.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor

@AndroidEntryPoint
class SetBiometricActivity : Hilt_SetBiometricActivity(null) {

    private lateinit var executor: Executor
    private val binding: ActivitySetBiometricBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySetBiometricBinding.inflate(layoutInflater)
    }
    private var isFromSettings = false

    companion object {
        /**
         * isFromSettings defaults to false, which routes the exit to MainActivity.
         */
        fun startActivity(activity: Activity, isFromSettings: Boolean = false) {
            val intent = Intent(activity, SetBiometricActivity::class.java)
            intent.putExtra("IS_FROM_SETTINGS", isFromSettings)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Main-thread executor, so the prompt callbacks can show toasts and start activities
        // directly.
        executor = ContextCompat.getMainExecutor(this)

        isFromSettings = intent.getBooleanExtra("IS_FROM_SETTINGS", false)


        binding.setBiometricsButton.setOnClickListener {
            setBiometrics()
        }

        binding.skipBiometricsButton.setOnClickListener {
            finishThisActivity()
        }
    }

    private fun finishThisActivity() {
        if (isFromSettings) {
            this@SetBiometricActivity.finish()
        } else {
            this@SetBiometricActivity.cleanStart(MainActivity::class.java)
        }
    }

    private fun setBiometrics() {
        showBiometricDialog(
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // Only lockout errors are shown; cancellation and other errors close the
                    // prompt silently and leave the user on this screen.
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                        toast(errString.toString())
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {

                    sharedPreferencesService.setBiometricUnlockAvailable(true)
                    sharedPreferencesService.setPinCodeValidatedForThisSession(true)
                    // Also clears the wrong-PIN counter, so a successful scan wipes earlier failed
                    // PIN attempts.
                    sharedPreferencesService.resetIncorrectPinInputs()

                    finishThisActivity()
                }

                // A rejected scan is ignored here, and the prompt stays open for another try.
                override fun onAuthenticationFailed() {
                }
            },
            getString(R.string.biometric_dialog_title),
            getString(R.string.biometric_dialog_desc),
            getString(R.string.cancel)
        )
    }

    /**
     * Reports to the base class that this screen is not guarded by the PIN lock.
     */
    override fun shouldBeLockedWithPinCode() = false
}
