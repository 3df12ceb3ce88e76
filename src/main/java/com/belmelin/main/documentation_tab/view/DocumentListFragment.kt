/*
 * Shows the user's treatment documents in a list fed by a view model shared with the host
 * activity. When the view is created, the fragment merges user tracking data into a shared
 * parameter map, asks the view model to fetch, and then collects UI state while it is at least
 * STARTED. Each state selects a view-switcher page, rebuilds the list adapter and may show an
 * error toast. Adapter callbacks come back through the listener methods: prescriptions open a
 * details activity, sick notes go through a dialog that picks a note, and other documents open as
 * a PDF with the access token appended.
 */
package com.belmelin.main.documentation_tab.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentDocumentListBinding
import com.belmelin.main.documentation_tab.adapters.DocumentListAdapter
import com.belmelin.main.documentation_tab.viewmodel.DocumentListViewModel
import com.belmelin.main.documentation_tab.viewstate.ContentState
import com.belmelin.main.documentation_tab.viewstate.DocumentListViewState
import com.belmelin.main.shared.baseUrl
import com.belmelin.main.shared.logMessage
import com.belmelin.main.shared.showMultipleSelectionDialog
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.data.ESickNoteGroup
import com.belmelin.main.shared.data.ESickNoteType
import com.belmelin.main.shared.data.SickNoteSelectionViewType
import com.belmelin.main.shared.extensions.longToast
import com.belmelin.main.shared.extensions.openPdf
import com.belmelin.main.shared.extensions.userTrackingParams
import com.belmelin.main.ui.BaseFragment
import com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDetailsActivity
import kotlinx.coroutines.launch

class DocumentListFragment : BaseFragment(), DocumentListAdapter.OnSurveyItemClickListener {

    /**
     * Binds to the view already inflated in onCreateView, so the fragment_document_list layout and
     * FragmentDocumentListBinding must describe the same views.
     */
    private val binding by viewBinding(FragmentDocumentListBinding::bind)

    /**
     * Scoped to the activity, so the same view model instance and its state outlive this
     * fragment's view and are shared with other fragments of that activity.
     */
    internal val viewModel: DocumentListViewModel by activityViewModels()

    override val titleRes = R.string.title_treatment_document_permission

    companion object {
        /**
         * Lives in the companion object, so every instance reads and writes one map; later putAll
         * calls overwrite keys that already exist.
         */
        private val trackingParams =
            mutableMapOf<String, String>("source" to "documents-tab")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(com.belmeLin.belmeLin.R.layout.fragment_document_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTrackingParams()
        // Runs every time a view is created, including when the fragment comes back from the back
        // stack, so each return triggers a new fetch.
        viewModel.fetchData()

        binding.permissionButton.setOnClickListener {
            openPermissionConsentDialog()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector is cancelled below STARTED and starts again on return, so every state
            // it receives redraws the page, the list and the error toast.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    switchState(it.contentState)
                    setupRecyclerView(it)
                    if (it.showErrorMessage) {
                        showErrorMessage()
                    }
                }
            }
        }
        // Uses the same consent dialog as permissionButton and the adapter's onConsentButtonClick.
        binding.buttonConsentHistory.setOnClickListener {
            openPermissionConsentDialog()
        }
    }

    private fun updateTrackingParams() {
        // Adds the user-specific entries returned for sharedPreferencesService to the shared map,
        // keeping "source" unless that map also has a "source" key.
        trackingParams.putAll(userTrackingParams(sharedPreferencesService))
    }

    internal fun setupRecyclerView(state: DocumentListViewState) {
        // Every state makes a new adapter and layout manager, so the list is fully rebuilt rather
        // than updated.
        val adapter = DocumentListAdapter(this)
        adapter.setData(state.surveyItems)
        adapter.setPastDocumentPermissionGranted(state.showPastDocumentation)
        binding.documentationList.adapter = adapter
        binding.documentationList.layoutManager = LinearLayoutManager(requireContext())
    }

    internal fun showErrorMessage() =
        requireContext().longToast(R.string.something_wrong)

    private fun openPermissionConsentDialog() {
        trackMixpanelWithParams("documents_consent_opened", trackingParams)
        // The dialog gets the future and past permission flags as they stand in uiState at the
        // moment of the click.
        DocumentationPermissionDialogFragment.newInstance(
            viewModel.uiState.value.showFutureDocumentation,
            viewModel.uiState.value.showPastDocumentation,
            sharedPreferencesService,
            trackingService,
        ).show(
            parentFragmentManager,
            DocumentationPermissionDialogFragment.TAG
        )
    }

    internal fun switchState(contentState: ContentState) {
        // The numbers are child positions inside viewSwitcher, so the layout must keep CONSENT,
        // FILLED, EMPTY and LOADING in that order (LOADING shows the fourth child, index 3).
        binding.viewSwitcher.displayedChild = when (contentState) {
            ContentState.CONSENT -> {
                0
            }

            ContentState.FILLED -> {
                1
            }

            ContentState.EMPTY -> {
                2
            }

            ContentState.LOADING -> {
                3
            }
        }
    }

    private fun openPrescription(prescriptionId: Int, type: Int) {
        // Only a type of exactly 4 selects the red label; every other value selects the blue one.
        val prescriptionName: Int = if (type == 4) {
            R.string.prescription_red
        } else {
            R.string.prescription_blue
        }

        Intent(requireContext(), PrescriptionDetailsActivity::class.java).apply {
            putExtra("prescriptionIdKey", prescriptionId)
            putExtra("healthIdKey", sharedPreferencesService.userHealthId())
            // Carries a string resource id, not the resolved text.
            putExtra("prescriptionName", prescriptionName)
            requireContext().startActivity(this)
        }
        onDestroyView()
    }

    private fun openFilePreview(
        url: String,
        documentType: String,
        title: String,
        classification: Int? = null
    ) {
        // classification.toString() sends the text "null" when no classifier is given, as with
        // doctor letters, referrals, DiGA and other documents.
        trackMixpanelWithParams(
            "document_opened",
            trackingParams +
                    mapOf(
                        "title" to title,
                        "type" to documentType,
                        "classification" to classification.toString()
                    ),
        )
        // The token is added with a leading "?", so a url ending in ".../a.pdf" becomes
        // ".../a.pdf?access_token=<token>".
        val token = "?access_token=${viewModel.getAccessToken()}"
        openPdf(requireContext(), url + token)
    }

    private fun fillSickNoteDialog(eSickNoteGroup: ESickNoteGroup, documentType: String) {
        val eSickNoteSelectionOptions = eSickNoteGroup.getESickNoteSelectionOptions()
        val employerSickNote = eSickNoteGroup.forEmployer
        // Tracked as "Tl" both for a non-legacy employer note and when there is no employer note.
        val eAuTypeParam = if (employerSickNote?.isLegacySickNote() == true) {
            "Ersatzverfahren"
        } else {
            "Tl"
        }
        trackingService.trackMixpanelWithParams(
            "open_sick_note_intent",
            mapOf("source" to "Documents Tab", "eAU_type" to eAuTypeParam)
        )
        // A non-legacy employer note goes through an info dialog whose heading and text depend on
        // whether the insurance received it; continuing opens that note.
        if (employerSickNote != null && !employerSickNote.isLegacySickNote()) {
            val wasReceivedByInsurance = employerSickNote.wasReceivedByInsurance()
            requireActivity().showSimpleDialog(
                if (wasReceivedByInsurance) {
                    R.string.e_sick_note_was_received_heading
                } else {
                    R.string.e_sick_note_was_sent_heading
                },
                if (wasReceivedByInsurance) {
                    R.string.e_sick_note_was_received_description
                } else {
                    R.string.e_sick_note_was_sent_description
                },
                R.string.e_sick_note_tl_continue,
                {
                    openFilePreview(
                        employerSickNote.url,
                        documentType,
                        employerSickNote.title,
                        ESickNoteType.getClassifierFor(employerSickNote.type)
                    )
                    // This event is sent after the preview has been started, and only from the
                    // dialog's continue action.
                    trackingService.trackMixpanelWithParams(
                        "employer_sick_note_opened",
                        mapOf("source" to "Document Tab", "eAU_type" to "Tl")
                    )
                },
            )
        } else {
            // With no employer note, or a legacy one, the selection options decide what opens.
            when (eSickNoteSelectionOptions.selectionViewType) {
                SickNoteSelectionViewType.BOTH -> {
                    // BOTH requires at least two entries in sickNotes; the main action opens the
                    // first and the second action opens the second.
                    val first = eSickNoteSelectionOptions.sickNotes[0]
                    val second = eSickNoteSelectionOptions.sickNotes[1]
                    requireActivity().showMultipleSelectionDialog(
                        titleRes = R.string.text_title_sick_note_selection,
                        mainActionTitle = R.string.ok,
                        mainAction = {
                            openFilePreview(
                                first.url,
                                documentType,
                                first.title,
                                ESickNoteType.getClassifierFor(first.type)
                            )
                        },
                        secondAction = {
                            openFilePreview(
                                second.url,
                                documentType,
                                second.title,
                                ESickNoteType.getClassifierFor(second.type)
                            )
                        },
                        multipleChoiceItems = R.array.array_sick_note_selection_dialog
                    )
                }

                else -> {
                    // Other view types open only the first note and always pass "eau" as the
                    // document type instead of documentType; with no notes, only a warning is
                    // logged.
                    if (eSickNoteSelectionOptions.sickNotes.isNotEmpty()) {
                        eSickNoteSelectionOptions.sickNotes[0].apply {
                            openFilePreview(
                                url,
                                "eau",
                                this.title,
                                ESickNoteType.getClassifierFor(this.type)
                            )
                        }
                    } else {
                        logMessage("DocumentListFragment", "No sick notes found", Log.WARN)
                    }
                }
            }
        }
    }

    /**
     * Unlike openFilePreview, this tracking event has no classification entry.
     */
    override fun onPrescriptionClick(
        prescriptionId: Int,
        type: Int,
        title: String,
        documentType: String
    ) =
        trackMixpanelWithParams(
            "document_opened",
            trackingParams + mapOf("title" to title, "type" to documentType),
        ).run {
            // run makes the prescription open only after the tracking call has returned.
            openPrescription(prescriptionId, type)
        }

    override fun onSickNoteClick(eSickNoteGroup: ESickNoteGroup, documentType: String) {
        fillSickNoteDialog(eSickNoteGroup, documentType)
    }

    /**
     * Doctor letters, referrals, DiGA and other documents all arrive as relative paths and share
     * the same preview path.
     */
    override fun onDoctorLetterClick(url: String, documentType: String, title: String) =
        openFilePreview(getCorrectUrlScheme(url), documentType, title)

    override fun onReferralClick(url: String, documentType: String, title: String) =
        openFilePreview(getCorrectUrlScheme(url), documentType, title)

    override fun onDigaClick(url: String, documentType: String, title: String) =
        openFilePreview(getCorrectUrlScheme(url), documentType, title)

    override fun onOtherClick(url: String, documentType: String, title: String) =
        openFilePreview(getCorrectUrlScheme(url), documentType, title)

    override fun onConsentButtonClick() {
        openPermissionConsentDialog()
    }

    /**
     * The view model gets the survey id and the new checked state; any refresh of the list arrives
     * later through uiState.
     */
    override fun onDocumentPermissionCheckboxClick(surveyId: Int, isChecked: Boolean) {
        viewModel.updateTreatmentDocumentationPermission(surveyId, isChecked)
    }

    // Prefixes the relative document path with the configured base URL
    private fun getCorrectUrlScheme(urlPath: String): String {
        // Dropping one trailing slash from the base avoids a double slash when urlPath starts with
        // "/": a base ending in "/" plus "/files/a.pdf" gives exactly one "/" between them. No
        // slash is added when urlPath has none.
        return "${baseUrl(requireContext()).removeSuffix("/")}$urlPath"
    }
}
