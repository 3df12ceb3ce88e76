/*
 * Shows the screen for an expired or failed treatment, driven by two flows from
 * TreatmentFailedViewModel. uiState decides whether the spinner, the content, the error screen or
 * the home tab is shown. singleEventFlow carries one-off results: an error toast, or an
 * acknowledgement that sends the user home. Temporary users instead get their data cleared and the
 * app restarted. Both collectors run only while the view lifecycle is at least STARTED, so bound
 * views are touched only while the view exists.
 */
package com.belmelin.main.home_tab.treatment_flow.failed

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.main.databinding.FragmentTreatmentExpiredBinding
import com.belmelin.main.shared.data._02_people.users.account_model.GuestState
import com.belmelin.main.shared.data.TreatmentType
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.navigateToErrorScreen
import com.belmelin.main.shared.extensions.navigateToHomeTab
import com.belmelin.main.shared.extensions.showErrorAsToast
import com.belmelin.main.shared.extensions.startSurvey
import com.belmelin.main.shared.network.services.IClearDataService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.ui._04_main.home.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class TreatmentExpiredFragment : Hilt_TreatmentExpiredFragment() {
    companion object { }

    /**
     * clearData returns a handle whose invokeOnCompletion is used, so any follow-up action waits
     * until clearing has ended.
     */
    @Inject lateinit var clearDataService: IClearDataService
    @Inject lateinit var sharedPreferencesService: ISharedPreferencesService
    private val viewModel: TreatmentFailedViewModel by viewModels()
    /**
     * Valid only between onViewCreated and view destruction, which is why it is read only from the
     * view-lifecycle-bound collectors.
     */
    private val binding by viewBinding(FragmentTreatmentExpiredBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_treatment_expired, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // flowWithLifecycle pauses collection below STARTED and resumes it on return.
        // collectLatest cancels an unfinished handler when a newer state arrives.
        lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { event ->
                    when (event) {
                        TreatmentFailedViewModel.UiState.Loading -> showLoadingScreen()
                        is TreatmentFailedViewModel.UiState.Failed -> showContent(event.isTemporaryUser, event.treatment)
                        is TreatmentFailedViewModel.UiState.Error -> navigateToErrorScreen(event.error, "TreatmentExpiredFragment")
                        TreatmentFailedViewModel.UiState.Leave -> navigateToHomeTab()
                    }
                }
        }

        // Separate from uiState so that toasts and navigation are handled as events rather than as
        // state.
        lifecycleScope.launch {
            viewModel.singleEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { event ->
                    when (event) {
                        is TreatmentFailedViewModel.SingleEvent.Error -> requireContext().showErrorAsToast(event.error, "TreatmentExpiredFragment")
                        is TreatmentFailedViewModel.SingleEvent.Acknowledged ->
                            if (event.isTemporaryUser)
                                // Restarts MainActivity only after clearing finishes, so the new
                                // activity does not start while the data is still being cleared.
                                clearDataService.clearData().invokeOnCompletion {
                                    requireActivity().cleanStart(MainActivity::class.java)
                                }
                            else {
                                navigateToHomeTab()
                            }
                    }
                }
        }
    }

    private fun showLoadingScreen() {
        binding.loadingSpinner.root.visibility = View.VISIBLE
        binding.content.visibility = View.GONE
    }

    /**
     * Called on each Failed state, so the listeners below are replaced every time rather than
     * added twice.
     */
    private fun showContent(isTemporaryUser: Boolean, treatment: Treatment) {
        binding.loadingSpinner.root.visibility = View.GONE
        binding.content.visibility = View.VISIBLE

        binding.reschedule.apply {
            // The rescheduling path exists only for temporary users; everyone else can only
            // acknowledge.
            visibility = if (isTemporaryUser) View.VISIBLE else View.GONE
            text = getString(R.string.arrange_new_consultation)
            setOnClickListener {
                // The user state is set and the survey is started inside the completion callback,
                // so both happen after clearData ends, not alongside it.
                clearDataService.clearData().invokeOnCompletion {
                    sharedPreferencesService.setUserStateInfo(GuestState.BAVARIA_GKV.validator)
                    // Restart the survey for a new video consultation
                    requireActivity().startSurvey(
                        TreatmentType(166, "", "videoconsultation", 166, "/info/166", "", "", "", false)
                    )
                }
            }
        }

        binding.abort.setOnClickListener {
            // No navigation happens here; whatever follows reaches this screen through the
            // collectors in onViewCreated.
            viewModel.acknowledgeFailure(treatmentId = treatment.id, isTemporaryUser = isTemporaryUser)
        }

        binding.findDoctorInfo.apply {
            // Hidden, but LinkMovementMethod still lets the links in the HTML text respond to taps
            // once it is visible.
            visibility = View.GONE
            movementMethod = LinkMovementMethod.getInstance()
            text = HtmlCompat.fromHtml(
                getString(R.string.no_matched_state_find_a_doctor_info),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }
}
