/*
 * Confirms that a prescription was sent for delivery. The wording depends on the same-day flag
 * from the intent. The continue button stores a review flag, sets RESULT_OK and forwards ids and
 * the prescription to the next screen. It then closes this one.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityPrescriptionDeliveryResultBinding
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.ui._19_prescription_status.PharmacyRedeemResultActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrescriptionDeliveryResultActivity : Hilt_PrescriptionDeliveryResultActivity(null) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPrescriptionDeliveryResultBinding.inflate(layoutInflater)
    }

    private var isSameDayDelivery: Boolean = false
    /**
     * The "" start value is replaced in onCreate by getStringExtra, which yields null when the
     * extra is absent.
     */
    private var selectedDeliveryPharmacyName: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Null when the extra is missing; it is still forwarded unchanged to the next screen.
        val prescriptionInfo = intent.getParcelableExtra<Prescription>("prescriptionInfo")

        hideActionBar()

        isSameDayDelivery = intent.getBooleanExtra("isSameDayDelivery", false)
        selectedDeliveryPharmacyName = intent.getStringExtra("selectedDeliveryPharmacyNameKey")

        initUi(isSameDayDelivery, prescriptionInfo)
    }

    private fun initUi(isSameDayDelivery: Boolean, prescriptionInfo: Prescription?) {
        if (isSameDayDelivery) {
            binding.textViewDeliveryInfo.text = getString(R.string.text_prescription_send_pharmacy)
            binding.textViewDeliveryDescription.text =
                getString(R.string.text_prescription_delivery_info_mail_phone)
        } else {
            binding.textViewDeliveryInfo.text = getString(
                R.string.online_delivery_result_heading,
                selectedDeliveryPharmacyName
            )
            // The pharmacy name fills two placeholders in the description string.
            binding.textViewDeliveryDescription.text = getString(
                R.string.online_delivery_result_description,
                selectedDeliveryPharmacyName,
                selectedDeliveryPharmacyName
            )
        }

        // Same-day delivery continues to SameDayDeliveryOrderActivity; every other case goes to
        // PharmacyRedeemResultActivity.
        val targetActivity =
            if (isSameDayDelivery) SameDayDeliveryOrderActivity::class.java else PharmacyRedeemResultActivity::class.java

        binding.buttonContinuePrescription.setOnClickListener {
            sharedPreferencesService.putBoolean("shouldDisplayGooglePlayReview", true)
            // Set before finish so the launching screen receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            // Both ids are copied from this intent, with -1 when absent. isOnlinePrescription is
            // always true. isCameFromDeliveryResult equals the same-day flag, so it is false on
            // the redeem path.
            startActivity(
                Intent(this, targetActivity)
                    .putExtra("prescriptionIdKey", intent.getIntExtra("prescriptionIdKey", -1))
                    .putExtra("prescriptionInfo", prescriptionInfo)
                    .putExtra("healthIdKey", intent.getIntExtra("healthIdKey", -1))
                    .putExtra("isOnlinePrescription",true)
                    .putExtra("isCameFromDeliveryResult", isSameDayDelivery)
            )
            // Removes this screen, so pressing back on the next screen skips it.
            finish()
        }

    }
}
