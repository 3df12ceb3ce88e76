/*
 * Shows a requested treatment that is still waiting to be accepted, and sends the user elsewhere
 * once it is cancelled, finished or missing. onViewCreated collects two flows from
 * TreatmentFlowViewModel while the view is at least STARTED, and onStart and onStop start and stop
 * its polling. uiState picks between a loading spinner, the error screen or the page content.
 * ShowContent runs showContent, which chooses the asynchronous or synchronous layout by
 * appointment type and then fills the shared treatment details. singleEventFlow carries one-off
 * errors and the leave signal.
 */
package com.belmelin.main.home_tab.treatment_flow.pending

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.patient.Patient
import com.belmelin.domain.entity.treatment.AppointmentType
import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.domain.entity.treatment.TreatmentLifecycleState
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase.Companion.getPatient
import com.belmelin.main.databinding.FragmentPendingTreatmentBinding
import com.belmelin.main.home_tab.treatment_flow.Permission
import com.belmelin.main.home_tab.treatment_flow.TreatmentFlowViewModel
import com.belmelin.main.home_tab.treatment_flow.dialog.VideoCallPermissionDialogFragment
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.shared.extensions.askForPermissions
import com.belmelin.main.shared.extensions.getAnonymousImageLoader
import com.belmelin.main.shared.extensions.hasPermissions
import com.belmelin.main.shared.extensions.isToday
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.extensions.navigateToErrorScreen
import com.belmelin.main.shared.extensions.navigateToHomeTab
import com.belmelin.main.shared.extensions.navigateToTreatmentCancelledScreen
import com.belmelin.main.shared.extensions.notificationsAreEnabled
import com.belmelin.main.shared.extensions.shouldShowPermissionsDialog
import com.belmelin.main.shared.extensions.showErrorAsToast
import com.belmelin.main.shared.extensions.toCalendar
import com.belmelin.main.shared.extensions.toHHmmString
import com.belmelin.main.shared.extensions.toLocalTime
import com.belmelin.main.ui._10_help.openWebViewWith
import com.belmelin.main.ui._16_treatments.RescheduleWebViewActivity
import com.belmelin.main.worker.UpdateRemoteDeviceDataWorker

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PendingTreatmentFragment : Hilt_PendingTreatmentFragment() {
    private val binding by viewBinding(FragmentPendingTreatmentBinding::bind)
    /**
     * Scoped to this fragment, so the same instance serves both collectors, polling, tracking and
     * cancellation.
     */
    private val viewModel: TreatmentFlowViewModel by viewModels()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is STARTED. The callback ignores the result map and checks the
     * permissions again itself.
     */
    private val requestVideoCallPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            val context = requireContext()
            // Nothing further happens when all video call permissions are already held.
            if (context.hasPermissions(Permission.VIDEO_CALL).not()) {
                val activity = requireActivity()
                // When this returns true the request is repeated directly with request code 3309.
                // Otherwise an explanatory dialog is shown in the child fragment manager.
                if (activity.shouldShowPermissionsDialog(Permission.VIDEO_CALL)) {
                    activity.askForPermissions(
                        Permission.VIDEO_CALL,
                        3309
                    )
                } else {
                    VideoCallPermissionDialogFragment.show(childFragmentManager)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_pending_treatment, container, false)
        // Adds the card fragment that holds the notification permission prompt. Its visibility is
        // toggled later by setUpNotificationPermissionReminder.
        attachChildFragment(
            R.id.notificationPermissionCard,
            NotificationPermissionFragmentCardFragment()
        )
        return view
    }

    private fun attachChildFragment(viewId: Int, fragment: Fragment) {
        // After recreation the child FragmentManager restores the fragment it already had, so
        // adding again would stack a second card in the same container.
        if (childFragmentManager.findFragmentById(viewId) != null) return
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(viewId, fragment)
        transaction.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.track("pending_screen_opened")
        // Called before the collectors start on every view creation, including after a
        // configuration change.
        viewModel.initialize()

        lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED. collectLatest cancels an
            // unfinished block when a newer state arrives, so only the latest state is rendered.
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { uiState ->
                    when (uiState) {
                        TreatmentFlowViewModel.UiState.Loading -> {
                            showLoadingScreen()
                        }
                        is TreatmentFlowViewModel.UiState.Error -> {
                            navigateToErrorScreen(
                                uiState.error,
                                "PendingTreatmentFragment"
                            )
                        }
                        is TreatmentFlowViewModel.UiState.ShowContent -> {
                            // A missing patient state, or one without a patient, ends this screen.
                            val patient = uiState.patientState?.let { it.getPatient() }
                            if (patient == null) {
                                navigateToHomeTab(true)
                                return@collectLatest
                            }

                            // Only Pending stays here. For example, a Cancelled state opens the
                            // cancelled screen, and Accepted or any other state returns to the
                            // home tab.
                            when (uiState.treatmentLifecycleState) {
                                is TreatmentLifecycleState.Pending -> {}
                                is TreatmentLifecycleState.Cancelled -> {
                                    navigateToTreatmentCancelledScreen()
                                    return@collectLatest
                                }
                                else -> {
                                    navigateToHomeTab(true)
                                    return@collectLatest
                                }
                            }
                            // Runs on every ShowContent emission, so the views, listeners and
                            // permission request are all set again each time.
                            showContent(patient, uiState.treatmentLifecycleState.treatment)
                        }
                    }
                }
        }

        lifecycleScope.launch {
            // Collected the same way as uiState, so events are handled only while the view is at
            // least STARTED.
            viewModel.singleEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest {
                    when (it) {
                        is TreatmentFlowViewModel.SingleEvent.Error -> {
                            requireContext().showErrorAsToast(
                                it.error,
                                "PendingTreatmentFragment"
                            )
                        }
                        is TreatmentFlowViewModel.SingleEvent.JoinCall,
                        is TreatmentFlowViewModel.SingleEvent.JoinCallViaVonage -> {
                            // Calls are not joined from this screen
                        }
                        // The true argument is passed exactly as it is in the other home-tab
                        // navigations.
                        TreatmentFlowViewModel.SingleEvent.Leave -> {
                            navigateToHomeTab(true)
                        }
                    }
                }
        }
    }

    private fun showLoadingScreen() {
        binding.loadingSpinner.root.visibility = View.VISIBLE
        binding.page.visibility = View.GONE
    }

    /**
     * Reveals the page, then lets the appointment type decide the layout. ASYNCHRONOUS gets the
     * asynchronous text. Every other type asks for video call permissions before drawing the
     * synchronous layout.
     */
    private fun showContent(
        patient: Patient,
        treatment: Treatment
    ) {
        binding.loadingSpinner.root.visibility = View.GONE
        binding.page.visibility = View.VISIBLE

        setUpNotificationPermissionReminder()

        when (treatment.appointmentType) {
            AppointmentType.ASYNCHRONOUS -> renderAsynchronousUi(treatment)
            else -> {
                requestPermissions()
                renderSynchronousUi(patient, treatment)
            }
        }

        // Runs after either branch, so name, time, image and actions are filled the same way for
        // both types.
        fillOutTreatmentInformation(treatment)
    }

    private fun requestPermissions() {
        // Requests the whole Permission.VIDEO_CALL set at once. The registered callback above
        // handles refusal.
        requestVideoCallPermissions.launch(Permission.VIDEO_CALL)
    }

    private fun setUpNotificationPermissionReminder() {
        val notificationsAreEnabled = requireContext().notificationsAreEnabled()
        // Attaches the worker on every content render, whether or not notifications are enabled.
        UpdateRemoteDeviceDataWorker.attach(requireContext())
        if (notificationsAreEnabled) {
            binding.content.notificationPermissionCard.visibility = View.GONE
        } else {
            binding.content.notificationPermissionCard.visibility = View.VISIBLE
        }
    }

    private fun renderAsynchronousUi(treatment: Treatment) {
        // The survey slug picks the message. "haut-check" has its own text, "ed" and "verhuetung"
        // share one, and any other slug hides the message entirely.
        when (treatment.surveySlug) {
            "haut-check" -> {
                val string =
                    getString(R.string.async_pending_message_for_skin_check)
                renderMessage(string)
            }
            "ed" -> {
                renderMessage(getString(R.string.text_async_pending_information))
            }
            "verhuetung" -> {
                renderMessage(getString(R.string.text_async_pending_information))
            }
            else -> {
                // renderMessage only ever makes the message visible, so it is hidden explicitly
                // here.
                binding.content.message.visibility = View.GONE
            }
        }
        with(binding.content) {
            statusImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.appointment_status_pending_async))
            title.text = getString(R.string.text_async_pending_information_header)
            // The insurance card and ID reminder only applies to the synchronous layout, where it
            // depends on the patient.
            insuranceCardAndIdReminderCard.visibility = View.GONE
            // FAQ and help both open the same bundled asynchronous FAQ page.
            faq.setOnClickListener {
                openWebViewWith(
                    requireContext(),
                    "FAQ",
                    "file:///android_asset/faq-pending/faq-async.html"
                )
            }
            help.setOnClickListener {
                openWebViewWith(
                    requireContext(),
                    "FAQ",
                    "file:///android_asset/faq-pending/faq-async.html"
                )
            }
        }
    }

    private fun renderSynchronousUi(patient: Patient, treatment: Treatment) {
        // With no dateTo the message is left as it was, so it keeps the text and visibility from
        // any earlier render.
        treatment.dateTo?.let { dateTo ->
            val sourceString = getString(
                R.string.text_pending_until_time_info,
                dateTo.toCalendar().toHHmmString(), findDayTime(dateTo)
            )
            renderMessage(sourceString)
        }

        with(binding.content) {
            statusImage.setImageDrawable(requireContext().getDrawable(R.drawable.appointment_status_pending))
            title.text = getString(R.string.text_pending_initial_heading)
            // Only an explicit true shows the card. A null membership record counts as not
            // publicly insured.
            if (patient.insuranceMembershipRecord?.isPubliclyInsuredPatient() == true) {
                insuranceCardAndIdReminderCard.visibility = View.VISIBLE
            } else {
                insuranceCardAndIdReminderCard.visibility = View.GONE
            }
            // Synchronous treatments link to the general pending FAQ index rather than the
            // asynchronous page.
            faq.setOnClickListener {
                openWebViewWith(
                    requireContext(),
                    "FAQ",
                    "file:///android_asset/faq-pending/index.html"
                )
            }
            help.setOnClickListener {
                openWebViewWith(
                    requireContext(),
                    "FAQ",
                    "file:///android_asset/faq-pending/index.html"
                )
            }
        }
    }

    private fun renderMessage(sourceString: String) {
        binding.content.message.visibility = View.VISIBLE
        // The string resources contain HTML markup, which FROM_HTML_MODE_LEGACY parses into styled
        // text.
        binding.content.message.text =
            Html.fromHtml(sourceString, Html.FROM_HTML_MODE_LEGACY)
    }

    private fun fillOutTreatmentInformation(treatment: Treatment) {
        binding.content.treatmentName.text = treatment.title

        // An empty name hides the view, just as a missing doctor or a null name does.
        if (!treatment.doctor?.name.isNullOrEmpty()) {
            binding.content.doctorName.text = treatment.doctor?.name
            binding.content.doctorName.visibility = View.VISIBLE
        } else {
            binding.content.doctorName.visibility = View.GONE
        }

        // Only a dateFrom that falls on the current day uses the "today" format. Any other date,
        // and a null dateFrom, use the "tomorrow" format.
        binding.content.time.text = if (treatment.dateFrom?.isToday() == true) {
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

        if (!treatment.treatmentType?.icon.isNullOrEmpty()) {
            binding.content.treatmentImage.visibility = View.VISIBLE
            // The preceding check guarantees the icon is non-null here, which is why !! is used.
            binding.content.treatmentImage.load(
                treatment.treatmentType?.icon!!,
                requireContext().getAnonymousImageLoader()
            )
        } else {
            binding.content.treatmentImage.visibility = View.GONE
        }

        // The shared separator is hidden when either action is unavailable, so it remains only
        // when both reschedule and cancel are offered.
        if (treatment.canBeRescheduled.not()) {
            binding.content.reschedule.visibility = View.GONE
            binding.content.separator.visibility = View.GONE
        } else {
            binding.content.reschedule.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    viewModel.track("rescheduling_opened")
                    val intent =
                        Intent(requireContext(), RescheduleWebViewActivity::class.java)
                    // The treatment id is narrowed with toInt and passed under the "surveyId" key.
                    intent.putExtra("surveyId", treatment.id.toInt())
                    startActivity(intent)
                }
            }
        }
        if (treatment.canBeCancelled.not()) {
            binding.content.cancel.visibility = View.GONE
            binding.content.separator.visibility = View.GONE
        } else {
            binding.content.cancel.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    viewModel.track("cancel_opened")
                    // Confirming calls cancelTreatment. The screen learns the outcome only through
                    // the flows collected in onViewCreated, for example a Cancelled state that
                    // leads to the cancelled screen.
                    requireContext().showSimpleDialog(
                        titleRes = R.string.do_you_want_to_cancel_request,
                        bodyTextRes = R.string.request_cancelled_desc,
                        mainActionTitle = R.string.cancel_appointment,
                        mainAction = {
                            viewModel.cancelTreatment(treatment.id)
                        },
                        dismissTitle = R.string.cancel,
                        isDismissible = true
                    )
                }
            }
        }
    }

    /**
     * Returns the lowercase "today" word only when the date is on the current day. Every other
     * date yields the lowercase "morning" word.
     */
    private fun findDayTime(date: Date): String {
        return if (dateIsTodayWithOffset(date)) {
            getString(R.string.today).lowercase()
        } else {
            getString(R.string.text_morning).lowercase()
        }
    }

    /**
     * Compares only DAY_OF_YEAR fields. With an offset of 1, today being day 45 and the date being
     * day 46 gives true. Every call here uses the default offset of 0.
     */
    private fun dateIsTodayWithOffset(date: Date, dayOffset: Int = 0): Boolean {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        return date.toCalendar().get(Calendar.DAY_OF_YEAR) == today + dayOffset
    }

    override fun onStart() {
        super.onStart()
        // Pairs with onStop so polling runs exactly while the fragment is started, the same window
        // in which the state flows are collected.
        viewModel.startPollingForTreatments()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopPollingForTreatments()
    }

    companion object
}
