/*
 * Fills one expanded row of the past-treatments list from a NewTreatment. bind sets the date
 * block, title and status text, time and doctor row, summary entry, attached files, the rating and
 * new-request buttons and a support-access checkbox, calling private setUp helpers in a fixed
 * order. Clicks open other screens through Intents, or through the rating launcher handed in by
 * the adapter, and most of them also send tracking events. Opened summaries are remembered per
 * case id in shared preferences, and that record decides whether the new badge shows. The checkbox
 * writes its setting through the treatment service on a background coroutine and reports a failure
 * with a toast posted back to the view.
 */
package com.belmelin.main.ui.treatment_tab.adapter.viewholders

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belmeLin.belmeLin.R
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.databinding.ItemHealthProfileConsultationExpandedBinding
import com.belmelin.main.shared.baseUrl
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.CaseState
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.Notice
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.TreatmentIssuedFile
import com.belmelin.main.shared.extensions.dayFullMonthAndYear
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.personOptions
import com.belmelin.main.shared.extensions.hide
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.extensions.openPdf
import com.belmelin.main.shared.extensions.show
import com.belmelin.main.shared.extensions.showIf
import com.belmelin.main.shared.extensions.startSurvey
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.toCalendar
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.ui.custom_ui.crossOut
import com.belmelin.main.shared.network.services.IAuthService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.shared.network.services.ITreatmentService
import com.belmelin.main.ui._06_file_wallet.documents.PatientUploadedFilesActivity
import com.belmelin.main.ui._07_doctors.doctor_profile.DoctorProfileActivity
import com.belmelin.main.ui._09_communication.video.DoctorFeedbackActivity
import com.belmelin.main.ui.treatment_tab.adapter.DoctorIssuedFilesAdapter
import com.belmelin.main.ui.treatment_tab.adapter.TreatmentListAdapter
import com.belmelin.main.ui.treatment_tab.view.TreatmentDescriptionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Built by TreatmentListAdapter with the services this row needs. healthAccountId is passed on to
 * the files adapter and to the uploaded-files screen. rateDoctorCallback launches the feedback
 * screen, so its result goes back to whoever registered the launcher.
 */
class PastTreatmentExpandedViewHolder(
    itemView: View,
    private val isMainAccount: Boolean,
    private val healthAccountId: Int,
    private val trackingService: ITrackingService,
    private val authService: IAuthService,
    private val sharedPreferencesService: ISharedPreferencesService,
    private val firebaseConfigService: FirebaseRemoteConfig,
    val treatmentService: ITreatmentService,
    private val rateDoctorCallback: ActivityResultLauncher<Intent>,
    private val hasPendingRequests: Boolean
): TreatmentListAdapter.HealthProfileViewHolder(itemView) {

    /**
     * Every view below is reached through the inner content binding of the expanded item layout,
     * not through the item's root binding.
     */
    private val binding = ItemHealthProfileConsultationExpandedBinding.bind(itemView).content

    /**
     * Runs each time a recycled holder is given a treatment, so most views are explicitly shown or
     * hidden here rather than left in their last state.
     */
    override fun bind(data: NewTreatment) {
        binding.expandedTreatmentName.text = data.title
        // Only date_from feeds the date text. The text is formatted as day, full month and year.
        data.date_from?.let {
            binding.expandedTreatmentDate.text = it.toCalendar().dayFullMonthAndYear()
        }
        /**
         * Hide the date and time views for asynchronous treatments
         */
        showIf(
            arrayOf(binding.treatmentDateTitle,
                binding.expandedTreatmentDate,
                binding.treatmentTimeTitle,
                binding.expandedTreatmentTime,
                binding.divider2),
            !isAsynchronousTreatment(data))

        setUpTitle(data)
        setUpTreatmentTime(data)
        setUpSummary(data)
        setUpDoctorField(data)
        binding.documents.root.setOnClickListener {openUploadedDocumentsActivity(data)}
        // The adapter is returned so that its emptiness can decide the divider below.
        val adapter = setUpRelatedFiles(data)

        // The divider is shown when anything follows it: files, rating, repeat or new request.
        // With no files, show_rating null and both flags false, it is hidden.
        showIf(arrayOf(binding.treatmentDescriptionDivider),
            !adapter.isDataEmpty() || data.show_rating == true || data.canBeRepeated || data.newRequestCanBeIssued)

        // Comparing to true makes a null show_rating hide the button.
        showIf(arrayOf(binding.rateDoctorButton), data.show_rating == true)

        val ctx = binding.root.context

        setUpNewRequestButton(data)

        val doctorName = data.doctor?.fullName

        // The texts are set first and then hidden again for patient_not_reached. The second
        // divider is shown in this branch and hidden in the else branch.
        if (data.notice == Notice.doctor_creating_documents) {
            binding.treatmentDescriptionSecondDivider.visibility = View.VISIBLE
            binding.importantTitle.visibility = View.VISIBLE
            binding.userHintText.visibility = View.VISIBLE
            binding.importantTitle.text = ctx.getString(R.string.important_to_know_appointment_title)
            binding.userHintText.text = ctx.getString(R.string.important_to_know_appointment_finished_description_format, doctorName)
            if (data.case_state == CaseState.patient_not_reached) {
                binding.importantTitle.visibility = View.GONE
                binding.userHintText.visibility = View.GONE
            }
        } else {
            binding.importantTitle.visibility = View.GONE
            binding.userHintText.visibility = View.GONE
            binding.treatmentDescriptionSecondDivider.visibility = View.GONE
        }

        // The old listener is removed before isChecked is set, so restoring the stored value on
        // rebind does not fire a network update. The new listener is then bound to this row's
        // data.
        binding.grantSupportAccessToTreatmentCheckBox.setOnCheckedChangeListener(null)
        binding.grantSupportAccessToTreatmentCheckBox.isChecked = data.supportCanAccessDocuments
        binding.grantSupportAccessToTreatmentCheckBox.setOnCheckedChangeListener { _, isChecked ->
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // The value is sent as the string "true" or "false" under
                    // support_can_access_documents, keyed by survey_id.
                    treatmentService.updateTreatmentDocumentationSettings(data.survey_id, mapOf("support_can_access_documents" to isChecked.toString()))
                } catch (exception: Exception) {
                    logThrowable(exception, Log.ERROR)
                    // The toast is posted to the view so it runs on the main thread. The checkbox
                    // is not reset on failure.
                    itemView.post { itemView.context.toast(R.string.something_wrong) }
                }
            }
        }
    }

    /**
     * Six failed states show the status message. A rejected request is titled as a request, and
     * the other five as an appointment. Every other state gets the treatment title and no message.
     */
    private fun setUpTitle(data: NewTreatment) {

        // The strike-through on date and time is applied first, on every bind, so it is also
        // cleared for states that are not cancelled.
        crossOutIfCancelled(data)

        val status = data.case_state
        if (status == CaseState.appointment_cancelled ||
            status == CaseState.patient_not_reached ||
            status == CaseState.doctor_not_available ||
            status == CaseState.request_rejected ||
            status == CaseState.expired ||
            status == CaseState.request_failed_other) {

            show(binding.appointmentStatusMessage)
            binding.expandedTreatmentTitle.text = if (status == CaseState.request_rejected)
                itemView.context.getString(R.string.your_request)
            else
                itemView.context.getString(R.string.your_appointment)

            // The else branch cannot be reached because the if above admits only the listed
            // states.
            binding.appointmentStatusMessage.text = when(status) {
                CaseState.request_rejected -> itemView.context.getString(R.string.appointment_request_rejected)
                CaseState.appointment_cancelled -> itemView.context.getString(R.string.appointment_cancelled_by_user)
                // Only this message includes the doctor's name. doctor_not_available and expired
                // share one text.
                CaseState.patient_not_reached -> itemView.context.getString(R.string.appointment_cant_reach_patient_format, data.doctor?.fullName)
                CaseState.doctor_not_available, CaseState.expired -> itemView.context.getString(R.string.appointment_no_doctor_available)
                CaseState.request_failed_other -> itemView.context.getString(R.string.appointment_adjusted_state_text)
                else -> ""
            }
        } else {
            hide(binding.appointmentStatusMessage)
            binding.expandedTreatmentTitle.text = itemView.context.getString(R.string.your_treatment)
        }
    }

    private fun setUpNewRequestButton(treatment: NewTreatment) {
        // This needs both a treatmentType and newRequestCanBeIssued. Otherwise the button is
        // disabled and hidden.
        if (!(treatment.treatmentType != null && treatment.newRequestCanBeIssued)) {
            binding.newRequestButton.isEnabled = false
            hide(binding.newRequestButton)
            return
        }

        binding.newRequestButton.isEnabled = true
        binding.newRequestButton.visibility = View.VISIBLE
        binding.newRequestButton.setOnClickListener {
            // The source parameter marks the survey as started from the treatment tab. The let
            // reads treatmentType again before starting the survey.
            trackingService.trackMixpanelWithParams("open_new_survey", mapOf("source" to "Treatment tab"))
            treatment.treatmentType?.let { itemView.context.startSurvey(it) }
        }
    }

    /**
     * Both click listeners are attached only when a doctor is present. The rate button's
     * visibility is decided in bind from show_rating.
     */
    private fun setUpDoctorField(data: NewTreatment) {
        data.doctor?.let { doctor ->
            binding.doctorsLayout.setOnClickListener { openDoctorProfile(doctor.id) }
            binding.rateDoctorButton.setOnClickListener { rateConsultation(data) }
        }
    }

    /**
     * The PDF summary is preferred: it is the first issued file classified 65536. Otherwise the
     * text patient_summary is used, and the entry is hidden when there is neither.
     */
    private fun setUpSummary(data: NewTreatment) {
        val treatmentDescription = data.patient_summary
        val pdfDescription = data.issued_files?.firstOrNull { it.classification == 65536 }
        if (pdfDescription == null && treatmentDescription.isNullOrEmpty()) {
            hide(binding.treatmentDescription)
            return
        }

        show(binding.treatmentDescription)
        binding.treatmentDescription.setOnClickListener {
            // The badge is hidden at once on click. Both paths record the case as opened.
            hide(binding.newBadge.root)
            if (pdfDescription != null) {
                data.case_id?.let {
                    sharedPreferencesService.setTreatmentSummaryForCaseOpened(it.toInt())
                }
                // The URL joins the base URL, without its trailing slash, to the file's url and
                // adds the current access token as a query parameter.
                openPDFSummary("${baseUrl(itemView.context).removeSuffix("/")}${pdfDescription.url}?access_token=${authService.getCurrentToken()?.accessToken}")
            } else {
                openTextSummary(data)
            }
        }

        // The badge stays until the summary for this case id is opened. A treatment without a
        // case_id counts as opened, so it never shows the badge.
        showIf(
            arrayOf(binding.newBadge.root),
            !data.isSummaryOpened())
    }

    private fun openPDFSummary(url: String) {
        trackingService.track("recommendation_viewed")
        openPdf(itemView.context, url)
    }

    private fun openTextSummary(treatment: NewTreatment) {
        openTreatmentDescription(treatment)
    }

    private fun setUpTreatmentTime(data: NewTreatment) {
        // The time and date block is shown if either end of the span exists.
        binding.expandedTreatmentTime.text = data.getTimeSpan()
        showIf(
            arrayOf(binding.timeAndDateView),
            data.date_from != null || data.date_to != null
        )

        val doctor = data.doctor
        // A null doctor or an empty name hides the doctor row together with divider3.
        if (doctor?.fullName.isNullOrEmpty()) {
            hide(binding.doctorsLayout, binding.divider3)
        } else {
            binding.treatmentDoctorName.text = doctor?.fullName
            // Without an image the icon keeps whatever it held. onViewRecycled clears it when the
            // holder is recycled.
            doctor?.image?.let {
                binding.doctorIcon.load(it, itemView.context.getAuthenticatedImageLoader(), personOptions)
            }
            show(binding.doctorsLayout, binding.divider3)
        }
    }

    private fun crossOutIfCancelled(treatment: NewTreatment) {
        // Only cancelled appointments and rejected requests are struck through. Other failed
        // states such as expired keep plain text.
        val isCancelled = treatment.case_state == CaseState.appointment_cancelled
                || treatment.case_state == CaseState.request_rejected
        binding.expandedTreatmentTime.crossOut(isCancelled)
        binding.expandedTreatmentDate.crossOut(isCancelled)
    }

    /**
     * Builds the attached-files list. A placeholder comes first when eauSickNote is set but no
     * sickNotes exist yet, followed by every issued file except those classified 65536, which
     * belong to the summary. For example, eauSickNote set, no sickNotes and files [A(65536), B, C]
     * give [placeholder, B, C]. Prescriptions are passed separately.
     */
    private fun setUpRelatedFiles(data: NewTreatment): DoctorIssuedFilesAdapter {
        // A new layout manager and adapter are created on every bind.
        binding.attachedFilesList.layoutManager = LinearLayoutManager(itemView.context)

        val allUrls = mutableListOf<TreatmentIssuedFile>()
        val eauError = data.eauSickNote
        if (eauError != null) {
            // if sicknote has not yet been issued, a placeholder entry is added
            if (data.sickNotes.isNullOrEmpty())
                allUrls.add(TreatmentIssuedFile(-1, "", 1024, "pdf"))
        }
        data.issued_files?.forEach {
            if (it.classification != 65536) {
                allUrls.add(it)
            }
        }
        val adapter = DoctorIssuedFilesAdapter(healthAccountId, itemView.context, treatment = data).apply {
            setData(allUrls, data.prescriptions)
        }
        binding.attachedFilesList.adapter = adapter
        return adapter
    }

    override fun onViewRecycled() {
        // Clearing the image keeps a reused holder from showing the previous doctor's photo.
        binding.doctorIcon.setImageDrawable(null)
    }

    private fun NewTreatment.isSummaryOpened(): Boolean {
        return if (case_id != null) {
            // The case id is converted with toInt, the same way it is when it is stored, so both
            // calls use the same key.
            sharedPreferencesService.isTreatmentSummaryForCaseOpened(case_id.toInt())
        } else true
    }

    private fun isAsynchronousTreatment(treatment: NewTreatment): Boolean {
        // Only an id of exactly 0 counts as asynchronous. A missing video consultation counts as
        // not asynchronous, so the date views stay visible.
        return (treatment.video_consultation?.id == 0)
    }

    private fun rateConsultation(treatment: NewTreatment) {
        // The consultation and doctor ids may be null and are put in the extras as they are. The
        // result comes back through rateDoctorCallback.
        val intent = Intent(itemView.context, DoctorFeedbackActivity::class.java)
        intent.putExtra("consultationId", treatment.video_consultation?.id)
        intent.putExtra("doctotId", treatment.doctor?.id)
        intent.putExtra("isNavigatedFromHistory", true)
        rateDoctorCallback.launch(intent)
    }

    private fun openTreatmentDescription(newTreatment: NewTreatment) {
        // Incrementing EspressoIdlingResource makes Espresso treat the app as busy before the
        // description screen starts.
        EspressoIdlingResource.increment()
        trackingService.track("recommendation_viewed")

        newTreatment.case_id?.let {
            sharedPreferencesService.setTreatmentSummaryForCaseOpened(it.toInt())
        }

        val intent = Intent(itemView.context, TreatmentDescriptionActivity::class.java)
        // Only the text summary is handed over, not the treatment.
        intent.putExtra("treatmentDescription", newTreatment.patient_summary)
        itemView.context.startActivity(intent)
    }

    private fun openDoctorProfile(doctorId: Int) {
        trackingService.track("doctor_profile_via_appointment_viewed")
        val intent = Intent(itemView.context, DoctorProfileActivity::class.java)
        intent.putExtra("doctotId", doctorId)
        itemView.context.startActivity(intent)
    }

    private fun openUploadedDocumentsActivity(data: NewTreatment) {
        trackingService.track("documents_viewed")
        // The uploaded-files screen receives the whole treatment along with healthAccountId.
        PatientUploadedFilesActivity.startActivity(itemView.context, data, healthAccountId)
    }
}
