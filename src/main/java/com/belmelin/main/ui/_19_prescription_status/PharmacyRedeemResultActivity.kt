/*
 * Displays the result screen for a redeemed prescription. It reads the health id, prescription id
 * and online flag from the launching intent, asks PrescriptionDetailsViewModel to load the
 * prescription, and renders it once a ShowData state arrives. Pharmacy details come from a second
 * request through PharmacyRedeemViewModel, whose Success state fills the selected-pharmacy card;
 * for online prescriptions a separate online pharmacy state fills the online block. The
 * prescription field and selectedPharmacyInfo are set while ShowData is handled and are then read
 * by initPrescriptionStyles and the redirect click handler, so those steps depend on that order.
 */
package com.belmelin.main.ui._19_prescription_status

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.airbnb.paris.extensions.style
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityReceiptResultBinding
import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacy
import com.belmelin.main.shared.extensions.call
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.progress
import com.belmelin.main.shared.extensions.showIf
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.extensions.dateStringToExpirationDate
import com.belmelin.main.shared.extensions.dateStringToExpirationDateDots
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.extensions.setAllOnClickListener
import com.belmelin.main.shared.getDayOfWeek
import com.belmelin.main.shared.openAddressInNavigation
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.ui._06_file_wallet.documents.FilePreviewActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.OnlinePharmaciesViewState
import com.belmelin.main.viewModels.PharmacyRedeemViewModel
import com.belmelin.main.viewModels.PrescriptionDetailsViewModel
import com.belmelin.main.viewModels.viewState.PrescriptionDetailsViewAction
import com.belmelin.main.viewModels.viewState.PrescriptionDetailsViewState
import com.belmelin.main.viewModels.viewState.PrescriptionRedeemViewState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows information about a successful redeemal of a prescription with an actually chosen a pharmacy
 */
@AndroidEntryPoint
class PharmacyRedeemResultActivity : Hilt_PharmacyRedeemResultActivity(null) {
    /**
     * Set once from the intent. When true, only the online pharmacy state is observed, and
     * initPrescriptionStyles hides the selected-pharmacy card.
     */
    private var isOnlinePrescription: Boolean = false
    /**
     * Stays null until the first ShowData state, so a tap on the redirect before loading finishes
     * passes a null prescription extra.
     */
    private var prescription: Prescription? = null
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityReceiptResultBinding.inflate(layoutInflater) }
    /**
     * Holds -1 until onCreate reads the intent; it is forwarded to the status screen on redirect.
     */
    private var healthId: Int = -1
    private val viewModel: PrescriptionDetailsViewModel by viewModels()
    private val redeemViewModel: PharmacyRedeemViewModel by viewModels()
    private var selectedDeliveryPharmacyId: Int? = -1
    /**
     * Pharmacy id read from shared preferences for prescriptions whose type is not 1. A value of
     * -1 means none is stored, and then the card is shown only if transferredToPharmacy is set.
     */
    private var selectedPharmacyInfo: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        title = getString(R.string.back)
        // The fallback is the field's current value, -1.
        healthId = intent.getIntExtra("healthIdKey", healthId)
        selectedDeliveryPharmacyId = intent.getIntExtra("selectedDeliveryPharmacy", -1)
        isOnlinePrescription = intent.getBooleanExtra("isOnlinePrescription", false)
        // Observers are attached before loadData is called. The online pharmacy state is observed
        // only for online prescriptions, so fillOnlinePharmacyInformation never runs otherwise.
        viewModel.viewState.observe(this, Observer(this::updateUI))
        if (isOnlinePrescription) {
            viewModel.onlinePharmaciesViewState.observe(this, Observer(::fillOnlinePharmacyInformation))
        }
        viewModel.action.observe(this, Observer(::actOn))
        viewModel.loadData(
            prescriptionId = intent.getIntExtra("prescriptionIdKey", -1),
            healthId = intent.getIntExtra("healthIdKey", -1)
        )
        // setRedirections installs a default not-found handler before any data arrives.
        // initPrescriptionStyles sets the handler again once ShowData is handled.
        setObservers()
        enableBack()
        setRedirections()
    }

    private fun fillOnlinePharmacyInformation(viewState: OnlinePharmaciesViewState?) {
        // Any other state is ignored, and the group keeps its current visibility. A null logo
        // leaves the image unloaded.
        if (viewState is OnlinePharmaciesViewState.PharmacySingleItem) {
            val backendPharmacy = viewState.pharmacy
            binding.groupOnlinePharmacy.visibility = View.VISIBLE
            backendPharmacy.logo?.let {
                binding.itemOnlinePharmacyInfo.imageViewOnlinePharmacy.load(it, this.getAuthenticatedImageLoader())
            }
            binding.textViewOnlinePharmacyInfo.text = backendPharmacy.contactMarkdown
        }
    }

    private fun updateUI(viewState: PrescriptionDetailsViewState) {
        // The skeleton is reset to the real content on every state, so only Loading leaves it
        // showing.
        binding.prescriptionItemSkeleton.showOriginal()
        when (viewState) {
            is PrescriptionDetailsViewState.Loading -> {
                binding.prescriptionItemSkeleton.showSkeleton()
            }
            is PrescriptionDetailsViewState.ShowData -> {
                // Stored before fillInPrescriptionData runs because initPrescriptionStyles reads
                // this field rather than its parameter.
                this.prescription = viewState.prescription
                fillInPrescriptionData(viewState.prescription, viewState.createdBy, viewState.ownedBy, viewState.backendPharmacy)
                // This request is made on every ShowData state, so a repeated state repeats the
                // request.
                viewModel.getPharmacyInfo(viewState.backendPharmacy.id)
            }

            is PrescriptionDetailsViewState.Error -> showError(viewState)
        }
    }

    /**
     * Redirect to the preview of a prescription file.
     */
    private fun openPrescriptionFile(fileId: Int, healthId: Int) {
        // The file id travels as a string extra, while the health id stays an Int.
        val intent = Intent(this, FilePreviewActivity::class.java)
            .apply {
                putExtra("fileIdKey", fileId.toString())
                putExtra("healthIdKey", healthId)
            }
        startActivity(intent)
    }

    private fun showError(viewState: PrescriptionDetailsViewState.Error) {
        // Any load error logs the throwable, shows a network toast and closes the screen.
        logThrowable(viewState.throwable)
        toast(R.string.check_network_connection_error)
        finish()
    }

    private fun fillInPrescriptionData(
        prescription: Prescription,
        createdBy: Account,
        ownedBy: Account,
        backendPharmacy: BackendPharmacy
    ) {
        // The pharmacy id source depends on the prescription type. Type 1 uses
        // transferredToPharmacy converted with toInt; other types use the stored id, so a stored
        // 12 requests pharmacy 12 and a stored -1 requests nothing. This must run before
        // initPrescriptionStyles, which checks selectedPharmacyInfo.
        if (prescription.type != 1) {
            selectedPharmacyInfo = sharedPreferencesService.getSelectedPharmacyErx()
            if (selectedPharmacyInfo != -1) {
                redeemViewModel.getPharmacyInfo(selectedPharmacyInfo)
            }
        } else {
            prescription.transferredToPharmacy?.let {
                redeemViewModel.getPharmacyInfo(it.toInt())
            }
        }

        binding.prescriptionItem.apply {
            initPrescriptionStyles(prescription.type, backendPharmacy)
            this.issueDate.text = dateStringToExpirationDate(prescription.createdAt)
            this.patientName.text = ownedBy.displayName()
            this.issuedBy.text = createdBy.displayName()

            // A blank description hides both the list title and the list.
            prescription.medicamentDescription.let { medicamentDescription ->
                showIf(arrayOf(this.issuedMedicineListTitle, this.issuedMedicineList), medicamentDescription.isNotBlank())
                this.issuedMedicineList.text = medicamentDescription
            }

            // A null or empty transmittedAt shows the generic redeemed texts. Otherwise both texts
            // include the date formatted by dateStringToExpirationDateDots.
            if (prescription.transmittedAt.isNullOrEmpty()) {
                binding.textViewResultInfo.text = "Rezept wurde eingelöst"
                this.textViewDayInformation.text = "Eingelöst"
            } else {
                this.textViewDayInformation.text =
                    "Eingelöst am " + dateStringToExpirationDateDots(prescription.transmittedAt)
                binding.textViewResultInfo.text =
                    "Rezept wurde am " + dateStringToExpirationDateDots(prescription.transmittedAt) + " eingelöst"
            }
            // Type 1 maps to the blue label and type 4 to the red label; every other type gets the
            // generic file-name label.
            this.textViewPrescriptionType.text = when (prescription.type) {
                1 -> getString(R.string.prescription_blue)
                4 -> getString(R.string.prescription_red)
                else -> getString(R.string.prescription_file_name)
            }
            // Type 1 hides both the receipt and not-found groups, although the receipt listener
            // below is still attached.
            if (prescription.type == 1) {
                binding.groupReceipt.visibility = View.GONE
                binding.groupNotFound.visibility = View.GONE
            }
            // The file preview is opened with health id -1, not this activity's healthId.
            binding.groupReceipt.setAllOnClickListener {
                openPrescriptionFile(prescription.fileId, -1)
            }
        }
    }

    /**
     * Called on each Success state of the redeem view model, which rebinds all texts and listeners
     * each time.
     */
    private fun fillPharmacyData(backendPharmacy: BackendPharmacy) {
        binding.itemSelectedPharmacy.apply {
            this.textViewPharmacyName.text = backendPharmacy.name
            this.textViewPharmacyAdress.text = backendPharmacy.addressFormatted
            // Only an hours text with a line at index getDayOfWeek() sets today's hours.
            // replaceBefore leaves a
            // line without ":" unchanged. For example, "Di: 8-18" becomes today's label followed
            // by ": 8-18".
            backendPharmacy.openingHours?.lines()?.getOrNull(getDayOfWeek())?.let {
                // One line per weekday; the day label before ":" is replaced by "today"
                this.textViewTodayHours.text = it.replaceBefore(":", getString(R.string.today))
            }
            // Both views are filled here, and the two listeners below swap which one is visible.
            this.textViewWorkingHours.text = backendPharmacy.openingHours

            this.buttonCallPharmacy.setOnClickListener {
                // The tracking event is sent before the dial intent. A missing phone number is
                // passed as an empty string.
                trackMixpanel("rx_pharmacy_selected_callintent")
                call(backendPharmacy.telephone ?: "")
            }
            this.buttonDirectionPharmacy.setOnClickListener {
                trackMixpanel("rx_pharmacy_selected_getdirection")
                openAddressInNavigation(this@PharmacyRedeemResultActivity, backendPharmacy.addressFormatted)
            }
        }

        // Tapping today's hours reveals the full weekly text, and tapping the full text switches
        // back.
        binding.itemSelectedPharmacy.textViewTodayHours.setOnClickListener {
            binding.itemSelectedPharmacy.textViewTodayHours.visibility = View.GONE
            binding.itemSelectedPharmacy.textViewWorkingHours.visibility = View.VISIBLE
        }

        binding.itemSelectedPharmacy.textViewWorkingHours.setOnClickListener {
            binding.itemSelectedPharmacy.textViewTodayHours.visibility = View.VISIBLE
            binding.itemSelectedPharmacy.textViewWorkingHours.visibility = View.GONE
        }
    }

    private fun initPrescriptionStyles(type: Int, backendPharmacy: BackendPharmacy) {
        // In every mode the status view is hidden and the result image is shown.
        binding.prescriptionItem.status.visibility = View.GONE
        binding.prescriptionItem.imageViewReceiptResult.visibility = View.VISIBLE
        if (isOnlinePrescription) {
            binding.apply {
                itemSelectedPharmacy.root.visibility = View.GONE
                textViewHeaderPharmacyInfo.visibility = View.GONE
                groupOnlinePharmacy.visibility = View.VISIBLE
                // In online mode the not-found group becomes a cancel-delivery action. It gets a
                // close icon, a cancel text and a dialog whose main action calls the pharmacy.
                imageViewNotResult.setImageDrawable(ContextCompat.getDrawable(this@PharmacyRedeemResultActivity, R.drawable.ic_close_gray))
                textViewNotResult.text = getString(R.string.cancel_delivery_prescription)
                groupNotFound.setAllOnClickListener {
                    showSimpleDialog(
                        R.string.cancel_prescription_title,
                        R.string.cancel_prescription_body,
                        R.string.cancel_prescription_title,
                        mainAction = { call(backendPharmacy.telephone ?: "") },
                        dismissTitle = R.string.not_cancel
                    )
                }
            }
        } else {
            // The card is shown when transferredToPharmacy is non-null and not -1, or when a
            // stored id exists. For example, a null transferredToPharmacy with
            // selectedPharmacyInfo 12 still shows the card.
            if (prescription?.transferredToPharmacy != null &&
                prescription?.transferredToPharmacy != -1L
            ) {
                showPharmacyInfo()
            } else if (selectedPharmacyInfo != -1) {
                showPharmacyInfo()
            }
            binding.groupOnlinePharmacy.visibility = View.GONE
            // Reinstalls the status-screen redirect on the not-found group.
            setRedirections()
        }

        // Only type 1 restyles the card in blue; other types keep the layout's default styles.
        if (type == 1) {
            binding.prescriptionItem.apply {
                this.constraintContainer.background = ContextCompat.getDrawable(this@PharmacyRedeemResultActivity, R.color.blueLight)
                this.issueDateTitle.style(R.style.Body4Blue1)
                this.issuedByTitle.style(R.style.Body4Blue1)
                this.patientNameTitle.style(R.style.Body4Blue1)
                this.issuedMedicineListTitle.style(R.style.Body4Blue1)
                this.viewDividerFirstHorizontal.style(R.style.ViewDividerStyleBlue)
                this.viewDividerSecondHorizontal.style(R.style.ViewDividerStyleBlue)
                this.viewDividerVertical.style(R.style.ViewDividerStyleBlue)
                this.viewLinedCard.style(R.style.ViewCardBlue)
            }
        }
    }

    private fun setObservers() {
        // The redeem view model's state drives the progress dialog and the selected-pharmacy card.
        redeemViewModel.viewState.observe(this, Observer(::getPharmacyInfo))
    }

    private fun getPharmacyInfo(viewState: PrescriptionRedeemViewState) {
        when (viewState) {
            is PrescriptionRedeemViewState.Loading -> {
                // This check keeps repeated Loading states from stacking progress dialogs.
                if (progress?.isShowing != true) {
                    progress = progress()
                }
            }

            is PrescriptionRedeemViewState.Success -> {
                progress?.dismiss()
                fillPharmacyData(viewState.data)
            }

            is PrescriptionRedeemViewState.Error -> {
                // Unlike showError, this only toasts the message and keeps the screen open.
                progress?.dismiss()
                toast(viewState.throwable.message.toString())
            }
        }
    }

    private fun setRedirections() {
        binding.groupNotFound.setAllOnClickListener {
            // Type 1 prescriptions go to the Rx status screen and all others go to the regular
            // status screen. Calling finish removes this result screen from the back stack.
            var intent = Intent(this, PharmacyRedeemStatusActivity::class.java)
            if (prescription?.type == 1) {
                intent = Intent(this, PharmacyRedeemRxStatusActivity::class.java)
            }
            intent.putExtra("prescriptionInfo", prescription)
            intent.putExtra("healthIdKey", healthId)
            startActivity(intent)
            finish()
        }
    }


    private fun actOn(action: PrescriptionDetailsViewAction) {
        // Only the two cancel outcomes produce a toast; every other action is ignored.
        when (action) {
            PrescriptionDetailsViewAction.CancelPrescriptionSuccess -> {
                toast(R.string.prescription_deleted)
            }
            PrescriptionDetailsViewAction.CancelPrescriptionFailure -> {
                toast(R.string.something_wrong)
            }
            else -> {}
        }
    }

    private fun showPharmacyInfo() {
        // Shows the card and its header. Nothing in this activity hides them again once shown.
        binding.itemSelectedPharmacy.root.visibility = View.VISIBLE
        binding.textViewHeaderPharmacyInfo.visibility = View.VISIBLE
    }
}
