/*
 * Shows the payment step for redeeming a prescription through a same-day delivery pharmacy, which
 * needs the data privacy consent, a phone number and, when offered, a payment method. onCreate
 * reads the pharmacy, prescription and address from the intent and asks the view model for pricing
 * and payment options. onObserver turns each uiState into loading, the filled price card, the
 * result screen or an error toast. The redeem button, the privacy toggle and the payment option
 * adapter all read the same fields, selectedPaymentOption and isPaymentSelectionMust, to decide
 * the button colour and whether a click sends the redeem request.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.lifecycleScope
import com.belmeLin.belmeLin.R
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.MyApplication
import com.belmelin.main.databinding.ActivitySameDayDeliveryPaymentBinding
import com.belmelin.main.shared.data.AddressRequest
import com.belmelin.main.shared.data.DeliveryAddress
import com.belmelin.main.shared.data.PaymentOptions
import com.belmelin.main.shared.data.SameDayDeliveryPharmacy
import com.belmelin.main.shared.data.SameDayDeliveryRedeemRequest
import com.belmelin.main.shared.data.SameDayPricingInfo
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.extensions.getWebViewUrl
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.ui._08_appointments.confirmation.PhoneNumberActivity
import com.belmelin.main.ui._12_webviews.WebViewActivity
import com.belmelin.main.viewModels.SameDayDeliveryPaymentViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SameDayDeliveryPaymentActivity : Hilt_SameDayDeliveryPaymentActivity("PrescriptionDelivery") {

    /**
     * Inflated on first access without synchronisation, so it must only be touched from the main
     * thread; setContentView in onCreate is normally that first access.
     */
    @VisibleForTesting
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySameDayDeliveryPaymentBinding.inflate(layoutInflater)
    }

    private val viewModel: SameDayDeliveryPaymentViewModel by viewModels()

    private var pharmacy: SameDayDeliveryPharmacy? = null
    /**
     * Internal so tests can set it; it is read again after a successful redeem and passed on to
     * the result screen.
     */
    internal var prescription: Prescription? = null
    private var deliveryAddress: DeliveryAddress? = null
    private var selectedDeliveryPharmacyId: Int = -1
    /**
     * Holds the paymentOptionId of the tapped option, or -1 while none is chosen or the tapped
     * option had no id; -1 is sent to the server as a null payment method.
     */
    private var selectedPaymentOption: Int = -1
    /**
     * True only after setPaymentOptionAdapter received a non-empty list; while false, the redeem
     * click ignores selectedPaymentOption.
     */
    private var isPaymentSelectionMust: Boolean = false

    private val adapter = SameDayDeliveryPaymentOptionsAdapter()

    /**
     * Registered as a field initializer so it exists before the activity is started, which the
     * result API requires.
     */
    private val phoneCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            MyApplication.ddLogger.i(
                "Setting phone for prescription delivery: resultCode is ${result.resultCode}, passed phone is ${
                    result
                    .data?.getStringExtra(
                        "phone_data"
                    )
                }"
            )
            // A cancelled or failed result yields null, so the current phone text is kept.
            val phone = if (result.resultCode != Activity.RESULT_OK) null
            else result.data?.getStringExtra("phone_data")
            if (phone != null) {
                // A blank returned number also leaves the field unchanged rather than clearing it.
                if (phone.isNotBlank())
                    binding.phoneEditText.text = phone
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EspressoIdlingResource.increment()
        // Initialize UI elements
        title = getString(R.string.delivery_pharmacy_title)
        // The listeners set up here read pharmacy, prescription and the payment fields only when
        // clicked, so setting them up before the intent extras are read is harmless.
        initDataPrivacyLink()
        initRedeemButton()
        // Get data from intent
        pharmacy = intent.getParcelableExtra("sameDayDeliveryPharmacy")
        // Missing extras leave these null; the ids then fall back to -1 in the payment info
        // request and in the redeem request.
        prescription = intent.getParcelableExtra("prescriptionInfo")
        deliveryAddress = intent.getParcelableExtra("updatedAddress")
        // Request delivery payment infos
        viewModel.getDeliveryPaymentInfos(
            prescriptionId = prescription?.id ?: -1,
            pharmacyId = pharmacy?.id ?: -1
        )
        // Initialize phone number field
        binding.phoneEditText.field.setOnClickListener {
            // The number comes back through phoneCallback, which may overwrite what onResume
            // pre-filled.
            phoneCallback.launch(Intent(this, PhoneNumberActivity::class.java))
        }
        enableBack()
        // Initialize shipping address
        initShippingAddressLink(deliveryAddress)

    }

    /**
     * Fills the price card from pricing data; internal so tests can call it directly.
     */
    @VisibleForTesting
    internal fun fillPrescriptionInfoData(
        pricingInfo: SameDayPricingInfo,
    ) {
        // Starts true when the total or the item list is missing, and the loop below can only
        // switch it on, never off. For example, with two items priced "5,00" and "" the second
        // sets it, and the block at the end hides the first item's price again.
        var shouldHideTotalPrices = pricingInfo.totalPrice.isNullOrEmpty() || pricingInfo.pricingItems.isNullOrEmpty()
        binding.cardMedicineDelivery.apply {
            this.imageViewSameDayIcon.visibility = View.VISIBLE
            this.textViewShipping.text = "Apotheken-Lieferkosten"
            this.textViewShipping.setTextColor(getColor(R.color.black))
            this.textViewShippingPriceNum.setTextColor(getColor(R.color.black))
            this.textViewTotalPriceTitle.text = "Voraussichtliche Kosten"
            this.textViewTotalPriceTitle.setTextSize(18f)
            this.textViewTotalPriceNum.setTextSize(18f)
            this.textViewDeliveryTime.visibility = View.VISIBLE
            this.textViewDeliveryTime.text = pharmacy?.deliveryTime
        }
        binding.containerRoot.visibility = View.VISIBLE
        // Only the first three items have rows in the card; items at index 3 or higher are skipped
        // without being shown.
        pricingInfo.pricingItems?.forEachIndexed { index, pricingItemInfo ->
            when (index) {
                0 -> {
                    binding.cardMedicineDelivery.apply {
                        groupFirstMedicine.visibility = View.VISIBLE
                        textViewFirstMedicineName.text = pricingItemInfo.name
                        if (!pricingItemInfo.price.isNullOrEmpty()) {
                            textViewFirstMedicinePrice.visibility = View.VISIBLE
                            textViewFirstMedicinePrice.text = pricingItemInfo.price
                        } else {
                            shouldHideTotalPrices = true
                        }
                    }
                }

                1 -> {
                    binding.cardMedicineDelivery.apply {
                        groupSecondMedicine.visibility = View.VISIBLE
                        textViewSecondMedicineName.text = pricingItemInfo.name
                        if (!pricingItemInfo.price.isNullOrEmpty()) {
                            textViewSecondMedicinePrice.visibility = View.VISIBLE
                            textViewSecondMedicinePrice.text = pricingItemInfo.price
                        } else {
                            shouldHideTotalPrices = true
                        }
                    }
                }

                2 -> {
                    binding.cardMedicineDelivery.apply {
                        groupThirdMedicine.visibility = View.VISIBLE
                        textViewThirdMedicineName.text = pricingItemInfo.name
                        if (!pricingItemInfo.price.isNullOrEmpty()) {
                            textViewThirdMedicinePrice.visibility = View.VISIBLE
                            textViewThirdMedicinePrice.text = pricingItemInfo.price
                        } else {
                            shouldHideTotalPrices = true
                        }
                    }
                }
            }
        }
        // Any missing price hides every item price and the whole price group, so a partial price
        // list is never shown.
        if (shouldHideTotalPrices) {
            binding.cardMedicineDelivery.textViewFirstMedicinePrice.visibility = View.GONE
            binding.cardMedicineDelivery.textViewSecondMedicinePrice.visibility = View.GONE
            binding.cardMedicineDelivery.textViewThirdMedicinePrice.visibility = View.GONE
            binding.cardMedicineDelivery.groupPrices.visibility = View.GONE
        } else {
            // The total gets a superscript two appended after a space; the shipping cost is shown
            // as received, even if null.
            binding.cardMedicineDelivery.textViewTotalPriceNum.text =
                "${pricingInfo.totalPrice} \u00B2"
            binding.cardMedicineDelivery.textViewShippingPriceNum.text = pricingInfo.shippingCosts
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so data is reloaded for the currently selected account whenever
        // the screen returns to the foreground.
        viewModel.loadDataFor(selectedAccount)
        // A new subscription is added on each resume, into the subscriptions collection that this
        // activity uses.
        subscriptions.add(
            viewModel.deliveryAddress.prepare().subscribe({ address ->
                if (binding.phoneEditText.text.isNullOrEmpty()) {
                    // Pre-fills only an empty field, so a number typed by the user or picked
                    // through phoneCallback is not overwritten.
                    binding.phoneEditText.text = address.phoneNumber ?: ""
                }
            }, {
                logThrowable(error = it)
            })
        )
    }

    private fun initDataPrivacyLink() {
        val userPrivacyString = SpannableStringBuilder().apply {
            append(getString(R.string.prescription_privacy_policy_description))
            append(" ")
            val privacyPolicyString = SpannableString(
                getString(R.string.prescription_delivery_privacy_policy_more)
            ).apply {
                // Underlines characters 4 through 22 of the second string only; that resource text
                // must be at least 23 characters long or setSpan throws.
                this.setSpan(
                    UnderlineSpan(),
                    4,
                    23,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            append(privacyPolicyString)
        }

        binding.textViewAcceptInfo.text = userPrivacyString
        // The whole text view is the click target, not just the underlined part.
        binding.textViewAcceptInfo.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", getWebViewUrl(this, "https://www.praxis-online.example/datenschutz/"))
            intent.putExtra("title", getString(R.string.acceptance))
            startActivity(intent)
        }
    }

    private fun initShippingAddressLink(deliveryAddress: DeliveryAddress?) {
        binding.apply {
            // With a missing pharmacy or address these templates show the text "null" in place of
            // each missing part.
            textViewHeaderSender.text = "Versender: ${pharmacy?.name}"
            textViewPharmacyAddress.text = pharmacy?.address
            textViewUserNameInfo.text = "${deliveryAddress?.firstName} ${deliveryAddress?.lastName}"
            textViewUserAddressInfo.text =
                "${deliveryAddress?.street} ${deliveryAddress?.houseNumber}\n${deliveryAddress?.postalCode} ${deliveryAddress?.city}"
        }
    }

    private fun initRedeemButton() {
        // Only recolours the button; the click handler below checks consent and payment again
        // itself, so the grey colour does not block clicks.
        binding.privacyAcceptToggle.setOnCheckedChangeListener { _, isChecked ->
            val isPaymentOptionSelected = (!isPaymentSelectionMust || selectedPaymentOption != -1)
            binding.buttonContinueOnlinePrescription.backgroundTintList =
                ColorStateList.valueOf(
                    getColor(if (isChecked && isPaymentOptionSelected) R.color.sea1 else R.color.grayVeryLight)
                )
        }
        binding.buttonContinueOnlinePrescription.setOnClickListener {
            // Without consent, the toggle is tinted coral and given a click listener that retints
            // it sea or grey on each later tap; that listener stays in place after this click.
            if (!binding.privacyAcceptToggle.isChecked) {
                binding.privacyAcceptToggle.buttonTintList =
                    ColorStateList.valueOf(getColor(R.color.coral))
                binding.privacyAcceptToggle.setOnClickListener {
                    binding.privacyAcceptToggle.buttonTintList =
                        ColorStateList.valueOf(
                            getColor(
                                if (binding.privacyAcceptToggle.isChecked) R.color.sea1
                                else R.color.mediumGrey1
                            )
                        )
                }
            } else if (isPaymentSelectionMust && selectedPaymentOption == -1) {
                // Reached only when payment options were offered and none with an id has been
                // tapped.
                toast("Bitte wählen Sie eine Zahlungsmethode aus")
            } else {
                trackMixpanelWithParams(
                    event = "prescription_redeemed",
                    params = mapOf("pharmacy_type" to "express")
                )
                // The result arrives through uiState in onObserver, where redeemSuccessful opens
                // the result screen.
                viewModel.redeemPrescription(
                    SameDayDeliveryRedeemRequest(
                        prescriptionId = prescription?.id ?: -1,
                        pharmacyId = pharmacy?.id ?: -1,
                        paymentMethod = if (selectedPaymentOption != -1) selectedPaymentOption else null,
                        deliveryAddress = AddressRequest(
                            firstName = deliveryAddress?.firstName,
                            lastName = deliveryAddress?.lastName,
                            streetName = deliveryAddress?.street,
                            streetNum = deliveryAddress?.houseNumber,
                            postalCode = deliveryAddress?.postalCode,
                            city = deliveryAddress?.city,
                        ),
                        patientPhoneNumber = binding.phoneEditText.text,
                    )
                )
            }
        }
    }

    override fun onObserver() {
        super.onObserver()
        lifecycleScope.launch {
            // The branches are checked in order: a loading state wins over everything, and pricing
            // info wins over redeemSuccessful and isError when a state has more than one set.
            viewModel.uiState.collect { state ->
                when {
                    state.isLoading -> {
                        binding.containerRoot.visibility = View.GONE
                        binding.sameDayDeliveryPaymentProgress.visibility = View.VISIBLE
                    }

                    state.sameDayDeliveryPricingInfo != null -> {
                        binding.sameDayDeliveryPaymentProgress.visibility = View.GONE
                        binding.containerRoot.visibility = View.VISIBLE
                        // Each emission carrying pricing info fills the card and rebuilds the
                        // payment options again.
                        fillPrescriptionInfoData(state.sameDayDeliveryPricingInfo.pricing)
                        setPaymentOptionAdapter(state.sameDayDeliveryPricingInfo.paymentOptions)
                    }

                    state.redeemSuccessful -> {
                        val intent = Intent(
                            this@SameDayDeliveryPaymentActivity,
                            PrescriptionDeliveryResultActivity::class.java
                        )
                            .putExtra("isSameDayDelivery", true)
                        // The health id is copied from this activity's own intent, or -1 when it
                        // was not passed in.
                        intent.putExtra("prescriptionIdKey", prescription?.id)
                            .putExtra("prescriptionInfo", prescription)
                            .putExtra(
                                "healthIdKey",
                                getIntent().getIntExtra("healthIdKey", -1)
                            )
                        startActivity(
                            intent
                        )
                        // Closes this screen so going back from the result does not return to the
                        // payment step.
                        finish()
                    }

                    state.isError -> {
                        binding.sameDayDeliveryPaymentProgress.visibility = View.GONE
                        trackMixpanelWithParams(
                            event = "prescription_redeeming_error",
                            params = mapOf("pharmacy_type" to "express")
                        )
                        // Falls back to the generic error string when the state carries no message
                        // or an empty one.
                        val errorMessage =
                            if (state.errorMessage.isNullOrEmpty()) getString(R.string.error_message)
                            else state.errorMessage
                        toast(errorMessage)
                    }
                }

            }
        }
    }

    /**
     * Shows the payment options when there are any and makes choosing one required for redeeming;
     * internal so tests can call it.
     */
    @VisibleForTesting
    internal fun setPaymentOptionAdapter(paymentOptions: List<PaymentOptions>?) {
        if (!paymentOptions.isNullOrEmpty()) {
            isPaymentSelectionMust = true
            binding.recyclerViewPaymentMethod.adapter = adapter
            adapter.paymentOptions = paymentOptions ?: emptyList()
            binding.recyclerViewPaymentMethod.visibility = View.VISIBLE
            binding.textViewPaymentMethod.visibility = View.VISIBLE
            binding.cardMedicineDelivery.apply {
                this.textViewTotalPriceNum.apply {
                    setTypeface(typeface, Typeface.BOLD)
                }
            }
            // An option without an id keeps the button grey and resets the selection to -1, so
            // redeeming stays blocked until an option with an id is tapped.
            adapter.onPaymentOptionClicked = {
                binding.buttonContinueOnlinePrescription.backgroundTintList =
                    ColorStateList.valueOf(
                        getColor(
                            if (binding.privacyAcceptToggle.isChecked && it.paymentOptionId != null) R.color.sea1
                            else R.color.grayVeryLight
                        )
                    )
                selectedPaymentOption = it.paymentOptionId ?: -1
            }
        } else {
            // With no options, redeem proceeds without a payment method, which is sent as null
            // unless an earlier selection is still stored.
            isPaymentSelectionMust = false
        }
    }

}
