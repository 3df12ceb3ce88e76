/*
 * Binds one upcoming-appointment row of the treatment list and wires its actions. bind fills the
 * title, time, date and doctor views, then calls initUpdatedLabel and initButtonsState in that
 * order to decide which labels and buttons are visible. The treatment's notice, case state and
 * flags choose the branch. Shared preferences keep per-survey state across binds: the last seen
 * update time and whether a cancellation was requested. Clicks start the documents, doctor
 * profile, cancel and reschedule screens or a calendar insert, and onViewRecycled clears the
 * avatar.
 */
package com.belmelin.main.ui.treatment_tab.adapter.viewholders

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belmeLin.belmeLin.R
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.databinding.ItemHealthProfileUpcomingAppointmentBinding
import com.belmelin.main.shared.data.NewTreatmentDoctor
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.CaseState
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.Notice
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.showIf
import com.belmelin.main.shared.extensions.hide
import com.belmelin.main.shared.extensions.show
import com.belmelin.main.shared.extensions.dayFullMonthAndYear
import com.belmelin.main.shared.extensions.toCalendar
import com.belmelin.main.shared.extensions.plus
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.extensions.personOptions
import com.belmelin.main.shared.network.services.IInsuranceService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.ui._06_file_wallet.documents.PatientUploadedFilesActivity
import com.belmelin.main.ui._07_doctors.doctor_profile.DoctorProfileActivity
import com.belmelin.main.ui._08_appointments.AppointmentCancelActivity
import com.belmelin.main.ui._16_treatments.RescheduleWebViewActivity
import com.belmelin.main.ui.treatment_tab.adapter.TreatmentListAdapter

import java.util.Calendar
import java.util.Date

/**
 * isSubAccount picks the default hint text, healthAccountId is handed to the documents screen, and
 * cancelCallback is passed to the cancel screen so its result reaches whoever owns that launcher.
 */
class UpcomingAppointmentViewHolder(
    itemView: View,
    private val trackingService: ITrackingService,
    private val sharedPreferencesService: ISharedPreferencesService,
    insuranceService: IInsuranceService,
    private val firebaseConfigService: FirebaseRemoteConfig,
    private val isSubAccount: Boolean,
    private val healthAccountId: Int,
    private val cancelCallback: ActivityResultLauncher<Intent>
) :
    TreatmentListAdapter.HealthProfileViewHolder(itemView) {

    /**
     * The binding is made once per holder and its views are cached in fields, so each bind only
     * updates state and does no view lookups.
     */
    private val binding = ItemHealthProfileUpcomingAppointmentBinding.bind(itemView)

    private val context = itemView.context
    private val treatmentText = binding.treatmentNameUpcoming
    private val treatmentDate = binding.expandedTreatmentDateUpcoming
    private val treatmentTime = binding.expandedTreatmentTimeUpcoming
    private val doctorName = binding.treatmentDoctorNameUpcoming
    private val treatmentDoctorAvatar = binding.doctorIconUpcoming
    private val joinAppointmentButton = binding.joinAppointmentButton
    private val enterAppointmentButtonView = binding.enterAppointmentButtonView
    private val cancelSubView = binding.cancelSubView
    private val cancelAppointmentButton = binding.cancelAppointmentButton
    private val rescheduleAppointmentButton = binding.buttonRescheduleAppointment
    private val requestInProcessView = binding.requestInProcessView
    private val documentsLayout = binding.documentsLayoutUpcoming.root
    private val doctorsLayout = binding.doctorsLayoutUpcoming
    private val addCalendarButton = binding.addCalendarButtonUpcoming

    override fun bind(data: NewTreatment) {
        treatmentText.setText(data.title)
        treatmentTime.setText(data.getTimeSpan())
        // The date text is set from date_from and cleared when it is missing.
        treatmentDate.text = data.date_from?.let { it.toCalendar().dayFullMonthAndYear() } ?: ""
        // The listener reads date_from when it is clicked; when the date is missing, addToCalendar
        // receives null.
        addCalendarButton.setOnClickListener {
            addToCalendar(data.date_from?.toCalendar())
        }

        data.doctor?.let { doctor ->
            doctorName.text = doctor.fullName
            doctor.image?.let {
                treatmentDoctorAvatar.load(it, itemView.context.getAuthenticatedImageLoader(), personOptions)
            }
            doctorsLayout.setOnClickListener { openDoctorProfile(doctor.id) }
        }

        // The doctor section and divider3 are shown only when the doctor and its full name are
        // both non-null and non-empty, so the doctor text and click set above are visible only in
        // that case.
        showIf(
            arrayOf(doctorsLayout,
            binding.divider3),
            show = data.doctor?.fullName.isNullOrEmpty().not()
        )
        documentsLayout.setOnClickListener { openUploadedDocumentsActivity(data) }
        initUpdatedLabel(data)
        initButtonsState(data)
    }

    /**
     * Shows the update label if the appointment changed since it was last seen
     * and remembers the latest update time.
     */
    private fun initUpdatedLabel(data: NewTreatment) {
        // The stored time is compared before the new one is written; reversed, the comparison
        // would never find a newer time. Example: stored 1000, updated_at 2000 shows the label and
        // stores 2000, so the next bind hides it.
        if (data.consultation_updated_at != null) {
            showIf(
                arrayOf(binding.updateLabel.root),
                show = isAppointmentUpdated(data.survey_id, data.consultation_updated_at)
            )
            sharedPreferencesService.setAppointmentUpdatedAt(
                data.survey_id,
                data.consultation_updated_at.time
            )
        } else {
            hide(binding.updateLabel.root)
        }
    }

    private fun isAppointmentUpdated(surveyId: Int, consultationUpdatedAt: Date): Boolean {
        // The comparison is strictly less-than, so an update time equal to the stored one does not
        // count as updated.
        return sharedPreferencesService.getAppointmentUpdatedAt(surveyId) < consultationUpdatedAt.time
    }

    private fun initButtonsState(data: NewTreatment) {
        val context = binding.userHintText.context
        val doctorName: String? = data.doctor?.fullName
        val useWaitingRoom = firebaseConfigService.getString("waitingroom_5min") == "true"
        // Title and hint are made visible first because a recycled holder may have had them hidden
        // by the patient_not_reached branch.
        show(binding.importantTitle, binding.userHintText)
        // Three cases follow: the doctor is creating documents, the patient should join the
        // waiting room, or anything else. The first two hide the calendar and cancel controls.
        if (data.notice == Notice.doctor_creating_documents) {
            binding.importantTitle.text =
                context.getString(R.string.important_to_know_appointment_title)
            binding.userHintText.text = context.getString(
                R.string.important_to_know_appointment_finished_description_format,
                doctorName
            )
            hide(
                addCalendarButton,
                binding.divider21,
                enterAppointmentButtonView,
                cancelSubView
            )
            if (data.case_state == CaseState.patient_not_reached) {
                // When the patient was not reached, the documents notice shows no title or hint at
                // all.
                binding.importantTitle.visibility = View.GONE
                binding.userHintText.visibility = View.GONE
            }
        } else {
            // In the waiting-room phase the calendar and cancel actions are hidden, and the enter
            // view is shown again.
            if (data.notice == Notice.join_waiting_room) {
                // Both texts here use doctorName as a format argument, which may be null when the
                // treatment has no doctor.
                binding.importantTitle.text = context.getString(R.string.your_appointment_is_coming)
                binding.userHintText.text = context.getString(
                    R.string.enter_waiting_room_description_format, doctorName
                )
                hide(
                    addCalendarButton,
                    binding.divider21,
                    cancelSubView
                )
                show(enterAppointmentButtonView)
            } else {
                // The default case shows the generic title, and the hint is the sub-account
                // variant when isSubAccount is true.
                binding.userHintText.text =
                    if (isSubAccount) context.getString(R.string.important_to_know_appointment_description_subaccount) else context.getString(
                        R.string.important_to_know_appointment_description
                    )
                binding.importantTitle.text =
                    context.getString(R.string.important_to_know_appointment_title)

                // The calendar, cancel and enter controls are changed only when video_consultation
                // is present; otherwise this branch leaves their visibility as it is.
                data.video_consultation?.let {
                    show(addCalendarButton, binding.divider21, cancelSubView)
                    hide(enterAppointmentButtonView)

                    setUpCancelButtonVisibility(data, cancelAppointmentButton)
                }
            }
        }
        // isReschudelable is nullable, and null is handled like false, which hides the reschedule
        // button.
        if (data.isReschudelable == true) {
            binding.buttonRescheduleAppointment.visibility = View.VISIBLE
            binding.buttonRescheduleAppointment.setOnClickListener {
                openReschedule(data)
            }
        } else {
            binding.buttonRescheduleAppointment.visibility = View.GONE
        }
    }

    private fun setUpCancelButtonVisibility(
        appointment: NewTreatment,
        cancelAppointmentButton: AppCompatButton
    ) {
        // Cancelling is enabled only when canBeCancelled holds, checkMinutesBeforeConsultation(5)
        // returns false, and no cancellation request is stored for this survey_id.
        if (appointment.canBeCancelled) {
            if (appointment.checkMinutesBeforeConsultation(5)) {
                // too close to the consultation: cancelling is disabled
                hide(requestInProcessView)
                setCancelButtonEnabled(false)
            } else {
                // A stored cancellation request keeps the button disabled and shows the in-process
                // view instead.
                if (sharedPreferencesService.isAppointmentRequestedCancellation(appointment.survey_id)) {
                    setCancelButtonEnabled(false)
                    requestInProcessView.show()
                } else {
                    setCancelButtonEnabled(true)
                    hide(requestInProcessView)

                    // Whenever the button ends up enabled, the stored original timing for this
                    // survey is cleared.
                    sharedPreferencesService.clearOriginalAppointmentTiming(appointment.survey_id)
                    // The click listener is attached only in this enabled path; in the other paths
                    // the button is both disabled and not clickable.
                    cancelAppointmentButton.setOnClickListener {
                        openCancel(appointment)
                    }
                }
            }
        } else {
            setCancelButtonEnabled(false)
        }
    }

    private fun setCancelButtonEnabled(enable: Boolean) {
        // Both flags are set so the disabled state and click handling agree.
        cancelAppointmentButton.apply {
            isEnabled = enable
            isClickable = enable
        }
    }

    private fun openUploadedDocumentsActivity(files: NewTreatment) {
        trackingService.track("documents_viewed")

        // The treatment object and health account id are passed to the documents screen.
        PatientUploadedFilesActivity.startActivity(context, files, healthAccountId)
    }

    private fun openCancel(appointment: NewTreatment) {
        // The idling resource counter is raised before launching so Espresso tests wait; a
        // matching decrement must happen once the cancel flow settles, or tests stay blocked.
        EspressoIdlingResource.increment()
        AppointmentCancelActivity.startActivity(context, appointment, cancelCallback)
    }

    private fun openReschedule(appointment: NewTreatment) {
        // The receiving screen must read the survey id under this exact "surveyId" key.
        val intent = Intent(context, RescheduleWebViewActivity::class.java)
            .putExtra("surveyId", appointment.survey_id)
        context.startActivity(intent)
    }

    private fun openDoctorProfile(doctorId: Int) {
        trackingService.track("doctor_profile_via_appointment_viewed")
        val intent = Intent(context, DoctorProfileActivity::class.java)
        // The profile screen must read the id under this exact "doctotId" key.
        intent.putExtra("doctotId", doctorId)

        context.startActivity(intent)
    }

    private fun addToCalendar(startTime: Calendar?) {
        trackingService.track("appointment_to_calendar_added")
        // ACTION_INSERT opens the calendar app's new-event screen prefilled, so the user still
        // confirms the event. The end time is the start passed through plus(Calendar.MINUTE, 15),
        // and both times are null when no start is given. The event is marked busy and uses a
        // fixed title.
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime?.timeInMillis)
            .putExtra(
                CalendarContract.EXTRA_EVENT_END_TIME,
                startTime?.plus(Calendar.MINUTE, 15)?.timeInMillis
            )
            .putExtra(
                CalendarContract.Events.TITLE,
                context.getString(R.string.appointment_calendar_event_title)
            )
            .putExtra(
                CalendarContract.Events.AVAILABILITY,
                CalendarContract.Events.AVAILABILITY_BUSY
            )
        context.startActivity(intent)
    }

    override fun onViewRecycled() {
        // Clearing the avatar stops a recycled row from showing the previous doctor's image,
        // because bind loads a new image only when the doctor has one.
        treatmentDoctorAvatar.setImageDrawable(null)
    }
}
