/*
 * Shows the waiting screen for a treatment that is in progress. A TreatmentFlowViewModel scoped to
 * this fragment supplies the state, and that state picks between a loading spinner, an error
 * screen, a redirect or the real content. Two coroutines collect the view model's state flow and
 * its one-off event flow only while the view is at least STARTED, so navigation and toasts are not
 * triggered on a stopped screen. onStart starts polling for treatments and call credentials, asks
 * for video call permissions and hides the bottom navigation, and onStop undoes each of these
 * before calling the superclass. Button clicks and the consent toggle go to the view model, and
 * error, join-call and leave events come back on the event flow.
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
import com.belmelin.main.databinding.FragmentDoctorIsWaitingBinding
import com.belmelin.main.home_tab.treatment_flow.Permission
import com.belmelin.main.home_tab.treatment_flow.TreatmentFlowViewModel
import com.belmelin.main.home_tab.treatment_flow.TreatmentFlowViewModel.SingleEvent
import com.belmelin.main.home_tab.treatment_flow.TreatmentFlowViewModel.UiState
import com.belmelin.main.home_tab.treatment_flow.dialog.VideoCallPermissionDialogFragment
import com.belmelin.main.home_tab.treatment_flow.pending.NotificationPermissionFragmentCardFragment
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.extensions.askForPermissions
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.personOptions
import com.belmelin.main.shared.extensions.hasPermissions
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.extensions.navigateToErrorScreen
import com.belmelin.main.shared.extensions.navigateToHomeTab
import com.belmelin.main.shared.extensions.navigateToJitsiVideoCall
import com.belmelin.main.shared.extensions.navigateToTreatmentCancelledScreen
import com.belmelin.main.shared.extensions.navigateToVonageVideoCall
import com.belmelin.main.shared.extensions.notificationsAreEnabled
import com.belmelin.main.shared.extensions.shouldShowPermissionsDialog
import com.belmelin.main.shared.extensions.showErrorAsToast
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._10_help.openWebViewWith
import com.belmelin.main.worker.UpdateRemoteDeviceDataWorker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DoctorIsWaitingFragment : Hilt_DoctorIsWaitingFragment() {

    /**
     * Bound from the view returned by onCreateView, so it is only read from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentDoctorIsWaitingBinding::bind)

    /**
     * viewModels() ties the view model, and the polling it runs, to this fragment instance rather
     * than to the activity.
     */
    private val viewModel: TreatmentFlowViewModel by viewModels()

    /**
     * Registered as a field so it exists before the fragment reaches STARTED, which launchers
     * require. The callback ignores the result map and checks VIDEO_CALL again itself. If the
     * permissions are still missing and shouldShowPermissionsDialog is true, it asks again through
     * the activity. If that returns false, it shows VideoCallPermissionDialogFragment instead.
     */
    private val requestVideoCallPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (!requireContext().hasPermissions(Permission.VIDEO_CALL)) {
                val shouldShowPermissionsDialog: Boolean =
                    requireActivity().shouldShowPermissionsDialog(Permission.VIDEO_CALL)
                when (shouldShowPermissionsDialog) {
                    true -> {
                        requireActivity().askForPermissions(Permission.VIDEO_CALL, RESULT_CODE)
                    }
                    false -> {
                        VideoCallPermissionDialogFragment.show(childFragmentManager)
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated by hand and returned; the binding delegate binds to this same view later.
        val content = inflater.inflate(R.layout.fragment_doctor_is_waiting, container, false)
        attachChildFragment(R.id.notificationPermissionCard, NotificationPermissionFragmentCardFragment())
        return content
    }

    private fun attachChildFragment(containerId: Int, fragment: Fragment) {
        // A container that already holds a fragment is left alone. After recreation the child
        // fragment manager restores the card itself, and adding again would stack a second card in
        // the same container.
        if (childFragmentManager.findFragmentById(containerId) != null) return
        childFragmentManager.beginTransaction().add(containerId, fragment).commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so it runs again when the view is rebuilt from the back
        // stack.
        viewModel.initialize()
        lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED and resumes it on restart.
            // collectLatest drops the handling of an older state when a newer one arrives.
            viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collectLatest { uiState ->
                when (uiState) {
                    UiState.Loading -> {
                        showLoadingScreen()
                    }

                    is UiState.Error -> {
                        navigateToErrorScreen(uiState.error, TAG)
                    }

                    is UiState.ShowContent -> {
                        // Order matters. A missing patient is checked first, then Cancelled, then
                        // any state other than InProgress. For example, a Cancelled state with no
                        // patient goes home, not to the cancelled screen. Only InProgress reaches
                        // the else branch, which is what lets it read treatment.
                        when {
                            // No patient available: redirect home
                            uiState.patientState?.getPatient() == null -> navigateToHomeTab(
                                clearBackStack = true
                            )

                            // If cancelled
                            uiState.treatmentLifecycleState is TreatmentLifecycleState.Cancelled -> navigateToTreatmentCancelledScreen(
                            )

                            uiState.treatmentLifecycleState !is TreatmentLifecycleState.InProgress -> navigateToHomeTab(
                                clearBackStack = true
                            )

                            else -> showContent(
                                treatment = uiState.treatmentLifecycleState.treatment,
                                videoCallConsentGiven = uiState.videoCallConsentGiven,
                            )
                        }

                    }
                }
            }
        }

        lifecycleScope.launch {
            // Uses the same STARTED gating as the state flow. JoinCall opens the Jitsi call with
            // its room and session. JoinCallViaVonage opens the Vonage call with its session.
            viewModel.singleEventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collectLatest { singleEvent ->
                when (singleEvent) {
                    is SingleEvent.Error -> {
                        requireContext().showErrorAsToast(singleEvent.error, TAG)
                    }
                    is SingleEvent.JoinCall -> {
                        navigateToJitsiVideoCall(
                            treatment = singleEvent.videoConsultationCredentials.treatment,
                            videoConsultationRoom = singleEvent.videoConsultationCredentials.videoConsultationRoom,
                            videoConsultationSession = singleEvent.videoConsultationCredentials.videoConsultationSession,
                            patientIsTemporaryUser = singleEvent.videoConsultationCredentials.patientIsTemporaryUser
                        )
                    }
                    is SingleEvent.JoinCallViaVonage -> {
                        navigateToVonageVideoCall(
                            videoCallSession = singleEvent.videoCallSessionCredentials.videoCallSession,
                            treatment = singleEvent.videoCallSessionCredentials.treatment,
                        )
                    }
                    // The back stack is cleared, so Back does not return to this screen.
                    SingleEvent.Leave -> {
                        navigateToHomeTab(clearBackStack = true)
                    }
                }
            }
        }
    }

    /**
     * Spinner and page are shown one at a time; showContent sets the opposite pair.
     */
    fun showLoadingScreen() {
        binding.loadingSpinner.root.visibility = View.VISIBLE
        binding.page.visibility = View.GONE
    }

    /**
     * Runs for every ShowContent state collected, so the tracking call, the worker attach and all
     * the listener setup run again on each such state, not once per visit.
     */
    fun showContent(treatment: Treatment, videoCallConsentGiven: Boolean) {
        binding.loadingSpinner.root.visibility = View.GONE
        binding.page.visibility = View.VISIBLE

        viewModel.track("doctor_is_waiting_screen_opened", mapOf("treatment_id" to treatment.id.toString()))

        setUpNotificationPermissionReminder()
        setUpButtons(treatment, videoCallConsentGiven)
        setUpDoctorInformation(treatment)
        setUpStaticContent()
    }

    private fun setUpNotificationPermissionReminder() {
        // Checked on every call, so the card hides once notifications are enabled and a new
        // content state is shown.
        val notificationsAreEnabled = requireContext().notificationsAreEnabled()
        UpdateRemoteDeviceDataWorker.attach(requireContext())
        when {
            notificationsAreEnabled -> {
                binding.content.notificationPermissionCard.isVisible = false
            }
            !notificationsAreEnabled -> {
                binding.content.notificationPermissionCard.isVisible = true
            }
        }
    }

    private fun setUpButtons(treatment: Treatment, videoCallConsentGiven: Boolean) {
        // Call Button Action
        with(binding.content) {
            // The toggle does not enable this button itself; it only becomes enabled when a later
            // state arrives with videoCallConsentGiven set to true.
            joinCallButton.isEnabled = videoCallConsentGiven
            joinCallButton.setOnClickListener {
                when {
                    // When consultationIsInProgress is true, the view model is asked to join now;
                    // otherwise the app navigates to the waiting room destination.
                    treatment.consultationIsInProgress() -> {
                        viewModel.track("videocall_join_via_forcedmodal")
                        viewModel.joinVideoCall()
                    }
                    else -> {
                        viewModel.track("videocall_join_via_waitingmodal")
                        findNavController().navigate(R.id.navigation_waiting_room);
                    }
                }
            }


            with(consentToggle) {
                // On the first call this value is set before any listener exists, so the initial
                // state is neither sent back to the view model nor tracked.
                isChecked = videoCallConsentGiven
                setOnCheckedChangeListener { _, isChecked ->
                    viewModel.setVideoCallConsent(isChecked)
                    viewModel.track(
                        when (isChecked) {
                            // Both opt-in and opt-out events are tagged with the Blocking_Modal
                            // location.
                            true -> "video_dataprocessing_opted-in"
                            else -> "video_dataprocessing_opted-out"
                        }, mapOf("location" to "Blocking_Modal")
                    )
                }
            }
        }
    }

    private fun setUpDoctorInformation(treatment: Treatment) {
        // With no doctor nothing is touched, so the name and avatar keep whatever the layout or an
        // earlier call set.
        treatment.doctor?.let { doctor ->
            with(binding.content) {
                when {
                    // A null or empty name hides the field instead of showing a blank line.
                    doctor.name.isNullOrEmpty() -> requestedDoctorName.isVisible = false
                    else -> {
                        requestedDoctorName.isVisible = true
                        requestedDoctorName.text = doctor.name
                    }
                }

                // A null or empty image URL leaves the avatar unchanged; any other URL is loaded
                // with the authenticated image loader and personOptions.
                doctor.image.takeIf { !it.isNullOrEmpty() }?.let { url ->
                    // Avatar
                    doctorAvatar.load(
                        url = url,
                        imageLoader = requireContext().getAuthenticatedImageLoader(),
                        config = personOptions
                    )
                }
            }
        }
    }

    private fun setUpStaticContent() {
        // Opens the bundled FAQ page from the app assets in a web view titled FAQ.
        binding.content.help.setOnClickListener {
            openWebViewWith(requireContext(), "FAQ", FAQ_FILE)
        }
    }

    override fun onStart() {
        super.onStart()
        // Polling runs only between onStart and onStop: every 5000 ms for treatments, and with no
        // interval passed here for credentials.
        viewModel.startPollingForTreatments(5_000L)
        viewModel.startPollingForVideoConsultationCredentials()
        // Runs on every start, so coming back to the screen asks again while permissions are
        // missing. When they are granted, the callback does nothing more.
        requestPermissions()

        // The cast needs MainActivity as the host activity; any other host throws
        // ClassCastException. The bottom navigation is shown again in onStop.
        with((activity as MainActivity)) {
            showBottomNavigation(false)
        }
    }

    private fun requestPermissions() {
        requestVideoCallPermissions.launch(Permission.VIDEO_CALL)
    }

    override fun onStop() {
        // Polling stops and the navigation comes back before super.onStop, mirroring onStart.
        viewModel.stopPollingForTreatments()
        viewModel.stopPollingForVideoConsultationCredentials()
        with((activity as MainActivity)) {
            showBottomNavigation(true)
        }
        super.onStop()
    }

    companion object {
        /**
         * Asset URL passed to openWebViewWith by the help button.
         */
        private const val FAQ_FILE = "file:///android_asset/faq-pending/index.html"
        private const val TAG = "DoctorIsWaitingFragment"
        /**
         * Passed to askForPermissions when the permission callback asks again.
         */
        private const val RESULT_CODE = 3309
    }
}
