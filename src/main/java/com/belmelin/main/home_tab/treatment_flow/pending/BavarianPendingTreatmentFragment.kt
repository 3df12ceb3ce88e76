/*
 * Shows a pending treatment request and steers navigation from the view model's output.
 * onViewCreated starts two collectors tied to the view lifecycle. The uiState collector picks the
 * loading spinner, error navigation, the cancelled screen, the home tab, or a filled page. The
 * singleEventFlow collector handles toasts, video-call navigation and leaving. Treatment polling
 * runs only between onStart and onStop, so new states arrive only while the screen is visible, and
 * a confirmed cancel goes to the view model, whose outcome returns through the same flows.
 */
package com.belmelin.main.home_tab.treatment_flow.pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.domain.entity.treatment.TreatmentLifecycleState
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase
import com.belmelin.main.databinding.FragmentPendingKvbTreatmentBinding
import com.belmelin.main.home_tab.treatment_flow.Permission
import com.belmelin.main.home_tab.treatment_flow.TreatmentFlowViewModel
import com.belmelin.main.home_tab.treatment_flow.dialog.VideoCallPermissionDialogFragment
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.extensions.askForPermissions
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.hasPermissions
import com.belmelin.main.shared.extensions.isToday
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.extensions.navigateToErrorScreen
import com.belmelin.main.shared.extensions.navigateToHomeTab
import com.belmelin.main.shared.extensions.navigateToJitsiVideoCall
import com.belmelin.main.shared.extensions.navigateToTreatmentCancelledScreen
import com.belmelin.main.shared.extensions.navigateToVonageVideoCall
import com.belmelin.main.shared.extensions.notificationsAreEnabled
import com.belmelin.main.shared.extensions.personOptions
import com.belmelin.main.shared.extensions.shouldShowPermissionsDialog
import com.belmelin.main.shared.extensions.showErrorAsToast
import com.belmelin.main.shared.extensions.toLocalTime
import com.belmelin.main.ui._10_help.openWebViewWith
import com.belmelin.main.worker.UpdateRemoteDeviceDataWorker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BavarianPendingTreatmentFragment : Hilt_BavarianPendingTreatmentFragment() {
    /**
     * Bound through the shared viewBinding delegate to the view returned by onCreateView, so it is
     * read only from callbacks that run after the view exists.
     */
    private val binding: FragmentPendingKvbTreatmentBinding by viewBinding(
        FragmentPendingKvbTreatmentBinding::bind
    )

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * but is cleared when the fragment is finally removed.
     */
    private val viewModel: TreatmentFlowViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_pending_kvb_treatment, container, false)

        // The card fragment is added only if the child fragment manager does not already hold one.
        // setUpNotificationPermissionReminder later decides whether the card is visible.
        attachChildFragment(
            R.id.notificationPermissionCard,
            NotificationPermissionFragmentCardFragment()
        )
        return view
    }

    private fun attachChildFragment(viewId: Int, fragment: Fragment) {
        // After recreation the child fragment manager restores the card on its own, so adding it
        // again would stack a second card in the same container.
        if (childFragmentManager.findFragmentById(viewId) != null) return
        childFragmentManager
            .beginTransaction()
            .add(viewId, fragment)
            .commit()
    }

    /**
     * Must be registered while the fragment is being constructed, since registerForActivityResult
     * throws once the fragment is past creation. The callback ignores the result map and re-checks
     * the permissions directly.
     */
    private val requestVideoCallPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (!requireContext().hasPermissions(Permission.VIDEO_CALL)) {
                // When shouldShowPermissionsDialog returns true, the activity asks again with
                // request code 3309; otherwise the explanatory dialog is shown in the child
                // fragment manager.
                if (requireActivity().shouldShowPermissionsDialog(Permission.VIDEO_CALL)) {
                    requireActivity()
                        .askForPermissions(Permission.VIDEO_CALL, requestCode = 3309)
                } else {
                    VideoCallPermissionDialogFragment.show(childFragmentManager)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent on every view creation, including when the screen comes back from the back stack.
        viewModel.track("pending_screen_opened")

        viewModel.initialize()

        // Passed to the error navigation and toast helpers to tag what they log.
        val logTag = "BavarianPendingTreatmentFragment"

        // Observe UI state
        lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED and ends it when the view is
            // destroyed. collectLatest cancels handling of an older state when a newer one
            // arrives.
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.STARTED)
                .collectLatest { state ->
                    when (state) {
                        TreatmentFlowViewModel.UiState.Loading -> {
                            showLoadingScreen()
                        }

                        is TreatmentFlowViewModel.UiState.Error -> {
                            navigateToErrorScreen(state.error, logTag)
                        }

                        is TreatmentFlowViewModel.UiState.ShowContent -> {
                            // getPatient comes from GetPatientStateUseCase's scope, so both a null
                            // patientState and a null patient lead to the home tab.
                            val patient = with(GetPatientStateUseCase) { state.patientState?.getPatient() }
                            if (patient == null) {
                                navigateToHomeTab(true)
                            } else {
                                // Only Pending fills the page. Cancelled opens the cancelled
                                // screen, and every other state returns home.
                                when (val lifecycle = state.treatmentLifecycleState) {
                                    is TreatmentLifecycleState.Cancelled -> {
                                        navigateToTreatmentCancelledScreen()
                                    }

                                    is TreatmentLifecycleState.Pending -> {
                                        showContent(lifecycle.treatment)
                                    }

                                    else -> {
                                        // Any other state navigates to home
                                        navigateToHomeTab(true)
                                    }
                                }
                            }
                        }
                    }
                }
        }

        // Observe single events
        lifecycleScope.launch {
            // Gated by the same lifecycle rule as uiState. Event types not matched below fall into
            // the empty else branch and are dropped.
            viewModel.singleEventFlow
                .flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    minActiveState = Lifecycle.State.STARTED
                )
                .collectLatest { event ->
                    when (event) {
                        is TreatmentFlowViewModel.SingleEvent.Error -> {
                            requireContext()
                                .showErrorAsToast(event.error, logTag)
                        }

                        is TreatmentFlowViewModel.SingleEvent.JoinCall -> {
                            // The Jitsi route needs the treatment, the room, the session and
                            // whether the patient is a temporary user.
                            navigateToJitsiVideoCall(
                                treatment = event.videoConsultationCredentials.treatment,
                                videoConsultationRoom = event.videoConsultationCredentials.videoConsultationRoom,
                                videoConsultationSession = event.videoConsultationCredentials.videoConsultationSession,
                                patientIsTemporaryUser =  event.videoConsultationCredentials.patientIsTemporaryUser
                            )
                        }

                        is TreatmentFlowViewModel.SingleEvent.JoinCallViaVonage -> {
                            // The Vonage route needs only the session and the treatment.
                            navigateToVonageVideoCall(
                                videoCallSession = event.videoCallSessionCredentials.videoCallSession,
                                treatment = event.videoCallSessionCredentials.treatment
                            )
                        }

                        TreatmentFlowViewModel.SingleEvent.Leave -> navigateToHomeTab(true)
                        else -> {}
                    }
                }
        }


    }

    /**
     * The spinner and the page are never visible together; showContent reverses both flags.
     */
    private fun showLoadingScreen() {
        binding.loadingSpinner.root.visibility = View.VISIBLE
        binding.page.visibility = View.GONE
    }

    /**
     * Runs for each Pending state received, so texts, visibilities and click listeners are rebound
     * and the permission request is launched every time. The page is made visible before the
     * permission request starts.
     */
    private fun showContent(treatment: Treatment) {
        binding.loadingSpinner.root.visibility = View.GONE
        binding.page.visibility = View.VISIBLE

        requestPermissions()

        setUpNotificationPermissionReminder()
        setUpStaticContent()
        fillOutDoctorInformation(treatment)
        fillOutTreatmentInformation(treatment)
    }

    private fun setUpNotificationPermissionReminder() {
        // Read before the worker is attached, so the card follows the setting as it was when this
        // state arrived.
        val notificationsAreEnabled = requireContext().notificationsAreEnabled()

        // Called on every content render, whatever the notification setting is.
        UpdateRemoteDeviceDataWorker.attach(requireContext())

        if (notificationsAreEnabled) {
            // The card is shown only while notifications are disabled.
            binding.content.notificationPermissionCard.visibility = View.GONE
        } else {
            binding.content.notificationPermissionCard.visibility = View.VISIBLE
        }
    }

    private fun setUpStaticContent() {
        with(binding.content) {
            // The reminder card is always shown on this screen.
            insuranceCardAndIdReminderCard.visibility = View.VISIBLE

            help.setOnClickListener {
                // Opens an FAQ page bundled in the app's assets in the shared web view, titled
                // "FAQ".
                openWebViewWith(requireContext(), "FAQ", "file:///android_asset/faq-pending/index.html")
            }
        }
    }

    private fun fillOutDoctorInformation(treatment: Treatment) {
        // With no requested doctor nothing here is touched, so the doctor views keep their layout
        // defaults or earlier values.
        treatment.requestedDoctor?.let { doctor ->
            with(binding.content) {
                // Both name views share one visibility, so they either show the same name or are
                // hidden together.
                if (doctor.name.isNullOrEmpty()) {
                    doctorName.visibility = View.GONE
                    requestedDoctorName.visibility = View.GONE
                } else {
                    doctorName.visibility = View.VISIBLE
                    requestedDoctorName.visibility = View.VISIBLE
                    doctorName.text = doctor.name
                    requestedDoctorName.text = doctor.name
                }

                // An empty or missing image URL skips loading and leaves the avatar as it was.
                // Loading uses the authenticated loader with the person options.
                doctor.image?.takeIf { it.isNotEmpty() }?.let { imageUrl ->
                    doctorAvatar.load(
                        url = imageUrl,
                        imageLoader = requireContext().getAuthenticatedImageLoader(),
                        config = personOptions
                    )
                }
            }
        }
    }

    private fun fillOutTreatmentInformation(treatment: Treatment) {
        binding.content.treatmentName.text = treatment.title

        // Is true only when dateFrom is non-null and today. A null dateFrom falls to the tomorrow
        // format, and null is passed as the start time.
        val isToday = treatment.dateFrom?.isToday() == true
        // For example, a dateFrom of today at 14:00 and a dateTo of 16:00 pick the today string,
        // filled with both local times in that order.
        binding.content.time.text = if (isToday) {
            getString(
                R.string.requested_timeframe_today_format,
                treatment.dateFrom?.toLocalTime(),
                treatment.dateTo?.toLocalTime()
            )
        } else {
            getString(
                R.string.requested_timeframe_tomorrow_format,
                treatment.dateFrom?.toLocalTime(),
                treatment.dateTo?.toLocalTime()
            )
        }

        // A missing or empty icon URL hides the image view.
        treatment.treatmentType?.icon?.takeIf { it.isNotEmpty() }?.let { iconUrl ->
            binding.content.treatmentImage.load(
                url = iconUrl,
                imageLoader = requireContext().getAuthenticatedImageLoader()
            )
        } ?: run {
            binding.content.treatmentImage.visibility = View.GONE
        }

        // The cancel button is shown only when the treatment allows cancelling.
        if (!treatment.canBeCancelled) {
            binding.content.cancel.visibility = View.GONE
        } else {
            binding.content.cancel.visibility = View.VISIBLE
            // Clicking tracks the opening and shows a confirmation dialog. cancelTreatment runs
            // only on the main action, using the treatment id captured when this listener was set,
            // and dismissing does nothing.
            binding.content.cancel.setOnClickListener {
                viewModel.track("cancel_opened")

                requireContext()
                    .showSimpleDialog(
                        titleRes = R.string.do_you_want_to_cancel_request,
                        bodyTextRes = R.string.request_cancelled_desc,
                        mainActionTitle = R.string.cancel_appointment,
                        dismissTitle = R.string.cancel,
                        mainAction = {
                            viewModel.cancelTreatment(treatment.id)
                        },
                    )
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Paired with stopPollingForTreatments in onStop.
        viewModel.startPollingForTreatments()
    }

    private fun requestPermissions() {
        // The outcome is handled by the requestVideoCallPermissions callback.
        requestVideoCallPermissions.launch(Permission.VIDEO_CALL)
    }

    override fun onStop() {
        super.onStop()

        viewModel.stopPollingForTreatments()
    }

    companion object
}
