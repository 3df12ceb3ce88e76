/*
 * Shows one treatment's details: title, date and time, status message, doctor, support access
 * toggle, patient summary, issued files, and the new-request and rating buttons. The treatment
 * either arrives as a parcelable in the launching intent or is fetched through
 * HealthProfileViewModel, directly by treatment id or by case id through the case's survey id.
 * Every source ends in populateWith, which fills the views, wires the click handlers and hides the
 * progress view. A fetched treatment is cached in newTreatment, so later starts reuse it, and a
 * successful doctor rating refetches it and reports RESULT_OK to the caller. Support access
 * changes go straight to ITreatmentService on a background coroutine.
 */
package com.belmelin.main.ui._16_treatments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belmeLin.belmeLin.R
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.databinding.ActivityTreatmentHistoryDetailsBinding
import com.belmelin.main.shared.baseUrl
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.CaseState
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.TreatmentIssuedFile
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.dayFullMonthAndYear
import com.belmelin.main.shared.extensions.hide
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.openPdf
import com.belmelin.main.shared.extensions.personOptions
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.extensions.show
import com.belmelin.main.shared.extensions.showIf
import com.belmelin.main.shared.extensions.startSurvey
import com.belmelin.main.shared.extensions.toCalendar
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITreatmentService
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._06_file_wallet.documents.PatientUploadedFilesActivity
import com.belmelin.main.ui._07_doctors.doctor_profile.DoctorProfileActivity
import com.belmelin.main.ui._09_communication.video.DoctorFeedbackActivity
import com.belmelin.main.ui.custom_ui.crossOut
import com.belmelin.main.ui.treatment_tab.adapter.DoctorIssuedFilesAdapter
import com.belmelin.main.ui.treatment_tab.view.TreatmentDescriptionActivity
import com.belmelin.main.viewModels.HealthProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TreatmentHistoryDetailsActivity : Hilt_TreatmentHistoryDetailsActivity("TreatmentDetails") {

    @Inject
    lateinit var treatmentService: ITreatmentService

    @Inject
    lateinit var firebaseConfigService: FirebaseRemoteConfig

    /**
     * Passed to the issued-files adapter and the uploaded-files screen; it comes from the
     * "healthIdKey" extra, falling back to the stored user health id.
     */
    private var healthAccountId: Int = 0

    /**
     * Reads the same "healthIdKey" extra with healthAccountId as its fallback, so after onCreate
     * both fields hold the same number; it is used only to fetch the case.
     */
    private var healthId: Int = 0

    private var hasPendingRequests: Boolean = false

    /**
     * The case to load when no parcelable arrived; getIntExtra gives 0 when the "id" extra is
     * missing.
     */
    private var caseId: Int? = 0

    /**
     * Zero means no treatment id was passed, which makes loadTreatmentDetails resolve the
     * treatment through the case instead.
     */
    private var treatmentId: Int = 0

    /**
     * The latest treatment shown, set from the intent or from each successful fetch. onStart
     * checks it first, so a returning activity redraws from it without refetching.
     */
    private var newTreatment: NewTreatment? = null

    /**
     * Guards the idling-resource decrement, so the single increment from onCreate is balanced once
     * even though showContent runs on every populate.
     */
    private var contentShown: Boolean = false

    /**
     * NONE skips locking; the first access, in onCreate's setContentView, creates the binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTreatmentHistoryDetailsBinding.inflate(
            layoutInflater
        )
    }

    private val viewModel by viewModels<HealthProfileViewModel>()

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity reaches STARTED; registering later throws.
     */
    private val rateDoctor =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.resultCode == Activity.RESULT_OK) {
                // reload the treatment after it was rated
                loadTreatmentDetailsFromTreatmentId()
                // Marks this activity's own result as OK so the caller learns a rating was
                // submitted; the reload above is asynchronous and may finish after this line.
                setResult(Activity.RESULT_OK)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.treatment_details)
        setContentView(binding.root)
        // Espresso tests wait on the idling resource until showContent first runs.
        EspressoIdlingResource.increment()
        // When present, a parcelable from the caller takes priority in onStart over fetching by
        // id.
        newTreatment = intent.getParcelableExtra("treatmentHistory")
        caseId = intent.getIntExtra("id", 0)
        treatmentId = intent.getIntExtra("treatmentIdKey", 0)
        healthAccountId =
            intent.getIntExtra("healthIdKey", sharedPreferencesService.userHealthId())
        healthId = intent.getIntExtra("healthIdKey", healthAccountId)
        hasPendingRequests =
            intent.getBooleanExtra("treatmentHasPendingRequests", false)
        enableBack()
    }

    /**
     * Runs on every start, not only the first, so coming back from the survey, profile or document
     * screens redraws the view from the cached treatment.
     */
    override fun onStart() {
        super.onStart()
        if (newTreatment != null) {
            populateWith(newTreatment!!)
        } else if (caseId != null) {
            loadTreatmentDetails(caseId!!)
        } else {
            toast(R.string.something_wrong)
            logMessage("No treatment parcelable, no case id", Log.ERROR)
            finish()
        }
    }

    /**
     * Reapplies the rating button's visibility from the cached treatment on every resume,
     * including on return from the rating screen before the reload lands.
     */
    override fun onResume() {
        super.onResume()
        newTreatment?.let {
            showIf(arrayOf(binding.treatmentDetailsView.rateDoctorButton), show = it.show_rating == true)
        }
    }

    /**
     * Runs on every populate and swaps the progress view for the content each time; only the first
     * call decrements the idling resource.
     */
    private fun showContent() {
        binding.treatmentDetailsView.treatmentDetailsContent.show()
        binding.progressView.hide()
        if (!contentShown) {
            contentShown = true
            EspressoIdlingResource.decrement()
        }
    }

    private fun loadTreatmentDetails(caseId: Int) {
        // A nonzero treatment id needs one fetch. Otherwise two calls are chained: the case is
        // fetched for healthId and caseId, and its surveyId becomes the treatment id for the
        // second fetch. With flatMap, an error in either call reaches the single error handler.
        if (treatmentId != 0) {
            subscriptions.add(
                viewModel
                    .fetchNewTreatment(treatmentId)
                    .prepare()
                    .subscribe({
                        newTreatment = it
                        populateWith(it)
                    }, {
                        // Any fetch failure shows a generic toast, logs the error and closes the
                        // screen, since there is nothing to display.
                        toast(R.string.something_wrong)
                        logThrowable(it, Log.ERROR)
                        finish()
                    })
            )
        } else {
            subscriptions.add(viewModel.fetchCaseByCaseId(healthId, caseId)
                .flatMap {
                    viewModel.fetchNewTreatment(it.surveyId)
                }
                .prepare()
                .subscribe({
                    newTreatment = it
                    populateWith(it)
                }, {
                    toast(R.string.something_wrong)
                    logThrowable(it, Log.ERROR)
                    finish()
                })
            )
        }
    }

    /**
     * Refetches by the cached treatment's survey_id, the id fetchNewTreatment is given elsewhere
     * too; it does nothing when no treatment is cached.
     */
    private fun loadTreatmentDetailsFromTreatmentId() {
        newTreatment?.let { treatment ->
            subscriptions.add(viewModel
                .fetchNewTreatment(treatment.survey_id)
                .prepare()
                .subscribe({
                    newTreatment = it
                    populateWith(it)
                }, {
                    toast(R.string.something_wrong)
                    logThrowable(it, Log.ERROR)
                    finish()
                })
            )
        }
    }

    /**
     * Fills every section from one treatment. It runs for the intent parcelable and after each
     * fetch, so most sections set both their shown and hidden states instead of relying on a fresh
     * layout.
     */
    private fun populateWith(treatment: NewTreatment) {
        binding.treatmentDetailsView.expandedTreatmentName.text = treatment.title

        // A missing start date hides the whole date-and-time block.
        treatment.date_from?.let {
            binding.treatmentDetailsView.expandedTreatmentDate.text =
                it.toCalendar().dayFullMonthAndYear()
            binding.treatmentDetailsView.timeAndDateView.show()
        } ?: binding.treatmentDetailsView.timeAndDateView.hide()


        setUpTitle(treatment = treatment)
        crossOutIfNeeded(treatment = treatment)
        setUpStatusMessage(treatment = treatment)
        setUpDoctorField(treatment = treatment)
        setUpSupportAccessField(treatment = treatment)
        // Listeners are set again on each populate, so they always capture the latest treatment.
        binding.treatmentDetailsView.documents.root.setOnClickListener {
            openUploadedDocuments(treatment)
        }
        setUpPatientSummary(treatment = treatment)
        setUpNewRequestButton(treatment = treatment)

        showIf(arrayOf(binding.treatmentDetailsView.rateDoctorButton), show = treatment.show_rating == true)
        binding.treatmentDetailsView.rateDoctorButton.setOnClickListener {
            rateConsultation(treatment)
        }

        // Runs before the issued-files adapter is built, but both happen within this one call.
        showContent()

        // When the adapter asks for data clearing, the app data is cleared and the app restarts at
        // MainActivity. invokeOnCompletion also fires on failure or cancellation, so the restart
        // happens in every case.
        val adapter = setUpIssuedFiles(treatment = treatment).apply {
            onClearDataServiceInvoked = {
                clearDataService.clearData().invokeOnCompletion {
                    cleanStart(
                        MainActivity::class.java
                    )
                }
            }
        }
        // The divider appears when something follows it: adapter data, a repeatable treatment, a
        // new-request option or a rating button. For example, no files with newRequestCanBeIssued
        // true still shows it.
        val canViewDescriptionField =
            !adapter.isDataEmpty() || treatment.canBeRepeated || treatment.newRequestCanBeIssued || treatment.show_rating == true
        showIf(arrayOf(binding.treatmentDetailsView.treatmentDescriptionDivider), show = canViewDescriptionField)

    }

    /**
     * A summary PDF wins over the text summary. The PDF opens when present, otherwise the text
     * opens in its own screen, and with neither the entry is hidden.
     */
    private fun setUpPatientSummary(treatment: NewTreatment) {
        val description = treatment.patient_summary
        // classification 65536 marks the summary PDF
        val pdf = treatment.issued_files?.firstOrNull {
            it.classification == 65536
        }
        // Check if either pdf exists or description is not null or empty
        if (pdf != null || !description.isNullOrEmpty()) {
            binding.treatmentDetailsView.treatmentDescription.setOnClickListener {
                // Clicks do nothing when the treatment has no case_id, because the opened flag is
                // stored per case.
                treatment.case_id?.apply {
                    binding.treatmentDetailsView.newBadge.root.hide()
                    if (pdf != null) {
                        // The PDF path marks the summary opened here; the text path does so inside
                        // openTreatmentDescription.
                        sharedPreferencesService.setTreatmentSummaryForCaseOpened(this)
                        // The base URL's trailing slash is removed before the file url is
                        // appended, so a url that starts with a slash does not produce a double
                        // slash. The current access token goes in the query string.
                        openPDFSummary("${baseUrl(this@TreatmentHistoryDetailsActivity).removeSuffix("/")}${pdf.url}?access_token=${authService.getCurrentToken()?.accessToken}")
                    } else {
                        // If pdf is null, use description
                        openTreatmentDescription(this, description!!)
                    }
                }
            }
            // The new badge shows until this case's summary has been opened; the click handler
            // hides it at once instead of waiting for the next populate.
            showIf(arrayOf(
                binding.treatmentDetailsView.newBadge.root),
                show = !isSummaryOpened(
                    treatment, sharedPreferencesService
                )
            )
        } else {
            // Both pdf and description are missing
            binding.treatmentDetailsView.treatmentDescription.hide()
        }
    }

    private fun openPDFSummary(url: String) {
        track("recommendation_viewed")
        openPdf(this, url)
    }

    private fun setUpNewRequestButton(treatment: NewTreatment) {
        // The button is shown when a treatmentType is present and newRequestCanBeIssued is true.
        // Otherwise it is hidden.
        if (treatment.treatmentType != null && treatment.newRequestCanBeIssued) {
            binding.treatmentDetailsView.newRequestButton.isEnabled = true
            binding.treatmentDetailsView.newRequestButton.visibility = View.VISIBLE
            binding.treatmentDetailsView.newRequestButton.setOnClickListener {
                trackingService.trackMixpanelWithParams(
                    "open_new_survey",
                    mapOf("source" to "Treatment tab")
                )
                treatment.treatmentType?.also {
                    startSurvey(it)
                }
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no space.
            binding.treatmentDetailsView.newRequestButton.visibility = View.GONE
        }
    }

    /**
     * The doctor row and its divider are shown or hidden at the end by the doctor's full name
     * alone. A null doctor or an empty name hides both, whatever text and clickability were set
     * above.
     */
    private fun setUpDoctorField(treatment: NewTreatment) {
        treatment.doctor?.also { doctor ->
            binding.treatmentDetailsView.treatmentDoctorName.text = doctor.fullName
            doctor.image?.also {
                binding.treatmentDetailsView.doctorIcon.load(it, getAuthenticatedImageLoader(), personOptions)
            }
            binding.treatmentDetailsView.doctorsLayout.setOnClickListener {
                openDoctorProfile(treatment.doctor!!.id)
            }
        } ?: run {
            binding.treatmentDetailsView.treatmentDoctorName.text =
                getString(R.string.medical_assistent)
            binding.treatmentDetailsView.doctorsLayout.isClickable = false
        }
        showIf(arrayOf(
            binding.treatmentDetailsView.doctorsLayout,
            binding.treatmentDetailsView.divider3),
            show = !treatment.doctor?.fullName.isNullOrEmpty()
        )
    }

    /**
     * The checkbox gets the treatment's value before this populate attaches its listener, so
     * setting the initial value does not send an update through it.
     */
    private fun setUpSupportAccessField(treatment: NewTreatment) {
        binding.treatmentDetailsView.grantSupportAccessToTreatmentCheckBox.apply {
            isChecked = treatment.supportCanAccessDocuments
            setOnCheckedChangeListener { _, isChecked ->
                val id = treatment.survey_id
                val params: Map<String, String> =
                    mapOf("support_can_access_documents" to isChecked.toString())
                // Each toggle sends one request on a fresh IO scope not tied to the activity, so
                // the request keeps running if the screen closes. Failures are logged, and a toast
                // is posted back to the UI thread.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        treatmentService.updateTreatmentDocumentationSettings(id, params)
                    } catch (e: Exception) {
                        logThrowable(e, Log.ERROR)
                        runOnUiThread {
                            this@TreatmentHistoryDetailsActivity.toast(R.string.something_wrong)
                        }
                    }
                }
            }
        }
    }

    /**
     * Five closing states replace the treatment title with an appointment or request title and add
     * a reason text; every other state hides the message and shows the treatment title.
     */
    private fun setUpStatusMessage(treatment: NewTreatment) {
        if (treatment.case_state == CaseState.appointment_cancelled ||
            treatment.case_state == CaseState.patient_not_reached ||
            treatment.case_state == CaseState.doctor_not_available ||
            treatment.case_state == CaseState.request_rejected || treatment.case_state == CaseState.expired
        ) {
            binding.treatmentDetailsView.appointmentStatusMessage.show()
            binding.treatmentDetailsView.expandedTreatmentTitle.text =
                if (treatment.case_state == CaseState.request_rejected)
                    getString(R.string.your_request)
                else
                    getString(R.string.your_appointment)
            // Only the five states above reach this when, so the empty else branch is never used.
            // patient_not_reached names the doctor, or formats with an empty name when there is
            // none.
            binding.treatmentDetailsView.appointmentStatusMessage.text = when (treatment.case_state) {
                CaseState.request_rejected -> getString(R.string.appointment_request_rejected)
                CaseState.appointment_cancelled -> getString(R.string.appointment_cancelled_by_user)
                CaseState.patient_not_reached -> getString(
                    R.string.appointment_cant_reach_patient_format,
                    treatment.doctor?.fullName ?: ""
                )
                CaseState.doctor_not_available, CaseState.expired -> getString(R.string.appointment_no_doctor_available)
                else -> ""
            }
        } else {
            binding.treatmentDetailsView.appointmentStatusMessage.hide()
            binding.treatmentDetailsView.expandedTreatmentTitle.text =
                getString(R.string.your_treatment)
        }
    }

    /**
     * Passes true for cancelled and rejected cases and false for every other state, so
     * repopulating always decides the strike-through afresh.
     */
    private fun crossOutIfNeeded(treatment: NewTreatment) {
        val showCross = treatment.case_state == CaseState.appointment_cancelled ||
                treatment.case_state == CaseState.request_rejected
        binding.treatmentDetailsView.expandedTreatmentTime.crossOut(showCross)
        binding.treatmentDetailsView.expandedTreatmentDate.crossOut(showCross)
    }

    /**
     * Time text is set only when a video consultation exists, while the date and time rows are
     * hidden for asynchronous treatments.
     */
    private fun setUpTitle(treatment: NewTreatment) {
        if (treatment.video_consultation != null) {
            binding.treatmentDetailsView.expandedTreatmentTime.text = treatment.getTimeSpan()
        }
        binding.treatmentDetailsView.let {
            showIf(arrayOf(
                it.treatmentDateTitle,
                it.expandedTreatmentDate,
                it.treatmentTimeTitle,
                it.expandedTreatmentTime,
                it.divider2),
                show = isAsynchronousTreatment(treatment).not()
            )
        }
    }

    /**
     * Builds the list from an optional placeholder for the old eAU sick note, then the issued
     * files minus the summary PDF, plus the prescriptions except type 2. For example, an eAU note
     * with no sickNotes and issued files with classifications 65536 and 3 give two entries: the
     * placeholder and the classification 3 file.
     */
    private fun setUpIssuedFiles(treatment: NewTreatment): DoctorIssuedFilesAdapter {
        binding.treatmentDetailsView.attachedFilesList.setLayoutManager(LinearLayoutManager(this))
        val medicationDetailsFiles: MutableList<TreatmentIssuedFile> = mutableListOf()
        if (treatment.eauSickNote != null && treatment.sickNotes.isNullOrEmpty()) {
            // Only the old eAU sick note is present, so it is listed as a placeholder entry
            medicationDetailsFiles.add(
                TreatmentIssuedFile(
                    -1,
                    "",
                    1024,
                    "pdf"
                )
            )
        }
        medicationDetailsFiles.addAll(treatment.issued_files?.filter {
            it.classification != 65536
        } ?: mutableListOf())

        // Each populate creates a new adapter and layout manager, replacing the previous ones.
        val adapter = DoctorIssuedFilesAdapter(
            healthAccountId, this@TreatmentHistoryDetailsActivity, treatment
        )
        adapter.setData(
            medicationDetailsFiles,
            treatment.prescriptions?.filterNot {
                it.type == 2
            },
        )
        binding.treatmentDetailsView.attachedFilesList.adapter = adapter
        return adapter
    }

    /**
     * True only when a video consultation exists with id 0. A null consultation compares null with
     * 0, so it counts as not asynchronous and its date rows stay visible.
     */
    private fun isAsynchronousTreatment(treatment: NewTreatment): Boolean {
        return treatment.video_consultation?.id == 0
    }

    private fun openUploadedDocuments(data: NewTreatment) {
        track("documents_viewed")
        PatientUploadedFilesActivity.startActivity(this, data, healthAccountId)
    }

    /**
     * Launched through rateDoctor, so a RESULT_OK reply reloads the treatment. The "doctotId" key
     * is used as written, the same key openDoctorProfile sends.
     */
    private fun rateConsultation(treatment: NewTreatment) {
        track("doctor_via_appointment_rated")
        val intent = Intent(this, DoctorFeedbackActivity::class.java)

        intent.putExtra(
            "consultationId",
            treatment.video_consultation?.id
        )
        intent.putExtra(
            "doctotId", treatment.doctor?.id
        )
        intent.putExtra("isNavigatedFromHistory", true)

        rateDoctor.launch(intent)
    }

    /**
     * Records the case as opened so later populates keep the new badge hidden, then shows the text
     * summary in its own screen.
     */
    private fun openTreatmentDescription(caseId: Int, summary: String) {
        track("recommendation_viewed")
        sharedPreferencesService.setTreatmentSummaryForCaseOpened(caseId)
        val intent = Intent(this, TreatmentDescriptionActivity::class.java).apply {
            putExtra("treatmentDescription", summary)
        }
        startActivity(intent)
    }

    private fun openDoctorProfile(doctorId: Int) {
        track("doctor_profile_via_appointment_viewed")
        val nextActivity = Intent(this, DoctorProfileActivity::class.java).apply {
            putExtra("doctotId", doctorId)
        }
        startActivity(nextActivity)
    }

    /**
     * The parameters shadow the fields of the same name. A treatment without case_id counts as
     * opened, so no badge is shown for it.
     */
    private fun isSummaryOpened(
        newTreatment: NewTreatment,
        sharedPreferencesService: ISharedPreferencesService
    ): Boolean {
        val caseId = newTreatment.case_id
        return caseId?.let {
            sharedPreferencesService.isTreatmentSummaryForCaseOpened(it)
        } ?: true
    }

}
