/*
 * Submits insurance card data passed in through the intent and then confirms the result to the
 * user. onCreate reads the target account, the health id and an optional premium flag, and adapts
 * the header for sub-accounts. onResume sends the data through the view model. On success it marks
 * the account's insurance data complete, starts the card image upload and shows a confirmation
 * dialog; that dialog's OK logs analytics events and clean-starts the next screen. A failure
 * either offers support (HTTP 405) or shows a toast and closes.
 */
package com.belmelin.main.ui._04_main.add_insurance

import android.os.Bundle

import androidx.activity.viewModels

import com.belmelin.main.databinding.ActivityFinalizeCameraReadOutBinding
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.shared.data._99_others_and_helpers.responses.InsuranceCardData
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.isHttpErrorWithCode
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.ui.BaseActivity
import com.belmelin.main.ui._01_start.LoadingActivity
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._98_settings.SupportActivity
import com.belmelin.main.viewModels.FinalizeCameraReadOutViewModel

import com.belmeLin.belmeLin.R

import dagger.hilt.android.AndroidEntryPoint

import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class FinalizeCameraReadOutActivity :
    Hilt_FinalizeCameraReadOutActivity("InsuranceCameraReadOutFinalize") {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFinalizeCameraReadOutBinding.inflate(
            layoutInflater
        )
    }
    private val viewModel: FinalizeCameraReadOutViewModel by viewModels()
    private var accountId = -1
    private var healthId = -1
    /**
     * Stays null when the intent lacks the extra, so the request can tell "not given" apart from
     * false.
     */
    private var optedForPremiumBenefits: Boolean? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        title = getString(R.string.add_insurance_readout_title)
        enableBack()
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        // Missing extras fall back to the signed-in user's ids, which makes the screen treat the
        // main account as the target.
        accountId = intent.getIntExtra(
            "mUserId", sharedPreferencesService.userId()
        )
        healthId = intent.getIntExtra(
            "healthId", sharedPreferencesService.userHealthId()
        )
        if (intent.hasExtra("optedForPremiumBenefits")) {
            optedForPremiumBenefits =
                intent.getBooleanExtra(
                    "optedForPremiumBenefits",
                    false
                )
        }
        if (isSubAccountRelated()) {
            binding.headerTextView.text = getString(R.string.add_insurance_desc_subaccount)
        }
    }
    
    /**
     * Runs on every resume, so the request is sent each time the activity comes to the front.
     * Without card data there is nothing to submit, so it toasts and closes.
     */
    override fun onResume() {
        super.onResume()
        val insuranceCardData =
            intent.getParcelableExtra<InsuranceCardData>("insuranceCardData")
        if (insuranceCardData == null) {
            toast(R.string.something_wrong)
            finish()
            return
        }
        subscriptions.add(
            viewModel.addPublicInsurance(accountId, insuranceCardData!!, optedForPremiumBenefits).prepare()
                .subscribe({
                    // On success, in order: track, mark this account's insurance data complete,
                    // start the image upload, then show the dialog with the partner flag and
                    // insurance id from the card data.
                    trackMixpanel("insurance_details_GKV_indicated")
                    sharedPreferencesService.setInsuranceDataCompleted(accountId)
                    viewModel.uploadInsuranceCardImages(
                        accountId,
                        healthId,
                        insuranceCardData
                    )
                    showConfirmationDialog(insuranceCardData.isPartner, insuranceCardData.insuranceId)
                }) { throwable: Throwable ->
                    handleInsuranceUpdateError(throwable)
                })
    }
    
    private fun showConfirmationDialog(isPartner: Boolean, insuranceId: Int) {
        val title: Int
        val body: Int
        
        // Partners get the valid-partner title with the partner text; everyone else gets the
        // not-partner pair.
        if (isPartner) {
            title = R.string.insurance_confirmation_valid_partner_title
            body = R.string.insurance_confirmation_gkv_partner_text
        } else {
            title = R.string.insurance_confirmation_gkv_not_partner_title
            body = R.string.insurance_confirmation_gkv_not_partner_text
        }
    
        showSimpleDialog(title, body, R.string.ok, {
            trackMixpanelWithParams("insurance_added", mapOf("insurance_type" to "GKV"))
            // Braze receives ins_type 1 together with the insurance id and the partner flag as
            // is_premium.
            trackBraze("ins_added", mapOf("ins_type" to 1, "ins_id" to insuranceId, "is_premium" to isPartner))
            // Sub-account flows go to MainActivity; the main account goes through LoadingActivity.
            cleanStart(if (isSubAccountRelated()) MainActivity::class.java else LoadingActivity::class.java)
        })
    }
    
    /**
     * True whenever the target account differs from the stored user id, e.g. accountId 42 against
     * userId 7; this changes the header text and the screen opened after confirmation.
     */
    private fun isSubAccountRelated(): Boolean = accountId != sharedPreferencesService.userId()
    
    private fun handleInsuranceUpdateError(throwable: Throwable) {
        logThrowable(throwable)
        // An HTTP 405 shows a dialog whose second button opens SupportActivity, and the screen
        // stays open; any other error shows a toast and finishes.
        if (throwable.isHttpErrorWithCode(405)) {
            showSimpleDialog(
                R.string.add_insurance_error_medical_case_attached_title,
                R.string.add_insurance_error_medical_case_attached_text,
                R.string.ok,
                null,
                R.string.contact_support_2
            ) { start(SupportActivity::class.java) }
        } else {
            val errorMessage: String = getString(R.string.something_wrong)
            toast(errorMessage)
            finish()
        }
    }
}
