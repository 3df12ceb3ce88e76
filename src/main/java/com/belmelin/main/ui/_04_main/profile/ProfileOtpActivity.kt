/*
 * Runs the screen where a one-time code is entered for profile verification. onCreate reads the
 * channel flag and target number from the launching Intent, then builds the UI and wires the code
 * field. A completed code goes to the view model, and its uiState flow, collected while resumed in
 * onObserver, decides whether to relaunch the screen, close it, or show an error. The resend line
 * has two tappable ranges: one asks the view model for a new SMS code, and the other returns to
 * ProfileVerificationActivity with selectedAccount, as Back does.
 */
package com.belmelin.main.ui._04_main.profile

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityEnterOtpVerificationBinding
import com.belmelin.main.ui.custom_ui.SimpleClickableSpan
import com.belmelin.main.viewModels.ProfileOtpViewModel
import dagger.hilt.android.AndroidEntryPoint
import `in`.aabhasjindal.otptextview.OTPListener
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileOtpActivity : Hilt_ProfileOtpActivity(null) {

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the binding must only be read from one thread,
     * here the main thread.
     */
    private val binding: ActivityEnterOtpVerificationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEnterOtpVerificationBinding.inflate(layoutInflater)
    }

    private val viewModel: ProfileOtpViewModel by viewModels()

    private var isEmail = false

    private var phoneNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        hideActionBar()

        // The extras are read before initUi, because the phone text is built from phoneNumber.
        isEmail = intent.getBooleanExtra("isEmail", false)
        phoneNumber = intent.getStringExtra("verificationField").toString()

        initUi(isEmail)
        setListeners()
    }


    private fun initUi(isEmail: Boolean) {
        binding.apply {
            otpView.requestFocusOTP()
            imageViewOtpBackground.setImageResource(
                if (isEmail) R.drawable.bg_verification_email_lock else R.drawable.bg_verification_phone_lock
            )
            // The email flow leaves the info text empty. The phone flow puts the number into the
            // string resource and renders it as HTML.
            textViewOtpInfo.text =
                if (isEmail) "" else Html.fromHtml(getString(R.string.text_verification_phone_number, phoneNumber))
            spanToString()
        }
    }


    private fun setListeners() {
        binding.apply {
            otpView.otpListener = object : OTPListener {
                override fun onInteractionListener() {
                    // Any edit hides an error that is showing, so a retry starts from a clean
                    // state.
                    if (textViewOtpError.isVisible) {
                        textViewOtpError.isVisible = false
                    }
                }

                override fun onOTPComplete(otp: String) {
                    // This fires once the full code has been entered. The result comes back
                    // through uiState in onObserver, not from this call.
                    viewModel.verifyMobileToken(otp)
                }
            }
            imageViewOtpClose.setOnClickListener { finish() }
        }
    }

    private fun spanToString() {
        val linkInfo = getString(R.string.text_resend_sms_code_info)
        val spannableString = SpannableString(linkInfo)

        val clickableSpan1 = SimpleClickableSpan {
            viewModel.requestSmsToken()
        }

        val clickableSpan2 = SimpleClickableSpan {

            Intent(this, ProfileVerificationActivity::class.java)
                .putExtra("isEmail", false)
                .putExtra("selectedAcouunt", selectedAccount)
                .also { startActivity(it) }

            finish()
        }

        val resend = getString(R.string.text_resend_sms_code)
        // Each phrase must occur inside the info string, and its span covers start up to start
        // plus length. For example, with info "Didn't get it? Resend code" and phrase "Resend
        // code", start1 is 15 and end1 is 26.
        val start1 = linkInfo.indexOf(resend)
        val end1 = start1 + resend.length

        spannableString.setSpan(clickableSpan1, start1, end1, SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start1, end1, SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#359EAD")),
            start1,
            end1,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The second range is found the same way but gets its own click handler.
        val changeNumber = getString(R.string.text_resend_change_number)
        val start2 = linkInfo.indexOf(changeNumber)
        val end2 = start2 + changeNumber.length

        spannableString.setSpan(clickableSpan2, start2, end2, SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#359EAD")),
            start2,
            end2,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start2, end2, SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.textViewResendActions.text = spannableString
        binding.textViewResendActions.setLinkTextColor(ContextCompat.getColor(this, R.color.sea2))
        // LinkMovementMethod passes taps on to the clickable spans. Without it, the links are
        // styled but do nothing.
        binding.textViewResendActions.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onObserver() {
        super.onObserver()
        lifecycleScope.launch {
            // Collection runs only while the activity is resumed. It is cancelled on pause and
            // starts again on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    it.apply {
                        // The flags are checked in a fixed order: an SMS resend comes before
                        // verification success, which comes before failure. The relaunch reuses
                        // the current intent, so the new instance gets the same extras.
                        if (isSmsRequestCompleted) {
                            // Restart this screen for the newly requested code
                            finish()
                            startActivity(intent)
                        } else if (isVerifiedCompleted) {
                            finish()
                        } else if (isVerificationFailed) {
                            binding.otpView.showError()
                            binding.textViewOtpError.isVisible = true
                        }
                    }
                }
            }
        }
    }


    override fun onBackPressed() {
        // Navigates the same way as the change-number span: it opens ProfileVerificationActivity
        // with selectedAccount and closes this screen.
        Intent(this, ProfileVerificationActivity::class.java)
            .putExtra("isEmail", false)
            .putExtra("selectedAcouunt", selectedAccount)
            .also { startActivity(it) }
        finish()
    }
}
