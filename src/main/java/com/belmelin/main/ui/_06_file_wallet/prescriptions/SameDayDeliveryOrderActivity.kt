/*
 * Shows one prescription's same-day delivery order. It loads the prescription from two intent ids
 * through PrescriptionDetailsViewModel, then renders each view state it emits: a spinner while
 * loading, a toast on error, or the full screen on data. On data, the prescription card, pharmacy
 * block, cancel button and support dialog are filled in, and the Rx/eRx label used by the
 * analytics events is set. A cancel tap only calls requestCancellation; the outcome comes back
 * through viewModel.action. Back navigation depends on whether the screen was opened from the
 * delivery result.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentSameDayDeliveryOrderBinding
import com.belmelin.main.databinding.IncludePrivatePrescriptionBinding
import com.belmelin.main.databinding.IncludePublicPrescriptionBinding
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacy
import com.belmelin.main.shared.extensions.call
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.dateStringToExpirationDate
import com.belmelin.main.shared.extensions.showIf
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.getUserGenderAsString
import com.belmelin.main.shared.showSelectionDialog
import com.belmelin.main.shared.startZendeskChatActivity
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.viewModels.PrescriptionDetailsViewModel
import com.belmelin.main.viewModels.viewState.PrescriptionDetailsViewState
import dagger.hilt.android.AndroidEntryPoint
import zendesk.chat.VisitorInfo

@AndroidEntryPoint
class SameDayDeliveryOrderActivity : Hilt_SameDayDeliveryOrderActivity(null) {

    /**
     * NONE skips locking, so the binding must only be touched on the main thread; its first access
     * is setContentView in onCreate.
     */
    private val binding: FragmentSameDayDeliveryOrderBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentSameDayDeliveryOrderBinding.inflate(layoutInflater)
    }
    private val viewModel: PrescriptionDetailsViewModel by viewModels()
    /**
     * Read once from the intent in onCreate and only consulted by onBackPressed.
     */
    private var isCameFromDeliveryResult: Boolean = false
    /**
     * Stays empty until the first ShowData runs setPrescriptionType; the click listeners read it
     * at tap time, so taps after loading send "Rx" or "eRx".
     */
    private var prescriptionType: String = ""
    var visitorInfo = VisitorInfo.builder().build()
    /**
     * Sent as screen_name with all three analytics events here: opened, pharmacy call and cancel
     * order.
     */
    private var screenName: String = "Express Delivery Prescription"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.back)
        enableBack()

        setContentView(binding.root)

        // A missing extra counts as false, so back then falls through to the default behaviour.
        isCameFromDeliveryResult = intent.getBooleanExtra("isCameFromDeliveryResult", false)

        // Every emission is handled in full. A repeated ShowData rebinds all views, and
        // setOnClickListener replaces the earlier listeners rather than adding new ones.
        viewModel.viewState.observe(this) { viewState ->

            when (viewState) {
                is PrescriptionDetailsViewState.Loading -> {
                    showLoading()
                }

                is PrescriptionDetailsViewState.ShowData -> {
                    hideLoading()
                    setUpTitle(prescription = viewState.prescription)
                    setUpDescription(prescription = viewState.prescription)
                    setUpPrescription(
                        prescription = viewState.prescription,
                        nameOfIssuer = viewState.createdBy.displayName(),
                        nameOfRecipient = viewState.ownedBy.displayName(),
                    )

                    setUpDeliveryPharmacy(viewState.backendPharmacy, viewState.prescription)
                    setUpCancelButton(viewState.prescription)

                    // Runs after the listeners are set, which is harmless because they read
                    // prescriptionType only when tapped. It also re-sends the opened event on
                    // every ShowData.
                    setPrescriptionType(viewState.prescription)
                    setUpSupportButton(viewState.backendPharmacy)
                }

                is PrescriptionDetailsViewState.Error -> {
                    hideLoading()
                    showError(viewState.throwable)
                }
            }
        }

        // The cancel button's request goes through the same confirmation as on the details.
        viewModel.action.observe(this) { actOnCancellation(it, viewModel) }

        // A missing extra becomes -1 and is passed to the view model unchanged.
        viewModel.loadData(
            intent.getIntExtra("prescriptionIdKey", -1),
            intent.getIntExtra("healthIdKey", -1)
        )
    }

    private fun setUpSupportButton(backendPharmacy: BackendPharmacy) {

        // orEmpty turns a null pharmacy telephone into an empty string before call receives it.
        val call = {
            call(backendPharmacy.telephone.orEmpty())
        }

        // Passes the visitorInfo field, which is built empty and never filled in here, together
        // with the stored gender converted to text.
        val openChat = {
            startZendeskChatActivity(
                this, this.visitorInfo, getUserGenderAsString(sharedPreferencesService.getUserGender(), this)
            )
        }

        binding.reportProblemsContainer.setOnClickListener {
            // The dialog offers the choices from the support selection array. Its second and third
            // actions run the call and chat lambdas built above.
            showSelectionDialog(
                bodyTextRes = R.string.text_support_questions_same_day_delivery,
                mainActionTitle = R.string.cancel,
                multipleChoiceItems = R.array.array_same_day_delivery_support_selection,
                secondAction = call,
                thirdAction = openChat
            )
        }
    }

    private fun setPrescriptionType(prescription: Prescription) {
        // Only type 1 gives "Rx"; every other value, including 0 and negatives, gives "eRx".
        prescriptionType = if (prescription.type == 1) "Rx" else "eRx"

        trackMixpanelWithParams(
            "redeemed_prescription_opened", mapOf(
                "prescription_type" to prescriptionType, "screen_name" to screenName
            )
        )
    }

    private fun setUpTitle(prescription: Prescription) {
        binding.titleTextView.text = getString(
            R.string.prescription_was_redeemed_on,
            dateStringToExpirationDate(prescription.transmittedAt)
        )
        // Writes a fixed German prefix with the same formatted transmittedAt date into the private
        // layout, even when the public layout is the visible one.
        binding.privatePrescriptionLayout.textViewDayInformation.text =
            "Eingelöst am ${dateStringToExpirationDate(prescription.transmittedAt)}"
    }

    private fun setUpDescription(prescription: Prescription) {
        // The description is visible only while the prescription is not yet finalized.
        showIf(arrayOf(binding.descriptionTextView), prescription.isFinalized.not())
    }

    private fun setUpPrescription(
        prescription: Prescription,
        nameOfIssuer: String,
        nameOfRecipient: String
    ) {
        // Exactly one of the two containers is visible, and only that one is filled with data.
        if (prescription.isPrivatePrescription) {
            binding.publicPrescriptionContainer.visibility = View.GONE
            binding.privatePrescriptionContainer.visibility = View.VISIBLE
            setUpPrivatePrescription(
                prescription = prescription,
                nameOfIssuer = nameOfIssuer,
                nameOfRecipient = nameOfRecipient,
                binding = binding.privatePrescriptionLayout,
            )
        } else {
            binding.publicPrescriptionContainer.visibility = View.VISIBLE
            binding.privatePrescriptionContainer.visibility = View.GONE
            setUpPublicPrescription(
                prescription = prescription,
                nameOfIssuer = nameOfIssuer,
                nameOfRecipient = nameOfRecipient,
                binding = binding.publicPrescriptionLayout,
            )
        }
    }

    /**
     * Identical to setUpPublicPrescription except for the binding type; a change to one usually
     * needs the same change in the other.
     */
    private fun setUpPrivatePrescription(
        prescription: Prescription,
        nameOfIssuer: String,
        nameOfRecipient: String,
        binding: IncludePrivatePrescriptionBinding,
    ) {
        binding.issuedBy.text = nameOfIssuer
        binding.patientName.text = nameOfRecipient
        binding.issueDate.text = dateStringToExpirationDate(prescription.createdAt)

        val issuedMedicineList = prescription.medicamentDescription
        // A blank or whitespace-only description hides the title and the list together. The text
        // is still assigned, so it is ready if the views become visible.
        showIf(arrayOf(binding.issuedMedicineListTitle, binding.issuedMedicineList), issuedMedicineList.isNotBlank())
        binding.issuedMedicineList.text = issuedMedicineList

        // The receipt image appears only once the prescription is finalized, the reverse of the
        // description rule.
        showIf(arrayOf(binding.imageViewReceiptResult), prescription.isFinalized)
    }

    private fun setUpPublicPrescription(
        prescription: Prescription,
        nameOfIssuer: String,
        nameOfRecipient: String,
        binding: IncludePublicPrescriptionBinding,
    ) {
        binding.issuedBy.text = nameOfIssuer
        binding.patientName.text = nameOfRecipient
        binding.issueDate.text = dateStringToExpirationDate(prescription.createdAt)

        val issuedMedicineList = prescription.medicamentDescription
        showIf(arrayOf(binding.issuedMedicineListTitle, binding.issuedMedicineList), issuedMedicineList.isNotBlank())
        binding.issuedMedicineList.text = issuedMedicineList

        showIf(arrayOf(binding.imageViewReceiptResult), prescription.isFinalized)
    }

    private fun setUpDeliveryPharmacy(
        deliveryPharmacy: BackendPharmacy,
        prescription: Prescription
    ) {
        with(binding) {
            pharmacyNameTextView.text = deliveryPharmacy.name
            pharmacyAddressTextView.text = deliveryPharmacy.addressFormatted
            // With no sameDayDelivery object, the delivery time is shown as an empty string.
            deliveryTimeTextView.text = prescription.sameDayDelivery?.deliveryTime ?: ""
            callPharmacyCardView.setOnClickListener {
                trackMixpanelWithParams(
                    "pharmacy_selected_callintent",
                    mapOf(
                        "prescription_type" to prescriptionType,
                        "screen_name" to screenName
                    )
                )
                call(deliveryPharmacy.telephone.orEmpty())
            }
            val deliveryAddress = prescription.sameDayDelivery?.deliveryAddress
            // Each part falls back to an empty string. For example, "Main St", "5", "12345" and
            // "Town" give "Main St 5, 12345 Town", while all-null parts still give " ,  ".
            binding.deliveryAddressTextView.text =
                "${deliveryAddress?.streetName ?: ""} ${deliveryAddress?.streetNum ?: ""}, ${deliveryAddress?.postalCode ?: ""} ${deliveryAddress?.city ?: ""}"
        }
    }

    private fun setUpCancelButton(prescription: Prescription) {
        // When the order is not cancelable, the container is hidden. A listener left from an
        // earlier emission stays attached but cannot be tapped.
        if (prescription.isCancelable) {
            binding.cancelOrderContainer.visibility = View.VISIBLE
            binding.cancelOrderContainer.setOnClickListener {
                trackMixpanelWithParams(
                    "cancel_prescription_order", mapOf(
                        "prescription_type" to prescriptionType, "screen_name" to screenName
                    )
                )
                // The analytics event fires first. The view model's answer then arrives through
                // the action observer set up in onCreate.
                viewModel.requestCancellation()
            }
        } else {
            binding.cancelOrderContainer.visibility = View.GONE
        }
    }

    private fun showLoading() {
        binding.progressDeliveryOrder.visibility = View.VISIBLE
        // The spinner and the content are always toggled in opposite directions, so only one of
        // them is visible at a time.
        binding.rootContainer.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.progressDeliveryOrder.visibility = View.GONE
        binding.rootContainer.visibility = View.VISIBLE
    }

    private fun showError(throwable: Throwable) {
        // A throwable without a message shows the text "null", because toString is called on a
        // null String.
        toast(throwable.message.toString())
    }

    override fun onBackPressed() {
        if (isCameFromDeliveryResult) {
            // Coming from the delivery result, back starts MainActivity through cleanStart instead
            // of returning to the previous screen.
            cleanStart(MainActivity::class.java)
        } else {
            super.onBackPressed()
        }
    }
}
