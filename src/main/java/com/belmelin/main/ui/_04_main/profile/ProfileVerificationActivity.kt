/*
 * Collects an email address or a mobile number for an account, chosen by the boolean "isEmail"
 * extra. onCreate reads the extras, shows the matching artwork, header and field, and wires the
 * listeners. Tapping the mobile field opens PhoneNumberActivity, and the number it returns fills
 * the field. Continue sends the mobile value to the view model. onObserver then watches uiState
 * and either opens ProfileOtpActivity and finishes, or shows an error that disables Continue until
 * a new number is picked.
 */
package com.belmelin.main.ui._04_main.profile

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityUserVerificationEditBinding
import com.belmelin.main.ui._08_appointments.confirmation.PhoneNumberActivity
import com.belmelin.main.viewModels.ProfileVerificationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileVerificationActivity : Hilt_ProfileVerificationActivity(null) {
    /**
     * The binding is inflated on first access, which is setContentView in onCreate. No locking is
     * needed because it is only touched from UI callbacks.
     */
    private val binding: ActivityUserVerificationEditBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUserVerificationEditBinding.inflate(layoutInflater)
    }
    private var isEmail: Boolean = false

    private val viewModel: ProfileVerificationViewModel by viewModels()
    private var accountId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        hideActionBar()

        isEmail = intent.getBooleanExtra("isEmail", false)
        // The key must match the caller's spelling exactly. If the extras are missing, the account
        // id is 0 and isEmail is false, so the mobile layout is shown.
        accountId = intent.getIntExtra("selectedAcouunt", 0)

        initUiElements(isEmail)
        setListeners()
    }

    private fun initUiElements(isEmail: Boolean) {
        val redId = if (isEmail) {
            R.drawable.bg_verification_email
        } else {
            R.drawable.bg_verification_phone
        }
        binding.imageViewVerificationBackground.setImageResource(redId)
        binding.textViewVerificationHeader.setText(getString(if (isEmail) R.string.text_enter_email_address else R.string.text_enter_mobile_number))

        binding.editTextProfileEmailVerification.isVisible = isEmail
        binding.editTextProfileMobileVerification.isVisible = !isEmail
    }

    private fun setListeners() {
        binding.imageViewVerificationClose.setOnClickListener { onBackPressed() }

        binding.buttonVerificationBack.setOnClickListener { onBackPressed() }

        binding.editTextProfileMobileVerification.field.setOnClickListener {
            mobileRequestCallback.launch(Intent(this, PhoneNumberActivity::class.java))
        }

        binding.buttonVerificationContinue.setOnClickListener {
            val value = binding.editTextProfileMobileVerification.field.text.toString()

            // The result is not returned here. The outcome arrives through uiState, collected in
            // onObserver.
            viewModel.updateUserMobile(accountId, value)
        }
    }

    // Receives the phone number picked in PhoneNumberActivity
    private val mobileRequestCallback = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Only a RESULT_OK that carries a non-null "phone_data" string changes the field. A
            // cancelled pick leaves the previous value and any error state as they are.
            result.data?.getStringExtra("phone_data")?.let {
                binding.editTextProfileMobileVerification.text = it
                // This is the only shown path that re-enables Continue after showErrorUi disabled
                // it.
                clearErrorUi()
            }
        }
    }



    override fun onObserver() {
        super.onObserver()

        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED, so it continues while the
            // activity is stopped and ends only on destroy.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiState.collect {
                    if (it.isSmsRequestSuccess){
                        startActivity(
                            Intent(this@ProfileVerificationActivity, ProfileOtpActivity::class.java)
                                .putExtra("verificationField", binding.editTextProfileMobileVerification.text.toString())
                        )
                        // Finishing removes this screen, so going back from the OTP screen skips
                        // it.
                        finish()
                    }else if (it.isSmsRequestFailed){
                        // A null or empty server message falls back to the generic string.
                        showErrorUi(if (it.errorMessage.isNullOrEmpty()) getString(R.string.something_wrong) else it.errorMessage)
                    }
                }
            }
        }
    }

    private fun clearErrorUi() {
        binding.textViewVerificationError.isVisible = false
        binding.buttonVerificationContinue.alpha = 1f
        binding.buttonVerificationContinue.isClickable = true
    }

    private fun showErrorUi(errorMsg: String) {
        binding.textViewVerificationError.isVisible = true
        binding.textViewVerificationError.text = errorMsg
        // Half alpha and non-clickable together mark Continue as disabled. clearErrorUi undoes
        // both.
        binding.buttonVerificationContinue.alpha = 0.5f
        binding.buttonVerificationContinue.isClickable = false
    }

}
