/*
 * Shows one prescription. It either sends the user straight on to a status, result or order
 * screen, or fills in a card with the prescription's dates, people and medicines and the
 * redemption buttons that fit its type and status. Data flows one way: the view model publishes a
 * details state, an online-pharmacy state, a same-day-delivery state and one-off actions, and the
 * activity observes each of them and rewrites the affected views. The details state is the hub. On
 * ShowData it stores the prescription in a field, asks for delivery availability and, for type 1,
 * for online pharmacies, so the other two observers read the prescription this step stored.
 * Cancellation prompts are top-level Context extensions driven by the same action stream.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.airbnb.paris.extensions.style
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityPrescriptionDetailsBinding
import com.belmelin.main.shared.Gender
import com.belmelin.main.shared.data.OnlinePharmacy
import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacy
import com.belmelin.main.shared.extensions.call
import com.belmelin.main.shared.extensions.dateStringRemainingDays
import com.belmelin.main.shared.extensions.dateStringToExpirationDate
import com.belmelin.main.shared.extensions.gone
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.openGooglePlayAppPage
import com.belmelin.main.shared.extensions.setAllOnClickListener
import com.belmelin.main.shared.extensions.show
import com.belmelin.main.shared.extensions.showIf
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.extensions.viewBinding
import com.belmelin.main.shared.openAddressInNavigation
import com.belmelin.main.shared.isGooglePlayServicesAvailable
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.ui._04_main.surveys.SurveysListActivity
import com.belmelin.main.ui._06_file_wallet.documents.FilePreviewActivity
import com.belmelin.main.ui._18_pharmacy_maps.PharmacyMapActivity
import com.belmelin.main.ui._19_prescription_status.PharmacyRedeemResultActivity
import com.belmelin.main.ui._19_prescription_status.PharmacyRedeemRxStatusActivity
import com.belmelin.main.ui._19_prescription_status.PharmacyRedeemStatusActivity
import com.belmelin.main.viewModels.PrescriptionDetailsViewModel
import com.belmelin.main.viewModels.viewState.PrescriptionDetailsViewAction
import com.belmelin.main.viewModels.viewState.PrescriptionDetailsViewState

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Implements the same-day delivery dialog listener itself, so closing that dialog comes back to
 * onDismissed and triggers a reload.
 */
@AndroidEntryPoint
class PrescriptionDetailsActivity : Hilt_PrescriptionDetailsActivity(null), SameDayDeliveryDialogFragment.SameDayDeliveryDialogListener {
    /**
     * The remote config flag express_delivery_erx_supported gates the same-day delivery card for
     * type 4 prescriptions.
     */
    @Inject
    lateinit var firebaseConfigService: FirebaseRemoteConfig

    /**
     * Holds this activity once onCreate runs and stays null before that; it is the listener handed
     * to SameDayDeliveryDialogFragment.
     */
    private var listener: SameDayDeliveryDialogFragment.SameDayDeliveryDialogListener? = null
    /**
     * The last prescription passed to fillInPrescriptionData. It is null until the first ShowData
     * state, so click handlers and observers that read it must tolerate null.
     */
    private var prescription: Prescription? = null
    private val binding by viewBinding(ActivityPrescriptionDetailsBinding::inflate)
    private val viewModel: PrescriptionDetailsViewModel by viewModels()

    /**
     * Health id from the intent extra healthIdKey, or -1 when the extra is absent; it is forwarded
     * to most screens started from here.
     */
    private var healthId = -1

    /**
     * Launcher whose callback, on RESULT_OK, reloads the details and passes RESULT_OK on to
     * whoever started this screen; other result codes are ignored.
     */
    private val reloadPrescription = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    )
    { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.updateData()
            setResult(RESULT_OK)
        }
    }
    /**
     * Availability string from the last same-day delivery setup, sent as the expressAvailability
     * tracking parameter of the redemption events; it stays none if the card was never set up.
     */
    private var _expressAvailability : String = "none"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must be set before a same-day delivery dialog can open, since the dialog receives this
        // field.
        this.listener = this
        setTitle(getString(R.string.text_your_receipt_title))
        // updateUI handles the full details state; actOn handles one-off actions such as reloads,
        // file opening and cancellation.
        viewModel.viewState.observe(this, ::updateUI)

        viewModel.action.observe(this, ::actOn)
        viewModel.updateData()

        setUpSameDayDeliveryFunctionality()
        observeOnlinePharmacies()
        // The field keeps -1 when the extra is missing.
        healthId = this.intent.getIntExtra("healthIdKey", healthId)
        // Keeps the whole layout hidden until fillUi shows it, so a prescription that redirects to
        // another screen is never drawn here.
        binding.root.gone()
        openFaq()
        enableBack()
    }

    /**
     * Shows the same-day delivery card only for a type 1 prescription that is available and has a
     * delivery address, or for a type 4 prescription when the remote flag is on; loading, error
     * and any other combination hide it.
     */
    private fun setUpSameDayDeliveryFunctionality() {
        viewModel.sameDayDeliveryAvailabilityViewState.observe(this) {
            when (it) {
                is SameDayDeliveryAvailabilityViewState.Loading -> hideSameDayDeliveryButton()
                is SameDayDeliveryAvailabilityViewState.Data -> {
                    // prescription is the activity field, so while no ShowData has arrived it is
                    // null, neither branch matches and the card is hidden. A null text becomes an
                    // empty subtitle.
                    if (prescription?.type == 1 && it.isAvailable && it.deliveryAddress != null) {
                        setUpSameDayDeliveryButton(it.text ?: "", it.expressAvailability)
                    } else if (prescription?.type == 4 &&
                        firebaseConfigService.getBoolean("express_delivery_erx_supported")){
                        setUpSameDayDeliveryButton(it.text ?: "", it.expressAvailability)
                    } else {
                        hideSameDayDeliveryButton()
                    }
                }
                is SameDayDeliveryAvailabilityViewState.Error -> hideSameDayDeliveryButton()

            }
        }
    }

    /**
     * Drives the online order group: no pharmacies or an error hides it, one pharmacy wires it
     * straight to the delivery screen, and two or more wire it to a picker dialog. Each Data state
     * replaces the group's click handler.
     */
    private fun observeOnlinePharmacies() {
        viewModel.onlinePharmaciesViewState.observe(this) {
            // PharmacySingleItem leaves the group as it is.
            when (it) {
                is OnlinePharmaciesViewState.Loading -> hideOnlineOrderButton()
                is OnlinePharmaciesViewState.Data -> {
                    when {
                        it.pharmacies.isEmpty() -> hideOnlineOrderButton()
                        it.pharmacies.size == 1 -> {
                            showOnlineOrderButton()
                            openDeliveryActivityOrShowPharmacyListListener(pharmacy = it.pharmacies[0], showPharmacyList = false)
                        }
                        else -> {
                            showOnlineOrderButton()
                            openDeliveryActivityOrShowPharmacyListListener(pharmacies = it.pharmacies, showPharmacyList = true)
                        }
                    }
                }
                is OnlinePharmaciesViewState.Error -> hideOnlineOrderButton()
                is OnlinePharmaciesViewState.PharmacySingleItem -> { }
            }
        }
    }

    /**
     * Installs the delivery group's click handler, capturing either the single pharmacy or the
     * list. Example: with pharmacies [A] the handler opens PrescriptionDeliveryActivity with A's
     * id, name and logo; with [A, B] it opens RxOnlinePharmaciesDialogFragment with both.
     */
    private fun openDeliveryActivityOrShowPharmacyListListener(pharmacy: OnlinePharmacy? = null,
                                                               pharmacies: List<OnlinePharmacy> = emptyList(),
                                                               showPharmacyList: Boolean) {
        binding.groupDelivery.setAllOnClickListener {
            // When prescription is null the type parameter becomes the text null, from Kotlin's
            // toString on a null receiver.
            trackMixpanelWithParams("online_redemption_selected",
                mapOf("prescription_type" to prescription?.prescriptionTypeAsString().toString()))

            if (!showPharmacyList) {
                val intent = Intent(this, PrescriptionDeliveryActivity::class.java)
                // prescription is read at click time, so the extras reflect the latest loaded
                // prescription.
                intent.putExtra("prescriptionIdKey", prescription?.id)
                intent.putExtra("prescriptionInfo", prescription)
                intent.putExtra("selectedDeliveryPharmacy", pharmacy?.pharmacyId)
                intent.putExtra("selectedDeliveryPharmacyNameKey", pharmacy?.pharmacyName)
                intent.putExtra("selectedDeliveryPharmacyLogoKey", pharmacy?.logo)
                intent.putExtra("healthIdKey", healthId)
                startActivity(intent)
            }
            else {
                RxOnlinePharmaciesDialogFragment.newInstance(
                    supportFragmentManager, trackingService, prescription, pharmacies, healthId
                )
            }
        }
    }

    /**
     * Shows the card with the given subtitle and records availability for later tracking; each
     * Data state that reaches here replaces the previous click handler.
     */
    private fun setUpSameDayDeliveryButton(text: String, availability: String) {
        with(binding) {
            _expressAvailability = availability
            sameDayDeliveryCardView.show()
            sameDayDeliverySubtitleTextView.text = text
            sameDayDeliveryCardView.setOnClickListener {
                trackingService.trackMixpanelWithParams(
                    "express_delivery_selected", mapOf(
                        "express_availability" to availability))
                // The dialog reports back through listener, which is this activity, so onDismissed
                // runs after it closes.
                SameDayDeliveryDialogFragment.newInstance(
                    supportFragmentManager,
                    trackingService,
                    prescription,
                    listener
                )
            }
        }
    }

    private fun hideSameDayDeliveryButton() {
        binding.sameDayDeliveryCardView.gone()
    }

    private fun hideOnlineOrderButton() {
        binding.groupDelivery.gone()
    }

    private fun showOnlineOrderButton() {
        binding.groupDelivery.show()
    }

    private fun updateUI(viewState: PrescriptionDetailsViewState) {
        // Resets the skeleton to the real content first, so only a Loading state leaves the
        // skeleton visible.
        binding.prescriptionItemSkeleton.showOriginal()
        when (viewState) {
            is PrescriptionDetailsViewState.Loading -> binding.prescriptionItemSkeleton.showSkeleton()
            is PrescriptionDetailsViewState.ShowData -> {
                // Requested on every ShowData, so each refresh re-evaluates the same-day delivery
                // card.
                viewModel.loadSameDayDeliveryData()
                // Inside apply, prescription and the other names refer to the view state's
                // properties, not the activity field.
                viewState.apply {
                    setTitleForActivity(prescription.type)
                    fillInPrescriptionData(prescription, createdBy, ownedBy, backendPharmacy, deliveryPharmacy)
                }
                // Here prescription is the activity field, which fillInPrescriptionData has just
                // set. Only type 1 asks for online pharmacies, so for other types the delivery
                // group keeps whatever initButtonsBasedOnStatus gave it.
                if (prescription?.type == 1) viewModel.getOnlinePharmacies(viewState.prescription.id)
            }
            is PrescriptionDetailsViewState.Error -> showError(viewState)
        }
    }

    private fun actOn(action: PrescriptionDetailsViewAction) {
        // Any action other than a reload or file opening, including cancellation outcomes, is
        // handed to actOnCancellation, which ignores actions it does not handle.
        when (action) {
            PrescriptionDetailsViewAction.UpdatePrescriptionData -> {
                // A reload uses the ids from the intent rather than the fields, and the local
                // healthId below shadows the field; if either extra is missing (-1), no load
                // starts.
                val id = intent.getIntExtra("prescriptionIdKey", -1)
                val healthId = intent.getIntExtra("healthIdKey", -1)
                if (id != -1 && healthId != -1) viewModel.loadData(id, healthId)
            }
            is PrescriptionDetailsViewAction.OpenPrescriptionFile -> openPrescriptionFile(action.fileId, action.healthId)
            else -> actOnCancellation(action, viewModel)
        }
    }

    /**
     * fileId travels as a String extra while healthId stays an Int; the footer passes -1 as the
     * health id.
     */
    private fun openPrescriptionFile(fileId: Int, healthId: Int?) {
        val intent = Intent(this, FilePreviewActivity::class.java)
        intent.putExtra("fileIdKey", fileId.toString())
        intent.putExtra("healthIdKey", healthId)
        startActivity(intent)
    }

    /**
     * Any load error closes the screen after logging it and showing a network error toast; nothing
     * here retries.
     */
    private fun showError(state: PrescriptionDetailsViewState.Error) {
        logThrowable(state.throwable)
        toast(R.string.check_network_connection_error)
        this.finish()
    }

    /**
     * Decides whether this screen shows the prescription or hands it on. Branches are checked top
     * to bottom and the first match wins; every redirect finishes this activity, and only the last
     * branch shows the layout.
     */
    private fun fillInPrescriptionData(
        prescription: Prescription,
        createdBy: Account,
        ownedBy: Account,
        pharmacy: BackendPharmacy,
        deliveryPharmacy: BackendPharmacy?
    ) {
        // Stored before tracking and the redirects; later observers and click handlers read this
        // field.
        this.prescription = prescription

        // Tracking runs for every prescription, including those redirected away.
        trackPrescriptionOpened(prescription)

        // Compared with true, so a null markedAsRedeemed counts as not redeemed.
        if (prescription.markedAsRedeemed == true) {
            redirectionToResultScreen(prescription, isOnlinePrescription = false)
        } else if (!prescription.transmittedAt.isNullOrEmpty() && prescription.type != 1) {
            redirectionToResultScreen(prescription, isOnlinePrescription = true)
        } else if (prescription.type == 1 && prescription.isRedirectionPossibleForRx && prescription.sameDayDelivery == null) {
            val intent = Intent(this, PharmacyRedeemRxStatusActivity::class.java)
            intent.putExtra("prescriptionInfo", prescription)
            intent.putExtra("healthIdKey", healthId)
            startActivity(intent)
            this@PrescriptionDetailsActivity.finish()
        } else if (prescription.type == 1 && prescription.isRedirectionPossibleForRx) {
            val intent = Intent(this@PrescriptionDetailsActivity, SameDayDeliveryOrderActivity::class.java)
            intent.putExtra("prescriptionIdKey", prescription.id)
            intent.putExtra("healthIdKey", healthId)
            startActivity(intent)
            this@PrescriptionDetailsActivity.finish()
        } else if (prescription.type == 1 && prescription.isCancelable) {
            redirectionToResultScreen(prescription, isOnlinePrescription = true)
        } else {
            fillUi(prescription, createdBy, ownedBy, pharmacy, deliveryPharmacy)
        }
    }

    /**
     * Fills the card and footer. The order matters, because initPrescriptionStyles sets type and
     * day texts for type 2 that the assignments further down replace.
     */
    private fun fillUi(
        prescription: Prescription,
        createdBy: Account,
        ownedBy: Account,
        pharmacy: BackendPharmacy,
        deliveryPharmacy: BackendPharmacy?
    ) {
        binding.root.show()

        with(binding.prescriptionItem) {
            // prescription.item2 is used only to pick the singular or plural medicine heading.
            titleChecks(prescription.item2)
            initPrescriptionStyles(prescription.type)
            issueDate.text = dateStringToExpirationDate(prescription.createdAt)
            patientName.text = ownedBy.displayName()
            issueDateTitle.text = "Ausstelldatum"
            issuedBy.text = createdBy.displayName()
            issuedByTitle.text = "Ausgestellt von"

            val medicines = prescription.medicamentDescription

            // Blank medicine text hides both the heading and the list.
            showIf(arrayOf<View?>(this.issuedMedicineListTitle, this.issuedMedicineList), medicines.isNotBlank())

            issuedMedicineList.text = medicines

            initButtonsBasedOnStatus(prescription, pharmacy, deliveryPharmacy)

            initStatusLabel(prescription)

            // Example: for any type except 2, a remaining-day count of 12 gives Noch 12 Tage
            // gültig; type 2 always reads Unbegrenzt gültig.
            textViewDayInformation.text =
                if (prescription.type != 2)
                    "Noch ${dateStringRemainingDays(prescription.expiringAt)} Tage gültig"
                else
                    "Unbegrenzt gültig"

            // Types other than 1 and 4, including 2, get the green label.
            textViewPrescriptionType.text = when (prescription.type) {
                1 -> getString(R.string.prescription_blue)
                4 -> getString(R.string.prescription_red)
                else -> getString(R.string.prescription_green)
            }

        }
        // Type 1 shows the FAQ and pharmacy info, and type 2 shows the FAQ without pharmacy info.
        // Every other type shows the eRx footer and hides both.
        if (prescription.type == 1) {
            binding.containerErxFooter.root.gone()
            binding.textViewFaq.show()
            binding.containerRxFaq.show()
            binding.textViewApotekheInfo.show()
        } else if (prescription.type == 2) {
            binding.containerErxFooter.root.gone()
            binding.containerRxFaq.show()
            binding.textViewFaq.show()
            binding.textViewApotekheInfo.gone()
        } else {
            binding.containerErxFooter.root.show()
            binding.containerRxFaq.gone()
            binding.textViewFaq.gone()
            binding.textViewApotekheInfo.gone()
        }

        // Footer listeners are bound for every type, even when the footer is hidden.
        this.setFooterClickListeners(prescription)
        // Runs last, so the expired texts overwrite the day information set above.
        if (prescription.isExpired) {
            fillExpireStatus(prescription)
        }
    }

    /**
     * Replaces the validity line with the expiry date and hides the whole body, so the redemption
     * buttons wired earlier can no longer be reached.
     */
    private fun fillExpireStatus(prescription: Prescription) {
        binding.textViewHeadingExpired.text = "Rezept ist abgelaufen"
        binding.prescriptionItem.textViewDayInformation.show()
        binding.prescriptionItem.textViewDayInformation.text = "Abgelaufen at ${dateStringToExpirationDate(prescription.expiringAt)}"
        binding.textViewHeadingExpired.show()
        binding.containerBody.gone()

    }

    /**
     * Binds the four eRx footer groups; both help groups open FaqActivity with type 4 whatever the
     * prescription's own type.
     */
    private fun setFooterClickListeners(prescription: Prescription) {
        binding.containerErxFooter.groupPrescriptionOpen.setAllOnClickListener {
            this.openPrescriptionFile(prescription.fileId, -1)
        }
        binding.containerErxFooter.groupFaqOpen.setAllOnClickListener {
            trackMixpanelWithParams("help_opened", mapOf("prescription_type" to prescription.prescriptionTypeAsString()))
            startActivity(Intent(this, FaqActivity::class.java).putExtra("type", 4))
        }
        binding.containerErxFooter.groupGematikOpen.setAllOnClickListener {
            trackMixpanelWithParams(
                "gematik_app_opened", mapOf("prescription_type" to prescription.prescriptionTypeAsString()))
            // The package name comes from a string resource, and openGooglePlayAppPage opens its
            // store page.
            val packageName = this.getString(R.string.gematik_app_id)
            openGooglePlayAppPage(packageName)
        }
        binding.containerErxFooter.groupFaqElectonicSickNoteOpen.setAllOnClickListener {
            trackMixpanelWithParams(
                "help_opened", mapOf("prescription_type" to prescription.prescriptionTypeAsString()))
            startActivity(Intent(this, FaqActivity::class.java).putExtra("type", 4))
        }
    }

    /**
     * Inflates the eRx menu for every prescription; whether the show item is visible is settled in
     * onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        this.menuInflater.inflate(R.menu.menu_erx_prescription, menu);
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        // Re-evaluated each time the menu is prepared, so it follows the view model's current
        // answer; a missing menu or item is skipped.
        menu?.findItem(R.id.show)?.isVisible = this.viewModel.canShowPrescriptionFile()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The view model decides how to open the file; actOn starts FilePreviewActivity when an
        // OpenPrescriptionFile action arrives.
        if (item.itemId == R.id.show) {
            viewModel.openPrescriptionFile()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Types 2 and 4 get no status badge; the others show the prescription's status description in
     * upper case.
     */
    private fun initStatusLabel(prescription: Prescription) {
        binding.prescriptionItem.status.apply {
            if (prescription.type == 4 || prescription.type == 2) {
                this.gone()
            } else {
                show()
                this.text =
                    prescription.getStatusDescription(this@PrescriptionDetailsActivity)
                        .uppercase()
            }
        }
    }

    /**
     * Wires the main and secondary buttons from the status. For types other than 2, the when picks
     * the first true flag in the order redeemable, pickable, call pharmacy, finalized, cancelable;
     * type 2 binds both groups directly.
     */
    private fun initButtonsBasedOnStatus(
        prescription: Prescription,
        pharmacy: BackendPharmacy,
        deliveryPharmacy: BackendPharmacy?
    ) {
        if (prescription.type != 2) { // !green
            when {
                // Example: a redeemable type 4 prescription gets delivery on the main button and
                // the redeem status screen on the secondary one, while a redeemable type 1 gets
                // only the pick-up flow on the secondary button.
                prescription.isRedeemable -> {
                    if (prescription.type == 4) {
                        initButtonWith(
                            binding.groupDelivery,
                            binding.mainPrescriptionButton
                        ) {
                            redeemPrescriptionDelivery(prescription, deliveryPharmacy) }
                    }
                    if (prescription.type == 1) {
                        initButtonWith(
                            binding.groupApotheke,
                            binding.secondaryPrescriptionButton
                        ) { redeemPrescriptionPickUp(prescription, deliveryPharmacy) }
                    } else {
                        initButtonWith(
                            binding.groupApotheke,
                            binding.secondaryPrescriptionButton
                        ) {
                            showPharmacyRedeemStatusScreen(prescription) }
                    }
                }
                prescription.isPickable -> {
                    initButtonWith(
                        binding.groupDelivery,
                        binding.mainPrescriptionButton
                    ) { navigateTo(pharmacy) }
                }
                // The call button appears only if the pharmacy has a telephone number; navigation
                // is always offered.
                prescription.shouldUserCallPharmacy() -> {
                    pharmacy.telephone?.let {
                        initButtonWith(
                            binding.groupDelivery,
                            binding.mainPrescriptionButton
                        ) { call(it) }
                    }
                    initButtonWith(
                        binding.groupApotheke,
                        binding.secondaryPrescriptionButton
                    ) { navigateTo(pharmacy) }
                }
                // Finalized type 1 prescriptions get no button from this branch.
                prescription.isFinalized && prescription.type != 1 -> {
                    initButtonWith(
                        binding.groupDelivery,
                        binding.mainPrescriptionButton
                    ) { start(SurveysListActivity::class.java) }
                }
                // A cancelable prescription binds nothing here.
                prescription.isCancelable -> {
                }
            }
        } else if (prescription.type == 2) {
            // Binds the group itself rather than a button, and both trackers tag the event as
            // green.
            binding.groupDelivery.setAllOnClickListener {
                trackMixpanelWithParams("online_redemption_selected", mapOf("expressAvailability" to _expressAvailability, "prescription_type" to "green"))
                val intent = Intent(this, OnlinePharmacySelectionActivity::class.java).apply {
                    // Sends the first non-null of pzn1, pzn2 and pzn3, or an empty string when all
                    // three are null.
                    this.putExtra("pzn",
                        if (prescription.type == 2) (prescription.pzn1 ?: prescription.pzn2 ?: prescription.pzn3 ?: "") else null)
                    this.putExtra("fileId", prescription.fileId)
                }
                startActivity(intent)
            }
            binding.groupApotheke?.setAllOnClickListener {
                trackMixpanelWithParams("offline_redemption_selected", mapOf("expressAvailability" to _expressAvailability, "prescription_type" to "green"))
                val intent =
                    Intent(this, GreenPrescriptionOverviewActivity::class.java)
                intent.putExtra("prescriptionInfo", prescription)
                intent.putExtra("healthIdKey", healthId)
                startActivity(intent)
                // Finishing here removes the details screen from the back stack once the overview
                // opens.
                this.finish()
            }
        }
    }

    /**
     * Only sets the click action and makes the group visible. It never hides a group, so groups
     * not bound for a status keep their layout visibility.
     */
    private fun initButtonWith(group: View, button: View, action: () -> Unit) {
        button.setOnClickListener { action() }
        group.visibility = View.VISIBLE
    }

    /**
     * Hands the pharmacy's formatted address to the navigation helper.
     */
    private fun navigateTo(pharmacy: BackendPharmacy) {
        openAddressInNavigation(this, pharmacy.addressFormatted)
    }

    private fun setTitleForActivity(prescriptionType: Int) {
        setTitle(getString(R.string.text_your_receipt_title))
    }

    /**
     * Sends notification_prescription_opened only when the intent flag is set, plus exactly one of
     * expired_prescription_opened or prescription_opened.
     */
    private fun trackPrescriptionOpened(prescription: Prescription) {

        val openedFromNotification = intent.getBooleanExtra("openedFromNotification", false)
        if (openedFromNotification) {
            trackMixpanel("notification_prescription_opened")
        }
        if (prescription.isExpired) {
            trackMixpanelWithParams("expired_prescription_opened", mapOf(
                "prescription_type" to prescription.prescriptionTypeAsString(),
                "screen_name" to "Expired Prescription"))
        } else {
            trackMixpanelWithParams("prescription_opened", mapOf(
                "prescription_type" to prescription.prescriptionTypeAsString()))
        }
    }

    /**
     * Used as the secondary action for redeemable prescriptions of types other than 1 and 2; it
     * opens the redeem status screen and closes this one.
     */
    private fun showPharmacyRedeemStatusScreen(prescription: Prescription) {
        trackMixpanelWithParams("offline_redemption_selected", mapOf("expressAvailability" to _expressAvailability, "prescription_type" to "eRx"))
        val intent = Intent(this, PharmacyRedeemStatusActivity::class.java)
        intent.putExtra("prescriptionInfo", prescription)
        intent.putExtra("healthIdKey", healthId)
        startActivity(intent)
        finish()
    }


    //Apotheke Button clicked
    private fun redeemPrescriptionPickUp(prescription: Prescription,
                                         deliveryPharmacy: BackendPharmacy?) {
        // The map needs Google Play services; without them, a dialog offers delivery instead and
        // runs redeemPrescriptionDelivery if accepted.
        if (isGooglePlayServicesAvailable(this)) {
            trackMixpanelWithParams("offline_redemption_selected", mapOf("expressAvailability" to _expressAvailability, "prescription_type" to "Rx"))
            val intent =
                Intent(this, PharmacyMapActivity::class.java)
            if (prescription.type != 1) {
                intent.putExtra("isPrescriptio nERx", true)
            }
            intent.putExtra("prescriptionInfo", prescription)
            intent.putExtra("healthIdKey", healthId)
            intent.putExtra("prescriptionIdKey", prescription.id)
            intent.putExtra("prescriptionInfo", prescription)
            reloadPrescription.launch(intent)
            finish()
        } else {
            showSimpleDialog(
                R.string.missing_play_services_title,
                R.string.missing_play_services_desc,
                R.string.missing_play_services_go_to_delivery,
                { redeemPrescriptionDelivery(prescription, deliveryPharmacy); },
                R.string.cancel
            )
        }
    }


    /**
     * Tracks the event as eRx and opens the online pharmacy selection with just the file id.
     */
    private fun redeemPrescriptionDelivery(prescription: Prescription,
                                           deliveryPharmacy: BackendPharmacy?) {
        trackMixpanelWithParams("online_redemption_selected", mapOf("expressAvailability" to _expressAvailability, "prescription_type" to "eRx"))
        val intent =
            Intent(this, ErxOnlinePharmacySelectionActivity::class.java)
        intent.putExtra("fileId", prescription.fileId)
        startActivity(intent)
    }

    /**
     * Type 1 gets blue styles and texts, type 2 gets green styles and texts, and every other type
     * gets only two fixed German descriptions. Styles are applied through Paris's style extension.
     */
    private fun initPrescriptionStyles(type: Int) {
        when (type) {
            1 -> {
                with(binding.prescriptionItem) {
                    constraintContainer.background =
                        ContextCompat.getDrawable(this@PrescriptionDetailsActivity, R.color.blueLight)
                    issueDateTitle.style(R.style.Body4Blue1)
                    issuedByTitle.style(R.style.Body4Blue1)
                    patientNameTitle.style(R.style.Body4Blue1)
                    issuedMedicineListTitle.style(R.style.Body4Blue1)
                    viewDividerFirstHorizontal.style(R.style.ViewDividerStyleBlue)
                    viewDividerSecondHorizontal.style(R.style.ViewDividerStyleBlue)
                    viewDividerVertical.style(R.style.ViewDividerStyleBlue)
                    viewLinedCard.style(R.style.ViewCardBlue)
                    status.style(R.style.LinedBackgroundedTextViewBlue)
                    binding.textViewFaq.text = getText(R.string.text_faq_rx)

                    binding.textViewHeading.text = getString(R.string.text_blue_prescription_heading)
                    binding.textViewApothekeHeading.text = getString(R.string.text_blue_prescription_pharmacy_heading)
                    binding.textViewDeliveryDesc.text = getString(R.string.text_blue_presc_delivery_desc)
                }
            }
            2 -> {
                with(binding.prescriptionItem) {
                    constraintContainer.background =
                        ContextCompat.getDrawable(
                            this@PrescriptionDetailsActivity,
                            R.color.greenBackground
                        )
                    issueDateTitle.style(R.style.Body4Green1)
                    issuedByTitle.style(R.style.Body4Green1)
                    patientNameTitle.style(R.style.Body4Green1)
                    issuedMedicineListTitle.style(R.style.Body4Green1)
                    viewDividerFirstHorizontal.style(R.style.ViewDividerStyleGreen)
                    viewDividerSecondHorizontal.style(R.style.ViewDividerStyleGreen)
                    viewDividerVertical.style(R.style.ViewDividerStyleGreen)
                    viewLinedCard.style(R.style.ViewCardGreen)
                    status.gone()
                    textViewPrescriptionType.text = getString(R.string.prescription_green)
                    textViewDayInformation.text = getString(R.string.text_no_day_limit_green_prescription)

                    binding.textViewFaq.text = getText(R.string.text_faq_recommendation)

                    binding.textViewHeading.text = getString(R.string.text_blue_prescription_heading)
                    binding.textViewApothekeHeading.text = getString(R.string.text_apotheke_button_info)
                    binding.textViewApothekeDesc.text = getString(R.string.text_green_pharmacy_description)
                    binding.textViewDeliveryDesc.text = getString(R.string.text_blue_presc_delivery_desc)
                }
            }
            else -> {
                binding.textViewDeliveryDesc.text = "Medikamente nach Hause liefern lassen"
                binding.textViewApothekeDesc.text = "Einlösen mit Gesundheitskarte"
            }
        }

    }

    /**
     * The patient heading follows the stored gender id, with a neutral title for any id other than
     * male or female; a non-empty second item switches the medicine heading to its plural.
     */
    private fun titleChecks(secondPrescriptionItem: String?) {
        binding.prescriptionItem.patientNameTitle.text = when (sharedPreferencesService.getUserGender()) {
            Gender.MALE.id -> getString(R.string.patient_title_male)
            Gender.FEMALE.id -> getString(R.string.patient_title_female)
            else -> this.getString(R.string.patient_title_divers_unknown)
        }

        if (secondPrescriptionItem.isNullOrEmpty()){
            binding.prescriptionItem.issuedMedicineListTitle.text = getString(R.string.prescribed_medicine)
        } else {
            binding.prescriptionItem.issuedMedicineListTitle.text = getString(R.string.prescribed_medicine_multiple)
        }
    }

    /**
     * Passes the prescription, both ids and the isOnlinePrescription flag, then closes this
     * screen.
     */
    private fun redirectionToResultScreen(prescription: Prescription, isOnlinePrescription: Boolean) {
        startActivity(
            Intent(this, PharmacyRedeemResultActivity::class.java)
                .putExtra("prescriptionInfo", prescription)
                .putExtra("healthIdKey", healthId)
                .putExtra("prescriptionIdKey", prescription.id)
                .putExtra("isOnlinePrescription", isOnlinePrescription)
        )
        finish()
    }

    private fun openFaq() {
        // Reads prescription at click time; before any prescription has loaded, the type extra is
        // null.
        binding.textViewFaq.setOnClickListener {
            val intent = Intent(this, FaqActivity::class.java)
            startActivity(intent.putExtra("type", prescription?.type))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen comes back to the foreground, so changes made on screens
        // opened from here show up.
        viewModel.updateData()
    }

    /**
     * Called when the same-day delivery dialog closes. A non-empty message is shown as a toast,
     * and the details are always reloaded.
     */
    override fun onDismissed(errorMessage: String?) {

        errorMessage?.let {
            if (it.isNotEmpty()) {
                toast(it)
            }
        }
        viewModel.updateData()
    }
}

/**
 * A prescription screen's part of the cancellation that [viewModel] asks for: the confirmation (or,
 * for a delivery or a prescription ready for pick-up, the pharmacy to call), then the outcome of
 * the cancel request.
 */
internal fun Context.actOnCancellation(action: PrescriptionDetailsViewAction, viewModel: PrescriptionDetailsViewModel) {
    // Success and failure are cancellation outcomes; the three cancel actions choose which prompt
    // to show.
    when (action) {
        PrescriptionDetailsViewAction.CancelPrescriptionSuccess -> toast(R.string.prescription_deleted)
        PrescriptionDetailsViewAction.CancelPrescriptionFailure -> toast(R.string.something_wrong)
        is PrescriptionDetailsViewAction.CancelDeliveryPrescription -> showCancelPrescriptionDeliveryPopup(action.pharmacy)
        is PrescriptionDetailsViewAction.CancelPickupPrescription -> showCancelPrescriptionPickupPopup(action.pharmacy)
        PrescriptionDetailsViewAction.CancelPrescription -> showCancelPrescriptionPopup(viewModel)
        else -> {}
    }
}

/**
 * The confirm button calls the pharmacy rather than cancelling, and a missing telephone number
 * reaches call as an empty string.
 */
private fun Context.showCancelPrescriptionDeliveryPopup(pharmacy: BackendPharmacy) {
    showSimpleDialog(
        R.string.cancel_delivery_prescription,
        R.string.cancel_delivery_prescription_body,
        R.string.call_pharmacy,
        { call(pharmacy.telephone ?: "") },
        R.string.not_cancel
    )
}

/**
 * Same pattern for a prescription ready for pick-up, with its own strings.
 */
private fun Context.showCancelPrescriptionPickupPopup(pharmacy: BackendPharmacy) {
    showSimpleDialog(
        R.string.cancel_ready_for_pickup_prescription,
        R.string.cancel_ready_for_pickup_prescription_body,
        R.string.cancel_ready_for_pickup_prescription_title,
        { call(pharmacy.telephone ?: "") },
        R.string.ready_for_pickup_cancel
    )
}

/**
 * Only this prompt starts a cancellation itself, by calling viewModel.cancelPrescription on
 * confirm; the other two only call the pharmacy.
 */
private fun Context.showCancelPrescriptionPopup(viewModel: PrescriptionDetailsViewModel) {
    showSimpleDialog(
        R.string.cancel_prescription_title,
        R.string.cancel_prescription_body,
        R.string.cancel_prescription_title,
        { viewModel.cancelPrescription() },
        R.string.not_cancel
    )
}
