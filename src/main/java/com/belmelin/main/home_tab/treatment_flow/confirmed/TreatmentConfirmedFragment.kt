/*
 * Shows the screen for a confirmed treatment and keeps it in step with TreatmentFlowViewModel.
 * While the view is at least STARTED, the fragment collects two flows. One is the UI state, which
 * shows a spinner, goes to the error screen, leaves for home or the cancelled screen, or draws the
 * content for a Confirmed treatment. The other is a flow of one-off events, which shows error
 * toasts or leaves. Whether the treatment isStartingSoon decides most of the layout: the join
 * button opens the waiting room or an early-entry dialog, and the progress and calendar views are
 * shown or hidden. Polling for treatments runs only between onStart and onStop, and the video-call
 * permissions are requested again on each onStart.
 */
package com.belmelin.main.home_tab.treatment_flow.confirmed

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.domain.entity.treatment.TreatmentLifecycleState
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase
import com.belmelin.main.databinding.FragmentTreatmentConfirmedBinding
import com.belmelin.main.home_tab.treatment_flow.Permission
import com.belmelin.main.home_tab.treatment_flow.TreatmentFlowViewModel
import com.belmelin.main.home_tab.treatment_flow.TreatmentFlowViewModel.SingleEvent
import com.belmelin.main.home_tab.treatment_flow.TreatmentFlowViewModel.UiState
import com.belmelin.main.home_tab.treatment_flow.dialog.VideoCallPermissionDialogFragment
import com.belmelin.main.home_tab.treatment_flow.pending.NotificationPermissionFragmentCardFragment
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.extensions.askForPermissions
import com.belmelin.main.shared.extensions.getAnonymousImageLoader
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.hasPermissions
import com.belmelin.main.shared.extensions.isToday
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.extensions.navigateToErrorScreen
import com.belmelin.main.shared.extensions.navigateToHomeTab
import com.belmelin.main.shared.extensions.navigateToTreatmentCancelledScreen
import com.belmelin.main.shared.extensions.notificationsAreEnabled
import com.belmelin.main.shared.extensions.personOptions
import com.belmelin.main.shared.extensions.shouldShowPermissionsDialog
import com.belmelin.main.shared.extensions.showErrorAsToast
import com.belmelin.main.shared.extensions.toCalendar
import com.belmelin.main.shared.extensions.toHHmmString
import com.belmelin.main.shared.extensions.toLocalTime
import com.belmelin.main.ui._07_doctors.doctor_profile.DoctorProfileActivity
import com.belmelin.main.ui._10_help.openWebViewWith
import com.belmelin.main.worker.UpdateRemoteDeviceDataWorker
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TreatmentConfirmedFragment : Hilt_TreatmentConfirmedFragment() {

    /**
     * Binds the view that onCreateView inflates by hand, so it is touched only from onViewCreated
     * onwards.
     */
    private val binding by viewBinding(FragmentTreatmentConfirmedBinding::bind)
    /**
     * Scoped to this fragment, so consent, polling and treatment state are shared by every handler
     * below.
     */
    private val viewModel: TreatmentFlowViewModel by viewModels()

    /**
     * Registered as a property because result launchers must be registered before the fragment is
     * created. The callback ignores the result map and checks Permission.VIDEO_CALL again itself.
     */
    private val requestVideoCallPermissions: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {


        // Nothing more happens once all video-call permissions are granted.
        if (!requireContext().hasPermissions(Permission.VIDEO_CALL)) {
            // If shouldShowPermissionsDialog is true, the permissions are requested again through
            // the activity with REQUEST_CODE_REQUIRED_PERMISSIONS. Otherwise the fragment's own
            // explanation dialog is shown in the child fragment manager.
            if (requireActivity().shouldShowPermissionsDialog(Permission.VIDEO_CALL)) {

                requireActivity().askForPermissions(Permission.VIDEO_CALL, REQUEST_CODE_REQUIRED_PERMISSIONS)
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
        // The notification card is attached straight after inflation, so its container exists
        // before onViewCreated runs.
        return inflater.inflate(R.layout.fragment_treatment_confirmed, container, false).apply {
            attachChildFragment(R.id.notificationPermissionCard, NotificationPermissionFragmentCardFragment())
        }
    }

    /**
     * Adds a child fragment into the container with the given id. It does nothing if a fragment is
     * already there.
     */
    private fun attachChildFragment(viewId: Int, fragment: Fragment) {
        // After recreation the FragmentManager restores child fragments into their containers by
        // id. This check stops a second card from being stacked on top of the restored one.
        if (childFragmentManager.findFragmentById(viewId) != null) return
        childFragmentManager
            .beginTransaction()
            .add(viewId, fragment)
            .commit()
    }

    /**
     * Tracking and initialize run on every view creation, including recreation after the user
     * returns, before either collector starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.track("confirmed_page_opened")
        viewModel.initialize()

        // The coroutine uses the fragment's lifecycleScope, but flowWithLifecycle ties collection
        // to the view lifecycle. Collection pauses below STARTED and resumes when the view starts
        // again. collectLatest drops handling of an older state when a newer one arrives.
        lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { uiState ->
                    when (uiState) {
                        is UiState.Loading -> showLoadingScreen()
                        is UiState.Error -> navigateToErrorScreen(uiState.error, TreatmentConfirmedFragment.TAG)
                        is UiState.ShowContent -> {


                            // A state without a patient is treated as leaving the flow. The back
                            // stack is cleared and the lifecycle branch below is skipped for this
                            // emission.
                            if (with(GetPatientStateUseCase) { uiState.patientState?.getPatient() } == null) {
                                navigateToHomeTab(clearBackStack = true)
                                return@collectLatest
                            }

                            // Only Cancelled and Confirmed keep the user in this flow. Any other
                            // lifecycle state sends them to the home tab with the back stack
                            // cleared.
                            when (uiState.treatmentLifecycleState) {
                                is TreatmentLifecycleState.Cancelled -> {
                                    navigateToTreatmentCancelledScreen()
                                }
                                is TreatmentLifecycleState.Confirmed -> {
                                    showContent(
                                        (uiState.treatmentLifecycleState as TreatmentLifecycleState.Confirmed).treatment,
                                        uiState.videoCallConsentGiven,
                                    )
                                }
                                else -> navigateToHomeTab(clearBackStack = true)
                            }
                        }
                    }
                }
        }

        // Both join-call events are ignored on this screen. Only errors, shown as a toast tagged
        // with TAG, and Leave are acted on.
        lifecycleScope.launch {
            viewModel.singleEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { singleEvent ->
                    when (singleEvent) {
                        is SingleEvent.JoinCall -> {}
                        is SingleEvent.JoinCallViaVonage -> {}
                        is SingleEvent.Error -> requireContext().showErrorAsToast(singleEvent.error, TAG)
                        is SingleEvent.Leave -> navigateToHomeTab(clearBackStack = true)
                    }
                }
        }
    }

    /**
     * Hides the whole page behind the spinner while a state is being loaded.
     */
    private fun showLoadingScreen() {
        with(binding) {
            loadingSpinner.root.visibility = View.VISIBLE
            page.visibility = View.GONE
        }
    }

    /**
     * Runs again on every ShowContent emission. Each setup step therefore sets visibility and
     * replaces click listeners rather than adding to them.
     */
    private fun showContent(treatment: Treatment, videoCallConsentGiven: Boolean) {
        with(binding) {
            loadingSpinner.root.visibility = View.GONE
            page.visibility = View.VISIBLE
        }

        setUpNotificationPermissionReminder()
        setUpButtons(treatment, videoCallConsentGiven)
        setUpDoctorInformation(treatment)
        setUpTreatmentInformation(treatment)
    }

    /**
     * Attaches the device-data worker each time content is drawn. The reminder card is visible
     * only while notifications are disabled.
     */
    private fun setUpNotificationPermissionReminder() {
        val isNotificationsOn = requireContext().notificationsAreEnabled()
        UpdateRemoteDeviceDataWorker.attach(requireContext())
        with(binding.content) {
            if (isNotificationsOn) {
                notificationPermissionCard.visibility = View.GONE
            } else {
                notificationPermissionCard.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The join button is enabled only when video-call consent has been given, whichever label and
     * action it gets below.
     */
    private fun setUpButtons(treatment: Treatment, videoCallConsentGiven: Boolean) {
        with(binding.content) {
            joinCallButton.isEnabled = videoCallConsentGiven

            // Close to the start time, the button leads straight to the waiting room. Otherwise it
            // shows the start time and opens an explanation dialog.
            if (treatment.isStartingSoon()) {
                joinCallButton.apply {
                    text = getString(R.string.appointment_enter_video_call_label)
                    setOnClickListener {
                        viewModel.track("videocall_join_via_waitingmodal")
                        findNavController().navigate(R.id.navigation_waiting_room)
                    }
                }
            } else {
                joinCallButton.apply {
                    text = getString(
                        R.string.join_appointment_from,
                        treatment.dateFrom?.toLocalTime()
                    )
                    setOnClickListener {
                        // The dialog gives a time five minutes before the start. For example, a
                        // dateFrom of 14:30 becomes 14:25. If dateFrom is null or cannot be
                        // formatted, the dialog is still shown, with no time filled in.
                        treatment.dateFrom?.toCalendar()?.let { treatmentDate ->
                            treatmentDate.add(Calendar.MINUTE, -5)
                            treatmentDate.toHHmmString()?.let { time ->
                                showDialog(time)
                                return@setOnClickListener
                            }
                        }

                        showDialog("")
                    }
                }
            }

            // isChecked reflects the stored consent. The listener saves each change in the view
            // model and tracks opt-in or opt-out with the location "Blocking_Modal".
            consentToggle.apply {
                isChecked = videoCallConsentGiven
                setOnCheckedChangeListener { _, isVideoCallConsentGiven ->
                    viewModel.setVideoCallConsent(isVideoCallConsentGiven)
                    viewModel.track(
                        if (isVideoCallConsentGiven) "video_dataprocessing_opted-in" else "video_dataprocessing_opted-out",
                        mapOf("location" to "Blocking_Modal")
                    )
                }
            }
        }
    }

    /**
     * Builds a dialog that cannot be cancelled. It closes only through its single positive button,
     * and startTime fills the placeholder in the body text.
     */
    private fun showDialog(startTime: String) {
        requireContext().let {
            AlertDialog.Builder(it, R.style.MainAppDialogStyle).apply {
                setTitle(R.string.appointment_enter_video_call_early_dialog_title)
                setMessage(
                    getString(
                        R.string.appointment_enter_video_call_early_dialog_body,
                        startTime
                    )
                )
                setPositiveButton(R.string.all_clear) { dialog, _ -> dialog.dismiss() }
                    .setCancelable(false)
                    .create()
                    .show()
            }
        }

    }

    /**
     * Does nothing when the treatment has no doctor, so the doctor views keep their layout
     * defaults.
     */
    private fun setUpDoctorInformation(treatment: Treatment) {
        treatment.doctor?.let { doctor ->
            with(binding.content) {

                // doctorName is written only when a name exists. Otherwise it keeps its previous
                // text, while requestedDoctorName is hidden.
                if (doctor.name.isNullOrEmpty()) {
                    requestedDoctorName.visibility = View.GONE
                } else {
                    requestedDoctorName.visibility = View.VISIBLE
                    requestedDoctorName.text = doctor.name
                    doctorName.text = doctor.name
                }

                // Joins the fields that are not empty with ", ". For example, specialty
                // "Dermatology" with a null address gives "Dermatology", and when both exist you
                // get "Dermatology, <address>". The view is hidden when both fields are empty.
                if (doctor.specialty.isNullOrEmpty() && doctor.address.isNullOrEmpty()) {
                    doctorSpecialityAndAddress.visibility = View.GONE
                } else {
                    doctorSpecialityAndAddress.visibility = View.VISIBLE
                    doctorSpecialityAndAddress.text =
                        listOf(doctor.specialty, doctor.address).filterNot { it.isNullOrEmpty() }.joinToString(", ")
                }

                // The same image goes into both the avatar and the larger image view, each through
                // the authenticated image loader.
                doctor.image?.let { doctorImage ->
                    if (doctorImage.isNotEmpty()) {
                        doctorAvatar.load(doctorImage, requireContext().getAuthenticatedImageLoader(), personOptions)
                        binding.content.doctorImage.load(doctorImage, requireContext().getAuthenticatedImageLoader(), personOptions)
                    }
                }

                // Opens the doctor profile, passing the id as an Int under the key "doctotId"
                // exactly as written.
                doctorGroup.setOnClickListener {
                    viewModel.track("doctor_profile_via_appointment_viewed")

                    requireContext().startActivity(Intent(context, DoctorProfileActivity::class.java).apply {
                        putExtra("doctotId", doctor.id.toInt())
                    })
                }
            }
        }
    }

    private fun setUpTreatmentInformation(treatment: Treatment) {
        with(binding.content) {



            // Help and FAQ both open the same local FAQ page.
            help.setOnClickListener {
                openWebViewWith(requireContext(), "FAQ", FAQ_URL)
            }
            faq.setOnClickListener {
                openWebViewWith(requireContext(), "FAQ", FAQ_URL)
            }

            // Close to the start: the title shows the start time, the cancel link appears only
            // when canBeCancelled is true, and the progress image and white overlay are hidden.
            if (treatment.isStartingSoon()) {
                title.text = getString(
                    R.string.appointment_will_start_shortly_label,
                    treatment.dateFrom?.toLocalTime()
                )
                progressImage.visibility = View.GONE
                cancelText.visibility = if (!treatment.canBeCancelled) {
                    View.GONE
                } else View.VISIBLE
                cancelText.setOnClickListener {
                    cancelTreatmentAction(treatment)
                }

                whiteScreen.visibility = View.GONE
            } else {
                // Any date that is not today, including a null dateFrom, gets the "tomorrow"
                // wording, both here and in the time text below.
                title.text =
                    if (treatment.dateFrom?.isToday() == true) {
                        getString(
                            R.string.appointment_info_time_today_label,
                            treatment.dateFrom?.toLocalTime()
                        )
                    } else {
                        getString(
                            R.string.appointment_info_time_tomorrow_label,
                            treatment.dateFrom?.toLocalTime()
                        )
                    }
                progressImage.visibility = View.VISIBLE
                cancelText.visibility = View.GONE
                whiteScreen.visibility = View.VISIBLE

                treatmentName.text = treatment.title
                time.text =
                    if (treatment.dateFrom?.isToday() == true) {
                        getString(
                            R.string.appointment_survey_today_time_info,
                            treatment.dateFrom?.toLocalTime()
                        )
                    } else {
                        getString(
                            R.string.appointment_survey_tomorrow_time_info,
                            treatment.dateFrom?.toLocalTime()
                        )
                    }
                // let runs even when icon is null. isNullOrEmpty then routes both null and empty
                // icons to hiding the image.
                treatment.treatmentType?.icon.let {
                    if (!it.isNullOrEmpty()) {
                        treatmentImage.load(it, requireContext().getAnonymousImageLoader())
                    } else {
                        treatmentImage.visibility = View.GONE
                    }
                }

                // The calendar action is offered only when both dates exist, because the event
                // needs both a begin time and an end time.
                if (treatment.dateFrom != null && treatment.dateTo != null) {
                    addToCalendar.visibility = View.VISIBLE
                    addToCalendar.setOnClickListener {
                        addToCalendar(treatment.dateFrom!!, treatment.dateTo!!)
                    }
                } else {
                    addToCalendar.visibility = View.GONE
                }

                // The cancel button follows canBeCancelled. Like the cancel link, it only opens a
                // confirmation dialog.
                cancel.apply {
                    visibility = if (treatment.canBeCancelled) View.VISIBLE else View.GONE
                    setOnClickListener {
                        cancelTreatmentAction(treatment)
                    }
                }
            }
        }
    }

    /**
     * Tracks the opening of the dialog with the treatment id as a string. The treatment is
     * cancelled only if the user picks the main action, and any later state change comes back
     * through uiState.
     */
    private fun cancelTreatmentAction(treatment: Treatment) {
        viewModel.track("cancel_opened", mapOf("treatment_id" to treatment.id.toString()))
        requireContext().showSimpleDialog(
            titleRes = R.string.do_you_want_to_cancel_request,
            bodyTextRes = R.string.request_cancelled_desc,
            mainActionTitle = R.string.cancel_appointment,
            mainAction = { viewModel.cancelTreatment(treatment.id) },
            dismissTitle = R.string.cancel,
            true
        )
    }

    /**
     * Opens the calendar app's insert screen already filled in. The event is marked busy and spans
     * from the start to the end of the treatment in epoch milliseconds.
     */
    private fun addToCalendar(dateFrom: Date, dateTo: Date) {
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(
                CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                dateFrom.toCalendar().timeInMillis
            )
            .putExtra(
                CalendarContract.EXTRA_EVENT_END_TIME,
                dateTo.toCalendar().timeInMillis
            )
            .putExtra(CalendarContract.Events.TITLE, getString(R.string.appointment_calendar_event_title))
            .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)

        startActivity(intent)
    }

    /**
     * Permissions are requested again on every start. Polling begins here and is paired with
     * stopPollingForTreatments in onStop.
     */
    override fun onStart() {
        super.onStart()
        requestPermissions()
        viewModel.startPollingForTreatments()
    }

    private fun requestPermissions() {
        // Uses the launcher registered at construction. Its callback handles refusals.
        requestVideoCallPermissions.launch(Permission.VIDEO_CALL)
    }

    /**
     * Stops polling whenever the fragment is no longer visible, so updates arrive only while the
     * screen is started.
     */
    override fun onStop() {
        super.onStop()
        viewModel.stopPollingForTreatments()
    }

    /**
     * TAG labels errors sent to the error screen and toasts. The request code goes to
     * askForPermissions, and FAQ_URL points at a page bundled in the app's assets.
     */
    companion object {
        private const val TAG = "TreatmentConfirmedFragment"
        private const val REQUEST_CODE_REQUIRED_PERMISSIONS = 3309
        private const val FAQ_URL = "file:///android_asset/faq-pending/index.html"
    }

}
