/*
 * Shows the status of one prescription sent to a pharmacy and lets the user mark it as redeemed,
 * call or navigate to the pharmacy, or cancel the request. onCreate sets the view, then initData
 * reads the intent extras, fills the medicine text, requests pharmacy details when a pharmacy id
 * is present, sets the redeemed switch and its panels, attaches listeners and picks the status
 * layout. Pharmacy details arrive through the view model's viewState and fill the pharmacy card
 * and its click handlers. Cancel results arrive through its action stream. The isRoute flag, set
 * while choosing the status layout, later decides what the shared status button does.
 */
package com.belmelin.main.ui._19_prescription_status

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityRxPrescriptionTransmittedBinding
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacy
import com.belmelin.main.shared.extensions.call
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.progress
import com.belmelin.main.shared.extensions.setAllOnClickListener
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.getDayOfWeek
import com.belmelin.main.shared.openAddressInNavigation
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.FaqActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDetailsActivity
import com.belmelin.main.viewModels.PharmacyRedeemViewModel
import com.belmelin.main.viewModels.viewState.PrescriptionDetailsViewAction
import com.belmelin.main.viewModels.viewState.PrescriptionRedeemViewState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PharmacyRedeemRxStatusActivity : Hilt_PharmacyRedeemRxStatusActivity(null) {

    /**
     * Built on first access without synchronization, which is safe only because every access
     * happens on the main thread; setContentView in onCreate is the first use.
     */
    private val binding: ActivityRxPrescriptionTransmittedBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRxPrescriptionTransmittedBinding.inflate(layoutInflater)
    }

    /**
     * Stays false unless decideUiAsStatus reaches the closed status; the status button's click
     * handler reads it at click time, not when the handler is attached.
     */
    private var isRoute: Boolean = false
    internal var prescription: Prescription? = null
    /**
     * Overwritten in initData from the "healthIdKey" extra, which also yields -1 when absent; -1
     * means no health id here and is passed on as is after a cancel.
     */
    private var healthId: Int? = -1
    private val viewModel: PharmacyRedeemViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        setObservers()
    }

    override fun onStart() {
        super.onStart()

        val actionBar = supportActionBar
        actionBar?.apply {
            setBackgroundDrawable(ColorDrawable(getColor(R.color.sea2)))
            setDisplayHomeAsUpEnabled(true)
            elevation = 0.0f
        }
    }

    /**
     * Fills the parts that need only the intent data; the pharmacy card is filled later, when the
     * view model delivers it.
     */
    private fun fillDatas(prescription: Prescription?) {
        binding.itemSelectedPharmacy.imageViewClosePharmacy.visibility = View.GONE
        binding.itemRxReceiptStatus.textViewMedicine.text = prescription?.medicamentDescription

        // Without a health id (-1) the receipt group is hidden.
        if (healthId == null || healthId == -1) {
            binding.groupReceipt.visibility = View.GONE
        }
    }

    private fun setListeners() {

        // Attached after initData sets the switch's initial state, so that programmatic setting
        // neither tracks an event nor sends a redeem update.
        binding.itemRxReceiptStatus.switchRedeemed.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                trackMixpanel("rx_offline_redeemed")
                redeemCompleted()
            } else {
                trackMixpanel("rx_offline_unredeemed")
                redeemUncompleted()
            }
            // The panels switch even with no prescription; only the server update needs an id, and
            // it is skipped when there is none.
            val id = prescription?.id ?: return@setOnCheckedChangeListener
            viewModel.markedAsRedeem(isChecked, id)
        }

        binding.itemRxReceiptStatus.textViewCompleteInfo.setOnClickListener {
            cleanStart(MainActivity::class.java)
        }
    }

    private fun setObservers() {
        // Two streams: action carries cancel outcomes, viewState carries the pharmacy request's
        // progress and result.
        viewModel.action.observe(this) {
            actOn(it)
        }
        viewModel.viewState.observe(this) {
            getPharmacyInfo(it)
        }
    }

    internal fun getPharmacyInfo(viewState: PrescriptionRedeemViewState) {
        when (viewState) {
            is PrescriptionRedeemViewState.Loading -> {
                // A new dialog is created only when none is showing, so repeated Loading states do
                // not stack dialogs.
                if (progress?.isShowing != true) {
                    progress = progress()
                }
            }
            is PrescriptionRedeemViewState.Success -> {
                progress?.dismiss()
                // Success and Error both close the dialog opened by Loading before updating the
                // screen.
                fillPharmacyData(viewState.data)
            }
            is PrescriptionRedeemViewState.Error -> {
                progress?.dismiss()
                toast(viewState.throwable.message.toString())
            }
        }
    }

    private fun fillPharmacyData(backendPharmacy: BackendPharmacy) {

        with(binding.itemSelectedPharmacy) {
            //pharmacy data
            textViewPharmacyName.text = backendPharmacy.name
            textViewPharmacyAdress.text = backendPharmacy.addressFormatted
            //pharmacy nearest hours
            backendPharmacy.openingHours?.lines()?.getOrNull(getDayOfWeek())?.let {
                // Everything before the first colon is replaced by the "today" string, so "Mon:
                // 8-18" becomes "<today>: 8-18"; a line with no colon is shown unchanged.
                textViewTodayHours.text = it.replaceBefore(":", getString(R.string.today))
            }
            textViewWorkingHours.text = backendPharmacy.openingHours

            buttonCallPharmacy.setOnClickListener {
                trackMixpanel("rx_pharmacy_selected_callintent")
                // A missing phone number is passed on as an empty string.
                call(backendPharmacy.telephone ?: "")
            }

            // The status card's button gets its handler only here, so it does nothing until
            // pharmacy data has loaded; it then calls or opens navigation depending on isRoute at
            // the moment of the click.
            binding.itemRxReceiptStatus.buttonCallPharmacy.setOnClickListener {
                if (!isRoute) {
                    call(backendPharmacy.telephone ?: "")
                } else {
                    openAddressInNavigation(this@PharmacyRedeemRxStatusActivity, backendPharmacy.addressFormatted)
                }
            }

            buttonDirectionPharmacy.setOnClickListener {
                trackMixpanel("rx_pharmacy_selected_getdirection")
                openAddressInNavigation(this@PharmacyRedeemRxStatusActivity, backendPharmacy.addressFormatted)
            }

            // Tapping either hours view swaps it for the other, toggling between today's line and
            // the full week.
            binding.itemSelectedPharmacy.textViewTodayHours.setOnClickListener {
                binding.itemSelectedPharmacy.textViewTodayHours.visibility = View.GONE
                binding.itemSelectedPharmacy.textViewWorkingHours.visibility = View.VISIBLE
            }

            binding.itemSelectedPharmacy.textViewWorkingHours.setOnClickListener {
                binding.itemSelectedPharmacy.textViewTodayHours.visibility = View.VISIBLE
                binding.itemSelectedPharmacy.textViewWorkingHours.visibility = View.GONE
            }
            // The cancel group is visible only in the transferred state; the callback given to the
            // dialog cancels by the prescription's id and does nothing if there is no
            // prescription.
            binding.groupCancel.setAllOnClickListener {
                showSimpleDialog(R.string.cancel_delivery_prescription,
                    R.string.do_you_want_to_cancel_request,
                    R.string.cancel_appointment_popup, {
                        prescription?.let {
                            viewModel.cancelPrescription(prescription!!.id)
                        }
                    }, R.string.ready_for_pickup_cancel)
            }
        }
    }

    private fun initData() {

        // Both keys must match what the launching screen puts in the intent; a missing
        // prescription leaves all prescription-based text empty.
        prescription = intent.getParcelableExtra("prescriptionInfo")
        healthId = intent.getIntExtra("healthIdKey", -1)
        fillDatas(prescription)
        title = getString(R.string.back)

        // With no pharmacy id no request is sent, so viewState never fires and the pharmacy card
        // stays hidden.
        if (prescription?.transferredToPharmacy != null) {
            viewModel.getPharmacyInfo(prescription?.transferredToPharmacy?.toInt() ?: -1)
        } else {
            binding.itemSelectedPharmacy.root.visibility = View.GONE
        }

        // A null redeemed flag counts as not redeemed.
        val isMarkedAsWasRedeemed = prescription?.markedAsRedeemed ?: false
        binding.itemRxReceiptStatus.switchRedeemed.isChecked = isMarkedAsWasRedeemed

        if (isMarkedAsWasRedeemed) {
            redeemCompleted()
        } else {
            redeemUncompleted()
        }

        setListeners()
        decideUiAsStatus(prescription)

    }

    /**
     * The checks run in order and the first true one wins; if none matches, the layout stays as
     * inflated and isRoute stays false. A null prescription changes nothing.
     */
    private fun decideUiAsStatus(prescription: Prescription?) {
        if (prescription != null) {
            when {
                prescription.isTransferredJustRx() -> {
                    binding.itemRxReceiptStatus.textViewReceiptStatusInfo.text =
                        getString(R.string.text_private_receipt_transferred_to_pharmacy)
                    binding.itemRxReceiptStatus.textViewReceiptStatusDescription.text =
                        getString(R.string.text_private_receipt_transferred_to_pharmacy_desc)

                    // Just transferred: no redeem card and no status button, only the cancel
                    // option.
                    binding.itemRxReceiptStatus.cardRedeemContainer.visibility = View.GONE
                    binding.itemRxReceiptStatus.buttonCallPharmacy.visibility = View.GONE
                    binding.groupCancel.visibility = View.VISIBLE
                }
                prescription.isReadyToPickUpJustRx() -> {
                    binding.itemRxReceiptStatus.textViewReceiptStatusInfo.text =
                        getString(R.string.text_private_receipt_pick_up_ready_header)
                    binding.itemRxReceiptStatus.textViewReceiptStatusDescription.text =
                        getString(R.string.text_private_receipt_pick_up_ready_desc)
                    // Ready for pickup: the status button becomes a call button and cancelling is
                    // no longer offered.
                    binding.itemRxReceiptStatus.cardRedeemContainer.visibility = View.GONE
                    binding.itemRxReceiptStatus.buttonCallPharmacy.text =
                        getString(R.string.text_call_pharmacy)
                    binding.itemRxReceiptStatus.buttonCallPharmacy.icon =
                        ContextCompat.getDrawable(this, R.drawable.ic_phone_call_white)
                    binding.groupCancel.visibility = View.GONE
                }
                prescription.isStatusClosedJustRx() -> {
                    binding.itemRxReceiptStatus.textViewReceiptStatusInfo.text =
                        getString(R.string.text_private_receipt_ready_for_close)
                    binding.itemRxReceiptStatus.textViewReceiptStatusDescription.text =
                        getString(R.string.text_private_receipt_ready_for_close_desc)
                    // Closed: the redeem card appears and the status button is relabelled as a
                    // route button.
                    binding.itemRxReceiptStatus.cardRedeemContainer.visibility = View.VISIBLE

                    binding.itemRxReceiptStatus.buttonCallPharmacy.apply {
                        text = context.getString(R.string.text_find_route)
                        icon = ContextCompat.getDrawable(
                            this@PharmacyRedeemRxStatusActivity,
                            R.drawable.ic_direction_map
                        )
                        iconTint = ContextCompat.getColorStateList(
                            this@PharmacyRedeemRxStatusActivity,
                            R.color.white
                        )
                    }
                    binding.groupCancel.visibility = View.GONE
                    // Makes the status button's handler open navigation instead of calling.
                    isRoute = true
                }
            }
        }
    }

    /**
     * Redeemed and not redeemed show opposite panels; INVISIBLE keeps the info card's space in the
     * layout while GONE frees the redeem group's.
     */
    private fun redeemCompleted() {
        binding.itemRxReceiptStatus.cardViewInfoContainer.visibility = View.INVISIBLE
        binding.itemRxReceiptStatus.groupRedeem.visibility = View.VISIBLE
    }

    private fun redeemUncompleted() {
        binding.itemRxReceiptStatus.cardViewInfoContainer.visibility = View.VISIBLE
        binding.itemRxReceiptStatus.groupRedeem.visibility = View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_faq, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)

        return true
    }

    /**
     * The FAQ screen is opened with type 1; the super result is still returned, so other items
     * such as the up button are handled there.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.faq -> {
                startActivity(Intent(this, FaqActivity::class.java).putExtra("type", 1))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    internal fun actOn(action: PrescriptionDetailsViewAction) {
        // On success the details screen is opened with the same prescription and health ids, and
        // this screen finishes so back does not return to a cancelled request.
        if (action == PrescriptionDetailsViewAction.CancelPrescriptionSuccess) {
            Intent(this, PrescriptionDetailsActivity::class.java).apply {
                putExtra("prescriptionIdKey", prescription?.id)
                putExtra("healthIdKey", healthId)
                startActivity(this)
            }
            finish()
        } else if (action == PrescriptionDetailsViewAction.CancelPrescriptionFailure) {
            // Any other action is ignored.
            toast(R.string.something_wrong)
        }
    }
}
