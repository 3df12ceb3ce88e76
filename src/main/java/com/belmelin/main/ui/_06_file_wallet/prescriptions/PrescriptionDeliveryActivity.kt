/*
 * Shows the order screen for sending a prescription to a chosen pharmacy for delivery. It reads
 * the pharmacy and prescription from the starting intent, asks the view model for item prices and
 * the user's delivery data, and fills the layout as view states and Rx streams arrive. onCreate
 * checks the pharmacy id and wires the listeners, onResume subscribes to the phone, name, address
 * and pharmacy streams, and the redeem button sends the order once privacy consent, a valid phone
 * and a prescription id are present. Phone and address edits happen in other activities, and a
 * successful order opens the result screen and closes this one.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.belmeLin.belmeLin.R
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.MyApplication
import com.belmelin.main.databinding.ActivityPrescriptionNewBinding
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.data._06_files.prescription_model.PrescriptionPriceResponse
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.getFromIOThread
import com.belmelin.main.shared.extensions.getWebViewUrl
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.extensions.progress
import com.belmelin.main.shared.extensions.setAllOnClickListener
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.ui._04_main.profile.ProfileActivity
import com.belmelin.main.ui._08_appointments.confirmation.PhoneNumberActivity
import com.belmelin.main.ui._12_webviews.WebViewActivity
import com.belmelin.main.viewModels.PrescriptionDeliveryViewModel
import com.belmelin.main.viewModels.viewState.PrescriptionDeliveryViewState
import retrofit2.HttpException
import java.io.Serializable

class PrescriptionDeliveryActivity : Hilt_PrescriptionDeliveryActivity("PrescriptionDelivery") {

    /**
     * Lazy without locking because of LazyThreadSafetyMode.NONE, so the binding must only be read
     * from the main thread; it is first read by setContentView in onCreate.
     */
    private val binding: ActivityPrescriptionNewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPrescriptionNewBinding.inflate(layoutInflater)
    }
    private val viewModel: PrescriptionDeliveryViewModel by viewModels()

    /**
     * Registered as a field initializer, so it exists before the activity is started, as the
     * result API requires; it runs when PhoneNumberActivity returns.
     */
    private val phoneCallback = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        MyApplication.ddLogger.i("Setting phone for prescription delivery: resultCode is ${result?.resultCode}, passed phone is ${result?.data?.getStringExtra("phone_data")}")

        // Cancelled results, and results without a "phone_data" extra, are ignored and leave the
        // current phone unchanged.
        if (result?.resultCode == AppCompatActivity.RESULT_OK) {
            result.data?.getStringExtra("phone_data")?.let { value ->
                EspressoIdlingResource.increment()
                // The idling counter is lowered on both success and error, so tests do not wait
                // forever; a failure shows a toast and logs the prescription id (-1 when absent)
                // and the address type.
                subscriptions.add(
                    viewModel.setDeliveryPhone(value)
                        .subscribe({ EspressoIdlingResource.decrement() }) { throwable ->
                            EspressoIdlingResource.decrement()
                            toast(R.string.cant_save_delivery_phone_number)
                            logMessage("Cannot set delivery phone: prescriptionId=${intent.getIntExtra("prescriptionIdKey", -1)}, addressType=${viewModel.deliveryAddress.value?.type}, error: ${throwable.message}", 6)
                        }
                )
            }
        }
    }

    /**
     * Updated only by the cheaper-option switch and sent with the redeem request; it stays false
     * unless that switch is shown (prescription type 1) and turned on.
     */
    private var isCheaperAlternativeSelected = false
    /**
     * A value of -1 means no pharmacy was passed, and onCreate then closes the screen.
     */
    var selectedDeliveryPharmacyId = -1
    var selectedDeliveryPharmacyName = ""
    private var selectedDeliveryPharmacyLogo = ""
    /**
     * Null when the intent lacks it; then no item prices are requested and the type-1 section
     * stays hidden.
     */
    var prescription: Prescription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Balanced by the decrement in the selectedPharmacy subscription in onResume.
        EspressoIdlingResource.increment()

        title = getString(R.string.delivery_pharmacy_title)
        initDataPrivacyLink()
        initRedeemButton()

        selectedDeliveryPharmacyId = intent.getIntExtra("selectedDeliveryPharmacy", -1)
        selectedDeliveryPharmacyName = intent.getStringExtra("selectedDeliveryPharmacyNameKey") ?: ""
        selectedDeliveryPharmacyLogo = intent.getStringExtra("selectedDeliveryPharmacyLogoKey") ?: ""
        prescription = intent.getParcelableExtra("prescriptionInfo")

        // Calling finish() inside onCreate makes Android skip onStart and onResume, and the return
        // keeps the observers and view model requests from being set up.
        if(selectedDeliveryPharmacyId == -1) {
            logMessage("Got to PrescriptionDelivery screen with no selectedPharmacyId, closing screen.")
            toast(R.string.something_wrong)
            finish()
            return
        }

        // Each emitted state is rendered by fillPrescriptionInformation; with this activity as
        // owner, delivery stops once it is destroyed.
        viewModel.viewState.observe(this) { fillPrescriptionInformation(it) }

        prescription?.let { viewModel.getPrescriptionItems(it.id, selectedDeliveryPharmacyId) }

        // Runs whether or not a prescription was passed, because the delivery data depends only on
        // the account and pharmacy.
        viewModel.fetchDataFor(selectedAccount, selectedDeliveryPharmacyId)
        binding.phoneEditText.field.setOnClickListener {
            phoneCallback.launch(Intent(this, PhoneNumberActivity::class.java))
        }
        binding.groupAddress.setAllOnClickListener {
            val intent = Intent(this, ShippingAddressActivity::class.java)
            intent.putExtra("accountKey", selectedAccount)
            intent.putExtra("addressKey", viewModel.deliveryAddress.value as Serializable?)
            // The first and second name are passed on only when the name has exactly two
            // space-separated words; for example, a three-word name gives a list of size 3 and
            // both extras are skipped.
            viewModel.deliveryName.value?.split(" ")?.let {
                if(it.size == 2) {
                    intent.putExtra("firstName", it[0])
                    intent.putExtra("secondName", it[1])
                }
            }
            startActivity(intent)
        }
        enableBack()
        initShippingAddressLink()
    }

    /**
     * Loading shows the progress dialog and hides the content with INVISIBLE, which keeps its
     * layout space. Success and error both reveal the content and dismiss the dialog, and any
     * other state changes nothing.
     */
    private fun fillPrescriptionInformation(prescriptionDeliveryViewState: PrescriptionDeliveryViewState) {
        if (prescriptionDeliveryViewState is PrescriptionDeliveryViewState.Loading) {
            progress = progress()
            binding.containerRoot.visibility = View.INVISIBLE
        } else if (prescriptionDeliveryViewState is PrescriptionDeliveryViewState.PrescriptionInfoFetchedSuccessful) {
            progress?.dismiss()
            binding.containerRoot.visibility = View.VISIBLE
            fillPrescriptionInfoData(prescriptionDeliveryViewState.prescriptionInfo)
        } else if (prescriptionDeliveryViewState is PrescriptionDeliveryViewState.Error) {
            binding.containerRoot.visibility = View.VISIBLE
            progress?.dismiss()
            toast(prescriptionDeliveryViewState.message)
        }
    }

    /**
     * Only the first three items get rows; index 3 and above match no branch and are dropped. An
     * item without a price, an empty list or a missing total sets isPriceMissing, which hides
     * every price view. For example, a total of "12,40" with items priced "5,00" and null hides
     * all prices, even the row already filled.
     */
    private fun fillPrescriptionInfoData(prescriptionInfo: PrescriptionPriceResponse) {
        var isPriceMissing = prescriptionInfo.totalPrice.isNullOrEmpty() || prescriptionInfo.items.isEmpty()
        prescriptionInfo.items.forEachIndexed { index, i ->
            when (index) {
                0 -> {
                    binding.cardMedicineDelivery.groupFirstMedicine.visibility = View.VISIBLE
                    binding.cardMedicineDelivery.textViewFirstMedicineName.text = i.name
                    if (!i.price.isNullOrEmpty()) {
                        binding.cardMedicineDelivery.textViewFirstMedicinePrice.visibility = View.VISIBLE
                        binding.cardMedicineDelivery.textViewFirstMedicinePrice.text = "${i.price} €"
                    } else isPriceMissing = true
                }
                1 -> {
                    binding.cardMedicineDelivery.groupSecondMedicine.visibility = View.VISIBLE
                    binding.cardMedicineDelivery.textViewSecondMedicineName.text = i.name
                    if (!i.price.isNullOrEmpty()) {
                        binding.cardMedicineDelivery.textViewSecondMedicinePrice.visibility = View.VISIBLE
                        binding.cardMedicineDelivery.textViewSecondMedicinePrice.text = "${i.price} €"
                    } else isPriceMissing = true
                }
                2 -> {
                    binding.cardMedicineDelivery.groupThirdMedicine.visibility = View.VISIBLE
                    binding.cardMedicineDelivery.textViewThirdMedicineName.text = i.name
                    if (!i.price.isNullOrEmpty()) {
                        binding.cardMedicineDelivery.textViewThirdMedicinePrice.visibility = View.VISIBLE
                        binding.cardMedicineDelivery.textViewThirdMedicinePrice.text = "${i.price} €"
                    } else isPriceMissing = true
                }
            }
        }

        if (isPriceMissing) {
            binding.cardMedicineDelivery.textViewFirstMedicinePrice.visibility = View.GONE
            binding.cardMedicineDelivery.textViewSecondMedicinePrice.visibility = View.GONE
            binding.cardMedicineDelivery.textViewThirdMedicinePrice.visibility = View.GONE
            binding.cardMedicineDelivery.groupPrices.visibility = View.GONE
        } else {
            // Totals are written only when every shown price exists; both values are shown as
            // received, followed by a euro sign.
            binding.cardMedicineDelivery.textViewTotalPriceNum.text = "${prescriptionInfo.totalPrice} € ²"
            binding.cardMedicineDelivery.textViewShippingPriceNum.text = "${prescriptionInfo.shippingCosts} € "
        }

        // The cheaper option, the saving card and the pharmacy branding apply only to prescription
        // type 1; a null prescription fails this check.
        if (prescription?.type == 1) {
            binding.cardCheaperOption.visibility = View.VISIBLE
            binding.cardMedicineDelivery.textViewTotalPriceTitle.text =
                getString(R.string.text_total_price_rx)
            // Without prices, the saving card shows the shipping text instead of a savings figure.
            // When savings are flagged, the text is formatted with totalSavings and the card keeps
            // the visibility set in the layout.
            if (isPriceMissing) {
                binding.cardViewSavingContainer.visibility = View.VISIBLE
                binding.textViewSavingInformation.text =
                    getString(R.string.text_docmorris_shipping)
            } else {
                if (!prescriptionInfo.displaySavings)
                    binding.cardViewSavingContainer.visibility = View.GONE
                else
                    binding.textViewSavingInformation.text = getString(
                        R.string.text_saving_info_rx,
                        prescriptionInfo.totalSavings
                    )
            }
            // Set again on each successful state; a new listener replaces the old one, so only one
            // is ever active.
            binding.switchCheaperOption.setOnCheckedChangeListener { _, isChecked ->
                isCheaperAlternativeSelected = isChecked
            }

            binding.imageViewLogo.load(selectedDeliveryPharmacyLogo, getAuthenticatedImageLoader())
            binding.textViewOnlinePharmacyName.text = "Abwicklung und Versand \ndurch $selectedDeliveryPharmacyName"
        }
    }

    /**
     * Runs on every return to the screen, for example back from ShippingAddressActivity or
     * ProfileActivity, so the data is reloaded and new subscriptions are added to the shared
     * subscriptions container.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadDataFor(selectedAccount, selectedDeliveryPharmacyId)
        subscriptions.add(
            viewModel.selectedPharmacy
                .prepare()
                .subscribe({
                    it.description ?: getString(R.string.prescription_delivery_timing_description)
                    // Lowers the idling counter raised in onCreate when the selected pharmacy
                    // arrives.
                    EspressoIdlingResource.decrement()
                }, { logThrowable(it) })
        )
        subscriptions.add(
            viewModel.phone
                .prepare()
                .subscribe({
                    binding.phoneEditText.text = it
                }, { logThrowable(it) })
        )
        subscriptions.add(
            viewModel.deliveryName
                .prepare()
                .subscribe({ binding.textViewUserNameInfo.text = it }, { logThrowable(it) })
        )
        subscriptions.add(
            viewModel.deliveryAddress
                .prepare()
                .subscribe({
                    // Shows the address on two lines, route and street number first, then postal
                    // code and city.
                    binding.textViewUserAddressInfo.text = "${it.route} ${it.streetNumber}\n${it.postalCode} ${it.city}"
                }, { logThrowable(it) })
        )
    }

    private fun initDataPrivacyLink() {
        val text = SpannableStringBuilder()
        text.append(getString(R.string.prescription_privacy_policy_description))
        text.append(" ")
        val link = SpannableString(getString(R.string.prescription_delivery_privacy_policy_more))
        // Underlines the fixed range from index 4 (inclusive) to 23 (exclusive) of the link
        // string, so every translation must be at least 23 characters long or setSpan throws.
        link.setSpan(UnderlineSpan(), 4, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.append(link)
        binding.textViewAcceptInfo.text = text
        // The whole text view is the click target, not only the underlined part; the page address
        // goes through getWebViewUrl before WebViewActivity opens it.
        binding.textViewAcceptInfo.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            val url = getWebViewUrl(this, "https://www.medical-service.example/datenschutz/")
            intent.putExtra("url", url)
            intent.putExtra("title", getString(R.string.acceptance))
            startActivity(intent)
        }
    }

    private fun initShippingAddressLink() {
        val text = SpannableStringBuilder()
        text.append(getString(R.string.text_shipping_address_delivery_order))
        text.append(" ")
        val link = SpannableString(getString(R.string.change))
        // Here the underline covers the whole link string, so it fits a translation of any length.
        link.setSpan(UnderlineSpan(), 0, link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.append(link)
        binding.textViewBillingAddressInfo.text = text
        binding.textViewBillingAddressInfo.setOnClickListener {
            // Passes the selected account under "accountKey" so the profile opens for the same
            // account.
            start(ProfileActivity::class.java) {
                putInt("accountKey", selectedAccount)
            }
        }
    }

    private fun initRedeemButton() {
        // Changes only the button's look; clicks are still handled, and the click handler checks
        // consent again itself.
        binding.privacyAcceptToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                binding.buttonContinueOnlinePrescription.background = ContextCompat.getDrawable(this, R.drawable.button_background)
            else
                binding.buttonContinueOnlinePrescription.background = ContextCompat.getDrawable(this, R.drawable.button_background_deactivated_ng)
        }

        binding.buttonContinueOnlinePrescription.setOnClickListener {
            // Read from the starting intent at click time, with -1 standing for absent.
            val prescriptionId = intent.getIntExtra("prescriptionIdKey", -1)
            val healthId = intent.getIntExtra("healthIdKey", -1)
            // The checks run in order and stop at the first failure: consent, then phone validity
            // through check(), then the prescription id. The order is sent only when all of them
            // pass.
            when {
                !binding.privacyAcceptToggle.isChecked -> {
                    // Colours the unchecked toggle coral and installs a click listener that then
                    // switches its tint to sea1 when checked and to mediumGrey1 when not.
                    binding.privacyAcceptToggle.buttonTintList = ColorStateList.valueOf(getColor(R.color.coral))
                    binding.privacyAcceptToggle.setOnClickListener {
                        binding.privacyAcceptToggle.buttonTintList =
                            ColorStateList.valueOf(getColor(if (binding.privacyAcceptToggle.isChecked) R.color.sea1 else R.color.mediumGrey1))
                    }
                }
                !binding.phoneEditText.check() -> {
                    MyApplication.ddLogger.i("Attempting to request prescription delivery without proper contact phone: phone in editText is ${binding.phoneEditText.text}, phone in model is ${viewModel.phone.value}")
                }
                prescriptionId == -1 -> {
                    toast(R.string.something_wrong)
                    MyApplication.ddLogger.i("Attempting to request prescription delivery with absent prescriptionId")
                }
                else -> {
                    trackMixpanelWithParams(
                        "prescription_redeemed", mapOf(
                            "pharmacy" to selectedDeliveryPharmacyName
                        )
                    )
                    EspressoIdlingResource.increment()
                    // Sends the chosen pharmacy, the phone as typed in the field and the
                    // cheaper-option choice.
                    viewModel.sendRedeemRequest(
                        prescriptionId,
                        selectedDeliveryPharmacyId,
                        binding.phoneEditText.text,
                        isCheaperAlternativeSelected
                    )
                        .getFromIOThread()
                        .subscribe({
                            EspressoIdlingResource.decrement()
                            // The result screen receives the id from the prescription parcel, not
                            // from the intent's prescriptionIdKey, along with the health id and
                            // pharmacy. finish() then removes this screen from the back stack.
                            startActivity(
                                Intent(
                                    this,
                                    PrescriptionDeliveryResultActivity::class.java
                                )
                                    .putExtra("prescriptionIdKey", prescription?.id)
                                    .putExtra("prescriptionInfo", prescription)
                                    .putExtra("healthIdKey", healthId)
                                    .putExtra("selectedDeliveryPharmacy", selectedDeliveryPharmacyId)
                                    .putExtra(
                                        "selectedDeliveryPharmacyNameKey",
                                        selectedDeliveryPharmacyName
                                    )
                            )
                            finish()
                        }) { throwable ->
                            logThrowable(throwable)
                            trackMixpanel("prescription_redeeming_error")
                            // Errors that are not HTTP errors cast to null and fall to the generic
                            // message; 409, 404 and 503 each get their own message.
                            when ((throwable as? HttpException)?.code()) {
                                409 -> toast(R.string.cant_redeem_delivery_prescription)
                                404 -> toast(R.string.cant_redeem_delivery_prescription_check_data)
                                503 -> toast(R.string.cant_redeem_delivery_prescription_service_unavailable)
                                else -> toast(R.string.something_wrong)
                            }
                        }
                }
            }
        }
    }
}
