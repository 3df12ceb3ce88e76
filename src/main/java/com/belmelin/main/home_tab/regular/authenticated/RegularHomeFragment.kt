/*
 * Renders the signed-in home screen by hosting a fixed set of child fragments and mapping the view
 * model's UiState stream to four outcomes: a loading spinner, the error screen, the home tab, or
 * the content page. The content page can show a last successful treatment card and a treatment
 * documents card. Clicks on document rows are routed by document type to a PDF viewer, a sick-note
 * choice dialog, or a prescription details screen. The access token from the latest ShowScreen
 * state is stored in `token` and passed to every PDF open. Notification permission is requested on
 * Android 13 and later, and a cached flag is compared after each permission result and on onStop
 * so the device-data worker is scheduled only when the permission actually changes.
 */
package com.belmelin.main.home_tab.regular.authenticated

import android.Manifest
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.treatment.Document
import com.belmelin.domain.entity.treatment.ElectronicSickNote
import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.domain.entity.treatment.TreatmentLifecycleState
import com.belmelin.main.databinding.FragmentRegularHomeBinding
import com.belmelin.main.home_tab.components.banner.content_card.ContentCardPopupFragment
import com.belmelin.main.home_tab.components.banner.content_card.ContentCardSliderFragment
import com.belmelin.main.home_tab.components.faq.FaqFragment
import com.belmelin.main.home_tab.components.footer.FooterFragment
import com.belmelin.main.home_tab.components.otc.OtcSliderFragment
import com.belmelin.main.home_tab.components.search.SearchFieldFragment
import com.belmelin.main.home_tab.components.serviceOffering.ServiceOfferingListFragment
import com.belmelin.main.home_tab.components.serviceOffering.ServiceOfferingSliderFragment
import com.belmelin.main.home_tab.components.treatment_type.FrequentTreatmentTypesFragment
import com.belmelin.main.home_tab.regular.authenticated.RegularHomeViewModel.UiState
import com.belmelin.main.home_tab.regular.authenticated.availability.GeneralAvailabilityFragment
import com.belmelin.main.home_tab.regular.authenticated.header.RegularHomeHeaderFragment
import com.belmelin.main.home_tab.regular.authenticated.premium.HomePremiumCardFragment
import com.belmelin.main.home_tab.regular.authenticated.support.RegularHomeSupportFragment
import com.belmelin.main.home_tab.regular.authenticated.treatment.ElectronicSickNoteDialogFragment
import com.belmelin.main.home_tab.regular.authenticated.treatment.TreatmentDocumentsAdapter
import com.belmelin.main.shared.showMultipleSelectionDialog
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.extensions.dayMonthAndYear
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.extensions.notificationPermissionGranted
import com.belmelin.main.shared.extensions.navigateToErrorScreen
import com.belmelin.main.shared.extensions.navigateToHomeTab
import com.belmelin.main.shared.extensions.openPdf
import com.belmelin.main.shared.extensions.personOptions
import com.belmelin.main.shared.extensions.startSurvey
import com.belmelin.main.shared.extensions.toCalendar
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDetailsActivity
import com.belmelin.main.ui._16_treatments.TreatmentHistoryDetailsActivity
import com.belmelin.main.worker.UpdateGeneralAvailabilityWorker
import com.belmelin.main.worker.UpdateRemoteDeviceDataWorker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt supplies sharedPreferencesService. The stored health id is read from it at click time, not
 * taken from the UI state.
 */
@AndroidEntryPoint
class RegularHomeFragment : Hilt_RegularHomeFragment() {

    private val binding by viewBinding(FragmentRegularHomeBinding::bind)
    private val viewModel by viewModels<RegularHomeViewModel>()

    @Inject
    internal lateinit var sharedPreferencesService: ISharedPreferencesService
    /**
     * Stays null until the first ShowScreen state arrives. In that case openPdf receives an empty
     * string.
     */
    internal var token: String? = null
    /**
     * Last known permission state, first set in onCreateView.
     * notifyOnNotificationPermissionChanges flips it so that a real change is acted on exactly
     * once.
     */
    private var notificationPermissionGranted = false

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. The callback ignores the granted boolean and rereads the
     * permission through the shared comparison.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {
        notifyOnNotificationPermissionChanges()
    }

    /**
     * Created on first access in onViewCreated. There is one instance per fragment, so it outlives
     * view recreation and is attached to each new RecyclerView.
     */
    private val adapter by lazy {
        TreatmentDocumentsAdapter(
            layoutInflater,
            object : TreatmentDocumentsAdapter.OnClickListener {
                override fun onItemClick(document: Document) {
                    onDocumentClick(document)
                }
            },
        )
    }

    /**
     * Every click is tracked before routing. Only E_SICK_NOTE documents go through the extra
     * legacy check.
     */
    private fun onDocumentClick(document: Document) {
        viewModel.track(document)

        when (document.documentType()) {
            Document.DocumentType.E_SICK_NOTE -> openElectronicSickNote(document)
            else -> openDocumentItem(document)
        }
    }

    /**
     * Relies on E_SICK_NOTE documents carrying an ElectronicSickNote as sourceObject. A legacy
     * note goes to openDocumentItem, where its type is still E_SICK_NOTE, so it ends in the
     * two-choice selection dialog. A non-legacy note only shows ElectronicSickNoteDialogFragment.
     */
    private fun openElectronicSickNote(document: Document) {
        val isLegacySickNote = (document.sourceObject as ElectronicSickNote).isLegacySickNote()

        if (isLegacySickNote) {
            openDocumentItem(document)
        } else {
            ElectronicSickNoteDialogFragment.show(parentFragmentManager)
        }
    }

    private fun openDocumentItem(
        document: Document,
    ) {
        // E_SICK_NOTE opens the selection dialog. SICK_NOTE opens its fileUrl as a PDF and does
        // nothing when fileUrl is null. Every other type opens PrescriptionDetailsActivity.
        when (document.documentType()) {
            Document.DocumentType.E_SICK_NOTE -> openSelectionDialog(document)

            Document.DocumentType.SICK_NOTE -> {
                document.fileUrl?.let {
                    openPdf(requireContext(), it, token ?: "")
                }
            }

            else -> {
                startActivity(
                    Intent(
                        requireContext(),
                        PrescriptionDetailsActivity::class.java,
                    ).apply {
                        this.putExtra("prescriptionIdKey", document.id)
                        this.putExtra("healthIdKey", sharedPreferencesService.userHealthId())
                        this.putExtra("prescriptionName", document.name)
                    },
                )
            }
        }
    }

    /**
     * The main action opens the url of entry 0 in electronicSickNoteFileDetails, and the second
     * action opens entry 1. The labels come from array_sick_note_selection_dialog. If the list or
     * the url is null, that action does nothing.
     */
    private fun openSelectionDialog(document: Document) {
        requireActivity().showMultipleSelectionDialog(
            R.string.text_title_sick_note_selection,
            mainActionTitle = R.string.ok,
            mainAction = {
                document.electronicSickNoteFileDetails?.get(0)?.url?.let {
                    openPdf(requireContext(), it, token ?: "")
                }
            },
            secondAction = {
                document.electronicSickNoteFileDetails?.get(1)?.url?.let {
                    openPdf(requireContext(), it, token ?: "")
                }
            },
            multipleChoiceItems = R.array.array_sick_note_selection_dialog,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated here by hand. The viewBinding delegate binds to this same view
        // later through FragmentRegularHomeBinding::bind.
        val views = inflater.inflate(R.layout.fragment_regular_home, container, false)

        // Captures the state before any request is made, so later comparisons notice a grant or
        // revoke made in the system dialog or in settings.
        notificationPermissionGranted = requireContext().notificationPermissionGranted()

        // Each child goes into its own container id, so the containers in the layout set the
        // on-screen order, not the order of these calls.
        attachChildFragment(R.id.searchFieldContainer, SearchFieldFragment())
        attachChildFragment(R.id.welcomeHeader, RegularHomeHeaderFragment())
        attachChildFragment(R.id.serviceOfferingSlider, ServiceOfferingSliderFragment.newInstance(true))
        attachChildFragment(R.id.generalAvailability, GeneralAvailabilityFragment())
        attachChildFragment(R.id.contentCardPopup, ContentCardPopupFragment())
        attachChildFragment(R.id.contentCardSlider, ContentCardSliderFragment())
        attachChildFragment(R.id.premiumCard, HomePremiumCardFragment())
        attachChildFragment(R.id.frequentTreatmentTypes, FrequentTreatmentTypesFragment.newInstance(false))
        attachChildFragment(R.id.otcSlider, OtcSliderFragment())
        attachChildFragment(R.id.serviceOfferingList, ServiceOfferingListFragment.newInstance(true))
        attachChildFragment(R.id.faqs, FaqFragment.newInstance(false))
        attachChildFragment(R.id.homeSupport, RegularHomeSupportFragment())
        attachChildFragment(R.id.footer, FooterFragment())

        return views
    }

    /**
     * Skips any container that already holds a fragment. After view recreation or state restore,
     * the children restored by the fragment manager are kept rather than added a second time.
     */
    private fun attachChildFragment(viewId: Int, fragment: Fragment) {
        if (childFragmentManager.findFragmentById(viewId) != null) return
        childFragmentManager.beginTransaction().add(viewId, fragment).commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reattaches the long-lived adapter to the RecyclerView of each newly created view.
        binding.content.treatmentDocumentsReady.lastDocumentsRecyclerView.adapter = adapter
        UpdateGeneralAvailabilityWorker.attach(requireContext())
        // Runs on every view creation, so the request is shown again each time while permission is
        // still missing.
        checkNotificationPermissions()

        // The coroutine lives in the fragment's lifecycleScope. flowWithLifecycle on the view
        // lifecycle pauses collection below STARTED and resumes it on restart. collectLatest
        // cancels the handling of a state when a newer state arrives.
        lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest {
                    when (it) {
                        is UiState.Error -> navigateToErrorScreen(it.error, "RegularHomeFragment")
                        UiState.Leave -> navigateToHomeTab()
                        UiState.Loading -> showLoading()
                        is UiState.ShowScreen -> showContent(it)
                    }
                }
        }
    }

    private fun showLoading() {
        binding.loadingSpinner.root.isVisible = true
        binding.page.isVisible = false
    }

    private fun showContent(uiState: UiState.ShowScreen) {
        binding.loadingSpinner.root.isVisible = false
        binding.page.isVisible = true

        // Overwritten on every ShowScreen, so PDFs opened later use the most recent access token.
        token = uiState.token.accessToken

        // A null treatmentState leaves both cards as they were before.
        uiState.treatmentState?.run {
            val treatment = with(TreatmentLifecycleState) { treatmentLifecycleState.getTreatment() }

            // With no treatment, both cards are hidden. A failed treatment leaves the
            // last-treatment card at its previous visibility, while the documents card still
            // follows showDocuments.
            if (treatment == null) {
                hideDocumentsCard()
                hideLastSuccessfulTreatment()
            } else {
                if (!treatment.hasFailed()) {
                    showLastSuccessfulTreatment(treatment)
                }

                if (showDocuments) {
                    showDocumentsCard(treatment)
                } else {
                    hideDocumentsCard()
                }
            }
        }
    }

    /**
     * There are three outcomes: documents still being prepared shows the doctor panel, an empty
     * list hides the whole card, and otherwise the list is shown.
     */
    private fun showDocumentsCard(treatment: Treatment) {
        binding.content.treatmentDocuments.isVisible = true
        if (treatment.documentsAreBeingPrepared()) {
            showDocumentsAreBeingPrepared(treatment)
        } else {
            val documents = treatment.documents

            if (documents.isEmpty()) {
                hideDocumentsCard()
            } else {
                showDocuments(treatment, documents)
            }
        }
    }

    private fun showDocumentsAreBeingPrepared(treatment: Treatment) {
        with(binding.content) {
            documentsBeingPrepared.root.isVisible = true
            treatmentDocumentsReady.root.isVisible = false

            with(documentsBeingPrepared) {
                // The image is visible only when the doctor exists and has a non-empty image. The
                // !! below relies on this check.
                doctorImage.isVisible = treatment.doctor?.image.isNullOrEmpty() == false

                if (doctorImage.isVisible) {
                    doctorImage.load(
                        url = treatment.doctor?.image!!,
                        imageLoader = requireContext().getAuthenticatedImageLoader(),
                        config = personOptions,
                    )
                }

                // With no doctor or name, an empty string is inserted into the heading.
                heading.text = getString(R.string.text_doctor_preparing_documents, treatment.doctor?.name.orEmpty())
            }
        }
    }

    private fun showAutomaticSickNoteSelectionInfo(electronicSickNote: ElectronicSickNote) {
        binding.content.treatmentDocumentsReady.sickNoteInformation.run {
            // The info text shows only for legacy sick notes. When the treatment has no
            // electronicSickNote, this is not called, so the previous visibility remains.
            isVisible = electronicSickNote.isLegacySickNote()
        }
    }

    private fun showDocuments(
        treatment: Treatment,
        documents: List<Document>,
    ) {
        with(binding.content) {
            documentsBeingPrepared.root.isVisible = false
            treatmentDocumentsReady.root.isVisible = true

            adapter.submitList(documents)
            setHeader(documents)
            treatment.electronicSickNote?.run {
                showAutomaticSickNoteSelectionInfo(this)
            }

            // The listener is replaced on each render, so dismiss always receives the id of the
            // treatment currently shown.
            treatmentDocumentsReady.close.setOnClickListener {
                viewModel.dismiss(treatment.id)
            }
        }
    }

    /**
     * Example: two prescriptions and one sick note give text_sick_note_and_prescriptions with the
     * plural word. One prescription and no sick notes give text_prescription_only with the
     * singular word. No prescriptions gives text_sick_note_only, even when the list holds no sick
     * note either.
     */
    private fun setHeader(documents: List<Document>) {
        val prescriptions = documents.filter { it.isPrescription() }
        val sickNotes = documents.filter { it.isSickNote() }
        // The plural is used only when the count is above one, so zero and one both take the
        // singular string.
        val prescriptionsText = if (prescriptions.size > 1) {
            getString(R.string.prescriptions)
        } else {
            getString(R.string.prescription)
        }

        when {
            prescriptions.isNotEmpty() && sickNotes.isNotEmpty() -> {
                binding.content.treatmentDocumentsReady.heading.text =
                    getString(R.string.text_sick_note_and_prescriptions, prescriptionsText)
            }

            prescriptions.isNotEmpty() -> {
                binding.content.treatmentDocumentsReady.heading.text =
                    getString(R.string.text_prescription_only, prescriptionsText)
            }

            else -> {
                binding.content.treatmentDocumentsReady.heading.text =
                    getString(R.string.text_sick_note_only)
            }
        }
    }

    private fun hideDocumentsCard() {
        binding.content.treatmentDocuments.isVisible = false
    }

    private fun showLastSuccessfulTreatment(treatment: Treatment) {
        binding.content.lastSuccessfulTreatmentContainer.isVisible = true
        binding.content.lastSuccessfulTreatment.root.isVisible = true

        with(binding.content.lastSuccessfulTreatment) {
            treatmentName.text = treatment.title
            // A null dateTo leaves the text null, which shows as empty.
            treatmentTookPlace.text = treatment.dateTo?.toCalendar()?.dayMonthAndYear()

            treatmentDetails.setOnClickListener {
                viewModel.track("last_treatment_clicked")
                startActivity(
                    Intent(requireContext(), TreatmentHistoryDetailsActivity::class.java).apply {
                        // A null caseId is sent as 0. Both ids are converted to Int before being
                        // put in the intent.
                        this.putExtra("id", (treatment.caseId)?.toInt() ?: 0)
                        this.putExtra("healthIdKey", sharedPreferencesService.userHealthId())
                        this.putExtra("treatmentIdKey", treatment.id.toInt())
                    },
                )
            }

            // The new-request link shows only when the treatment has a type and
            // canIssueNewRequest is set.
            newTreatmentText.isVisible = treatment.treatmentType != null && treatment.canIssueNewRequest == true
            if (newTreatmentText.isVisible) {
                // The string comes from the app module's R class, not the main module's R, which
                // is imported at the top.
                newTreatmentText.text = getString(com.belmeLin.belmeLin.R.string.new_request)

                newTreatmentText.setOnClickListener {
                    viewModel.track("open_new_request")
                    // The survey starts only while treatmentType is non-null at click time. Its
                    // slugId is converted to Int.
                    treatment.treatmentType?.run {
                        requireContext().startSurvey(
                            webAppPath = webAppPath,
                            slug = slug,
                            slugId = slugId.toInt(),
                            isLabTest = isLabTest,
                            isDraft = false,
                            openedFrom = "home",
                        )
                    }
                }
            }
        }
    }

    private fun hideLastSuccessfulTreatment() {
        binding.content.lastSuccessfulTreatmentContainer.isVisible = false
    }

    private fun checkNotificationPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On older
        // versions no request is made.
        if (SDK_INT >= TIRAMISU) {
            if (!requireContext().notificationPermissionGranted()) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the fragment asks the view model to initialize
        // again.
        viewModel.initialize()
    }

    override fun onStop() {
        super.onStop()
        // Rechecks on every stop, so a change not reported through the launcher callback is still
        // noticed.
        notifyOnNotificationPermissionChanges()
    }

    /**
     * Example: the cached value is false and the permission is now granted, so the flag becomes
     * true and UpdateRemoteDeviceDataWorker is scheduled once. A second call with nothing changed
     * does nothing.
     */
    private fun notifyOnNotificationPermissionChanges() {
        val isGranted = requireContext().notificationPermissionGranted()

        if (isGranted != notificationPermissionGranted) {
            notificationPermissionGranted = !notificationPermissionGranted
            UpdateRemoteDeviceDataWorker.attach(requireContext())
        }
    }

    companion object
}
