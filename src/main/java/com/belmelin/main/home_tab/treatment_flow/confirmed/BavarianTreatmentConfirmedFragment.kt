/*
 * Shows the screen for a confirmed or in-progress treatment. The fragment collects the view
 * model's UI state and one-off events while its view is at least started. Depending on what
 * arrives, it shows a loading spinner, renders content, or navigates away on an error, a missing
 * patient, a cancellation or any other lifecycle state. Rendering content wires the join-call
 * button, the video consent toggle, the doctor details, the help link and the cancel dialog from
 * the current Treatment. onStart requests video-call permissions, starts both polls and hides
 * bottom navigation, and onStop undoes each of these.
 */
package com.belmelin.main.home_tab.treatment_flow.confirmed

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
import androidx.navigation.fragment.findNavController
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.domain.entity.treatment.TreatmentLifecycleState
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase.Companion.getPatient
import com.belmelin.main.databinding.FragmentBavarianTreatmentConfirmedBinding
import com.belmelin.main.home_tab.treatment_flow.Permission
import com.belmelin.main.home_tab.treatment_flow.TreatmentFlowViewModel
import com.belmelin.main.home_tab.treatment_flow.dialog.VideoCallPermissionDialogFragment
import com.belmelin.main.home_tab.treatment_flow.pending.NotificationPermissionFragmentCardFragment
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.extensions.askForPermissions
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.hasPermissions
import com.belmelin.main.shared.extensions.notificationsAreEnabled
import com.belmelin.main.shared.extensions.showErrorAsToast
import com.belmelin.main.shared.extensions.shouldShowPermissionsDialog
import com.belmelin.main.shared.extensions.navigateToErrorScreen
import com.belmelin.main.shared.extensions.navigateToHomeTab
import com.belmelin.main.shared.extensions.navigateToJitsiVideoCall
import com.belmelin.main.shared.extensions.navigateToTreatmentCancelledScreen
import com.belmelin.main.shared.extensions.navigateToVonageVideoCall
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.extensions.personOptions
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._10_help.openWebViewWith
import com.belmelin.main.worker.UpdateRemoteDeviceDataWorker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BavarianTreatmentConfirmedFragment : Hilt_BavarianTreatmentConfirmedFragment() {

    private val binding by viewBinding(FragmentBavarianTreatmentConfirmedBinding::bind)

    private val viewModel: TreatmentFlowViewModel by viewModels()

    /**
     * Ignores the result map and re-checks the VIDEO_CALL permissions directly. If they are still
     * missing, it asks again with request code 3309 when a rationale should be shown, and
     * otherwise opens VideoCallPermissionDialogFragment.
     */
    private val requestVideoCallPermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        if (!requireContext().hasPermissions(Permission.VIDEO_CALL)) {
            if (requireActivity().shouldShowPermissionsDialog(Permission.VIDEO_CALL)) {
                requireActivity().askForPermissions(Permission.VIDEO_CALL, 3309)
            } else {
                VideoCallPermissionDialogFragment.show(childFragmentManager)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ret = inflater.inflate(R.layout.fragment_bavarian_treatment_confirmed, container, false)

        // The card is hosted in the layout's notificationPermissionCard container and added before
        // the view is returned.
        attachChildFragment(R.id.notificationPermissionCard, NotificationPermissionFragmentCardFragment())

        return ret
    }

    private fun attachChildFragment(viewId: Int, fragment: Fragment) {
        // A restored fragment manager may already hold a child in this container, for example
        // after recreation. Returning early keeps a second card from being stacked on top.
        if (childFragmentManager.findFragmentById(viewId) != null) return
        childFragmentManager.beginTransaction().apply {
            add(viewId, fragment)
        }.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls run on every view creation, so returning from the back stack tracks and
        // initializes again.
        viewModel.track("confirmed_page_opened")
        viewModel.initialize()

        // Collection pauses when the view drops below STARTED and resumes later. collectLatest
        // cancels the handling of a previous state as soon as a newer one arrives.
        lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { state ->
                    when (state) {
                        TreatmentFlowViewModel.UiState.Loading -> showLoadingScreen()

                        is TreatmentFlowViewModel.UiState.Error ->
                            navigateToErrorScreen(
                                state.error,
                                "BavarianTreatmentConfirmedFragment"
                            )

                        is TreatmentFlowViewModel.UiState.ShowContent -> {
                            // A ShowContent state without a resolvable patient goes home with the
                            // back stack cleared, before the treatment state is considered.
                            if (state.patientState?.getPatient() == null) {
                                navigateToHomeTab(clearBackStack = true)
                                return@collectLatest
                            }
                            // Only Confirmed and InProgress render content. Cancelled opens the
                            // cancelled screen, and every other lifecycle state goes home.
                            when (val treatmentState = state.treatmentLifecycleState) {
                                is TreatmentLifecycleState.Cancelled -> navigateToTreatmentCancelledScreen()
                                is TreatmentLifecycleState.InProgress -> showContent(treatmentState.treatment, state.videoCallConsentGiven)
                                is TreatmentLifecycleState.Confirmed -> showContent(treatmentState.treatment, state.videoCallConsentGiven)
                                else -> navigateToHomeTab(clearBackStack = true)
                            }
                        }
                    }
                }
        }

        // A separate collector handles one-shot events under the same lifecycle gating. Any event
        // besides the four handled below falls to else and is ignored.
        lifecycleScope.launch {
            viewModel.singleEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { event ->
                    when (event) {
                        is TreatmentFlowViewModel.SingleEvent.Error ->
                            requireContext().showErrorAsToast(
                                event.error,
                                "BavarianTreatmentConfirmedFragment"
                            )

                        is TreatmentFlowViewModel.SingleEvent.JoinCall ->
                            navigateToJitsiVideoCall(
                                event.videoConsultationCredentials.treatment,
                                event.videoConsultationCredentials.videoConsultationRoom,
                                event.videoConsultationCredentials.videoConsultationSession,
                                event.videoConsultationCredentials.patientIsTemporaryUser
                            )

                        is TreatmentFlowViewModel.SingleEvent.JoinCallViaVonage ->
                            navigateToVonageVideoCall(
                                event.videoCallSessionCredentials.videoCallSession,
                                event.videoCallSessionCredentials.treatment
                            )

                        // Leave clears the back stack the same way the missing-patient case does.
                        TreatmentFlowViewModel.SingleEvent.Leave ->
                            navigateToHomeTab(clearBackStack = true)

                        else -> Unit
                    }
                }
        }

    }

    internal fun showLoadingScreen() {
        binding.loadingSpinner.root.isVisible = true
        binding.content.root.isVisible = false
    }

    /**
     * This runs again on every ShowContent emission, so visibility and click listeners are
     * replaced with ones that capture the newest treatment.
     */
    internal fun showContent(treatment: Treatment, videoCallConsentGiven: Boolean) {
        binding.loadingSpinner.root.isVisible = false
        binding.content.root.isVisible = true

        setUpNotificationPermissionReminder()
        setUpButtons(treatment, videoCallConsentGiven)
        setUpDoctorInformation(treatment)
        setUpTreatmentInformation(treatment)
    }

    private fun setUpNotificationPermissionReminder() {
        val areNotificationsEnabled = requireContext().notificationsAreEnabled()
        // Called on every render, whatever the notification setting.
        UpdateRemoteDeviceDataWorker.attach(requireContext())

        // The reminder card is visible only while notifications are disabled.
        if (areNotificationsEnabled) {
            binding.content.notificationPermissionCard.isVisible = false
        } else {
            binding.content.notificationPermissionCard.isVisible = true
        }
    }

    private fun setUpButtons(treatment: Treatment, videoCallConsentGiven: Boolean) {
        binding.content.joinCallButton.apply {
            // Clicking needs consent. The branch is decided by the captured treatment's
            // consultationIsInProgress() at click time.
            isEnabled = videoCallConsentGiven
            setOnClickListener {
                if (treatment.consultationIsInProgress()) {
                    viewModel.track("videocall_join_via_forcedmodal")
                    viewModel.joinVideoCall()
                } else {
                    viewModel.track("videocall_join_via_waitingmodal")
                    // With no consultation in progress, the user waits in the waiting-room
                    // destination instead of joining.
                    findNavController().navigate(R.id.navigation_waiting_room)
                }
            }
        }

        binding.content.consentToggle.apply {
            // The toggle mirrors the consent value from state. Each change is sent to the view
            // model and tracked as opted-in or opted-out, with location Blocking_Modal.
            isChecked = videoCallConsentGiven
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.setVideoCallConsent(isChecked)
                viewModel.track(
                    when (isChecked) {
                        true -> "video_dataprocessing_opted-in"
                        false -> "video_dataprocessing_opted-out"
                    }, mapOf("location" to "Blocking_Modal")
                )
            }
        }
    }

    private fun setUpDoctorInformation(treatment: Treatment) {
        // When requestedDoctor is null nothing here runs, and the name and avatar views keep what
        // they already show.
        treatment.requestedDoctor?.let { requestedDoctor ->
            binding.content.apply {

                // A null or empty name hides the label instead of showing blank text.
                if (requestedDoctor.name.isNullOrEmpty()) {
                    requestedDoctorName.isVisible = false
                } else {
                    requestedDoctorName.isVisible = true
                    requestedDoctorName.text = requestedDoctor.name
                }

                val image = requestedDoctor.image
                // return@let leaves only this let block, so a missing image leaves the avatar
                // unchanged without affecting the name set above.
                if (image.isNullOrEmpty()) {
                    return@let
                }

                doctorAvatar.load(
                    image,
                    requireContext().getAuthenticatedImageLoader(),
                    personOptions
                )
            }
        }
    }


    private fun setUpTreatmentInformation(treatment: Treatment) {
        binding.content.apply {
            help.setOnClickListener {
                // The FAQ is opened from a page bundled in the app's assets, not from the network.
                openWebViewWith(requireContext(), "FAQ", "file:///android_asset/faq-pending/index.html")
            }

            // Cancel is offered only when the treatment reports canBeCancelled. In that case its
            // listener captures this render's treatment id.
            if (!treatment.canBeCancelled) {
                cancel.isVisible = false
            } else {
                cancel.isVisible = true
                cancel.setOnClickListener {
                    viewModel.track("cancel_opened", mapOf("treatment_id" to treatment.id.toString()))

                    // Only the dialog's main action cancels the treatment. The dismiss button just
                    // closes the dialog.
                    requireContext().showSimpleDialog(
                        titleRes = R.string.do_you_want_to_cancel_request,
                        bodyTextRes = R.string.request_cancelled_desc,
                        mainActionTitle = R.string.cancel_appointment,
                        mainAction = {
                            viewModel.cancelTreatment(treatment.id)
                        },
                        dismissTitle = R.string.cancel
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The permission request is launched on every start. Denials are then handled by the
        // callback registered above.
        requestPermissions()
        // Both polls start here and are stopped in onStop, so they run between each start/stop
        // pair of this fragment.
        viewModel.startPollingForTreatments(5000L)
        viewModel.startPollingForVideoConsultationCredentials()
        (activity as MainActivity).showBottomNavigation(false)
    }

    private fun requestPermissions() {
        requestVideoCallPermissions.launch(Permission.VIDEO_CALL)
    }

    /**
     * Bottom navigation is restored and both polls are stopped before super.onStop(), mirroring
     * onStart.
     */
    override fun onStop() {
        (activity as MainActivity).showBottomNavigation(true)
        viewModel.stopPollingForTreatments()
        viewModel.stopPollingForVideoConsultationCredentials()
        super.onStop()
    }

    /**
     * An empty companion object with no members.
     */
    companion object
}
