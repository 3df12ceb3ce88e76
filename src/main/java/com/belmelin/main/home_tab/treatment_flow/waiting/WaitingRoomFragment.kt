/*
 * Shows a waiting screen while a confirmed or in-progress treatment waits for its video call,
 * driven by TreatmentFlowViewModel's UI state and one-off events. onViewCreated subscribes to both
 * flows while the view is at least STARTED. The state picks between a loading spinner, the doctor
 * card, or navigating away, and each event either opens a Jitsi or Vonage call, returns home, or
 * shows a toast. onStart and onStop switch paired resources on and off together: the
 * keep-screen-on flag, treatment and credential polling, the dialing jingle and the hidden bottom
 * navigation. onResume and onPause toggle notification suppression, and every onStart requests the
 * video call permissions, whose result can start an automatic join.
 */
package com.belmelin.main.home_tab.treatment_flow.waiting

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.domain.entity.treatment.TreatmentLifecycleState
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase.Companion.getPatient
import com.belmelin.main.databinding.FragmentWaitingRoomBinding
import com.belmelin.main.home_tab.treatment_flow.Permission
import com.belmelin.main.home_tab.treatment_flow.TreatmentFlowViewModel
import com.belmelin.main.home_tab.treatment_flow.dialog.VideoCallPermissionDialogFragment
import com.belmelin.main.shared.dismissRingingNotification
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.extensions.askForPermissions
import com.belmelin.main.shared.extensions.hasPermissions
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.extensions.navigateToErrorScreen
import com.belmelin.main.shared.extensions.navigateToHomeTab
import com.belmelin.main.shared.extensions.navigateToJitsiVideoCall
import com.belmelin.main.shared.extensions.navigateToTreatmentCancelledScreen
import com.belmelin.main.shared.extensions.navigateToVonageVideoCall
import com.belmelin.main.shared.extensions.shouldShowPermissionsDialog
import com.belmelin.main.shared.extensions.showErrorAsToast
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.personOptions
import com.belmelin.main.ui._04_main.home.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt injection entry point; the generated Hilt_WaitingRoomFragment base receives the layout,
 * which viewBinding later binds.
 */
@AndroidEntryPoint
class WaitingRoomFragment : Hilt_WaitingRoomFragment(R.layout.fragment_waiting_room) {

    /**
     * Read only by the show and setUp methods, which run from the uiState collector while the view
     * lifecycle is at least STARTED.
     */
    private val binding by viewBinding(FragmentWaitingRoomBinding::bind)

    /**
     * The viewModels() delegate scopes the view model to this fragment, so its state outlives
     * configuration changes but is not shared with other fragments through this property.
     */
    private val viewModel by viewModels<TreatmentFlowViewModel>()

    /**
     * Non-null only between startPlayingJingle and stopPlayingJingle; MediaPlayer.create can
     * return null, so every use goes through safe calls.
     */
    private var player: MediaPlayer? = null

    companion object {
        private const val TAG = "WaitingRoomFragment"
        /**
         * Interval for startPollingForTreatments, 5000 ms, that is, one poll every 5 seconds.
         */
        private const val POLLING_DELAY_MILISECONDS = 5000L
        /**
         * Used only when the callback asks again through the activity's askForPermissions.
         */
        private const val REQUEST_CODE_PERMISSIONS = 3309
    }

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is created; the result map is ignored and the permissions are re-checked instead.
     */
    private val requestVideoCallPermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // Check whether the video call permissions are granted now
        if (!requireContext().hasPermissions(Permission.VIDEO_CALL)) {
            // If shouldShowPermissionsDialog is true, the request is repeated through the
            // activity; otherwise the explanatory dialog is shown.
            if (requireActivity().shouldShowPermissionsDialog(Permission.VIDEO_CALL)) {
                requireActivity().askForPermissions(
                    permissions = Permission.VIDEO_CALL,
                    requestCode = REQUEST_CODE_PERMISSIONS,
                )
            } else {
                VideoCallPermissionDialogFragment.show(childFragmentManager)
            }
        } else {
            // Granted permissions lead to an automatic join, after
            // checkPermissionsBeforeJoiningAutomatically checks them once more.
            checkPermissionsBeforeJoiningAutomatically()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideActionBar()

        // initialize runs before the first tracking call and before either flow is collected.
        viewModel.initialize()
        viewModel.track("waiting_room_joined")

        // flowWithLifecycle pauses collection below STARTED and resumes it on return, and
        // collectLatest cancels an unfinished handler when a newer state arrives.
        lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { uiState ->
                    when (uiState) {
                        TreatmentFlowViewModel.UiState.Loading -> showLoadingScreen()
                        is TreatmentFlowViewModel.UiState.Error -> navigateToErrorScreen(
                            error = uiState.error,
                            tag = TAG,
                        )
                        is TreatmentFlowViewModel.UiState.ShowContent -> {
                            when {
                                // Checked first, so a missing patient wins over any treatment
                                // state: a null patientState makes the safe call yield null and
                                // returns home even for a confirmed treatment.
                                uiState.patientState?.getPatient() == null -> navigateToHomeTab(true)
                                uiState.treatmentLifecycleState is TreatmentLifecycleState.Cancelled -> {
                                    navigateToTreatmentCancelledScreen()
                                }
                                // InProgress and Confirmed render the same waiting content; any
                                // other state, including null, falls through to the home tab.
                                uiState.treatmentLifecycleState is TreatmentLifecycleState.InProgress -> {
                                    showContent(
                                        treatment = uiState.treatmentLifecycleState.treatment,
                                        doctorIsLate = uiState.doctorIsLateForTreatment,
                                    )
                                }
                                uiState.treatmentLifecycleState is TreatmentLifecycleState.Confirmed -> {
                                    showContent(
                                        treatment = uiState.treatmentLifecycleState.treatment,
                                        doctorIsLate = uiState.doctorIsLateForTreatment,
                                    )
                                }
                                else -> navigateToHomeTab(true)
                            }
                        }
                    }
                }
        }

        // One-off events are collected the same way; the when covers all four event types.
        lifecycleScope.launch {
            viewModel.singleEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest {
                    when (it) {
                        is TreatmentFlowViewModel.SingleEvent.Error -> {
                            requireContext().showErrorAsToast(it.error, TAG)
                        }
                        is TreatmentFlowViewModel.SingleEvent.JoinCall -> {
                            navigateToJitsiVideoCall(
                                treatment = it.videoConsultationCredentials.treatment,
                                videoConsultationRoom = it.videoConsultationCredentials.videoConsultationRoom,
                                videoConsultationSession = it.videoConsultationCredentials.videoConsultationSession,
                                patientIsTemporaryUser = it.videoConsultationCredentials.patientIsTemporaryUser,
                            )
                        }
                        is TreatmentFlowViewModel.SingleEvent.JoinCallViaVonage -> {
                            navigateToVonageVideoCall(
                                videoCallSession = it.videoCallSessionCredentials.videoCallSession,
                                treatment = it.videoCallSessionCredentials.treatment,
                            )
                        }
                        TreatmentFlowViewModel.SingleEvent.Leave -> {
                            navigateToHomeTab(true)
                        }
                    }
                }
        }
    }

    private fun hideActionBar() {
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    /**
     * The spinner and the content are mutually exclusive; each state switch sets both views.
     */
    fun showLoadingScreen() {
        binding.loadingSpinner.root.visibility = View.VISIBLE
        binding.content.root.visibility = View.GONE
    }

    /**
     * Runs on every ShowContent emission, so the doctor card, title and click listener are
     * refreshed each time; setOnClickListener replaces the earlier listener.
     */
    fun showContent(treatment: Treatment, doctorIsLate: Boolean) {
        binding.loadingSpinner.root.visibility = View.GONE

        binding.content.root.visibility = View.VISIBLE

        setUpDoctorInformation(treatment)

        setUpTitle(doctorIsLate)

        setUpListeners()
    }

    private fun checkPermissionsBeforeJoiningAutomatically() {
        if (requireContext().hasPermissions(Permission.VIDEO_CALL)) {
            viewModel.joinVideoCallAutomatically()
        } else {
            VideoCallPermissionDialogFragment.show(childFragmentManager)
        }
    }

    private fun setUpDoctorInformation(treatment: Treatment) {
        // Without a doctor, the image and name views keep whatever they showed before.
        val doctor = treatment.doctor ?: return
        binding.content.apply {
            // Clips the image to the view's outline, so the photo follows the background shape.
            doctorImage.clipToOutline = true

            val imageUrl = doctor.image
            // A null or empty URL hides the image instead of loading it.
            if (imageUrl.isNullOrEmpty()) {
                doctorImage.visibility = View.GONE
            } else {
                doctorImage.visibility = View.VISIBLE
                // Loads through the authenticated image loader with personOptions.
                doctorImage.load(
                    url = imageUrl,
                    imageLoader = requireContext().getAuthenticatedImageLoader(),
                    config = personOptions
                )
            }

            // An empty name is hidden the same way as a missing image.
            if (doctor.name.isNullOrEmpty()) {
                doctorName.visibility = View.GONE
            } else {
                doctorName.visibility = View.VISIBLE
                doctorName.text = doctor.name
            }
        }
    }

    private fun setUpTitle(doctorIsLate: Boolean) {
        // The late flag only picks which string resource becomes the title.
        val title = if (doctorIsLate) {
            getString(R.string.your_doctor_is_late)
        } else {
            getString(R.string.your_doctor_will_soon_join_the_video_call)
        }

        binding.content.title.text = title
    }

    private fun setUpListeners() {
        binding.content.leaveCall.setOnClickListener {
            // The leave is tracked before navigating, while the fragment is still attached.
            viewModel.track("waiting_room_left")
            navigateToHomeTab()
        }
    }

    override fun onStart() {
        super.onStart()

        // Keeps the screen on only while started; onStop clears the flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // This launches the system request; its result callback joins automatically once
        // permissions are granted.
        requestPermissions()

        // Polling starts here and stops in onStop, so it runs only while the screen is visible.
        viewModel.startPollingForTreatments(POLLING_DELAY_MILISECONDS)

        viewModel.startPollingForVideoConsultationCredentials()

        (activity as MainActivity).showBottomNavigation(false)

        // Each onStart creates a new player; onStop releases it, so two are never kept at once.
        startPlayingJingle()
        // The ringing notification is dismissed because this screen now plays the dialing sound.
        requireContext().dismissRingingNotification()
    }

    private fun requestPermissions() {
        // Launches the system dialog for the permissions in Permission.VIDEO_CALL; the outcome
        // arrives in requestVideoCallPermissions.
        requestVideoCallPermissions.launch(Permission.VIDEO_CALL)
    }

    private fun startPlayingJingle() {
        // create returns an already prepared player, or null on failure, in which case the later
        // safe calls do nothing.
        player = MediaPlayer.create(this.context, R.raw.dialing)
        val audioAttribute = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
        player?.setAudioAttributes(audioAttribute)
        player?.start()
    }

    override fun onResume() {
        super.onResume()

        // Suppression is on only between onResume and onPause.
        viewModel.suppressNotifications(true)
    }

    override fun onPause() {
        super.onPause()

        viewModel.suppressNotifications(false)
    }

    override fun onStop() {
        super.onStop()

        // Stops both polls started in onStart, in the same order.
        viewModel.stopPollingForTreatments()

        viewModel.stopPollingForVideoConsultationCredentials()

        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        stopPlayingJingle()

        (activity as MainActivity).showBottomNavigation(true)
    }

    private fun stopPlayingJingle() {
        player?.stop()
        // release frees the native player, and resetting the field to null keeps the released
        // instance from being reused.
        player?.release()
        player = null
    }
}
