/*
 * Loads a health account's treatments, joins them with appointment types and turns the first
 * treatment into a home-screen state published through LiveData. reloadTreatmentsData fetches on
 * an IO thread and stores a Success or Error state in a per-account LiveData. It then derives the
 * home state from the first treatment's case and treatment states. While the list is zipped,
 * visible prescriptions and sick notes become a redeem state kept in viewState, which is the
 * fallback when no state matches. An upcoming appointment schedules a main-thread reload five
 * minutes before it starts, and onCleared cancels that reload.
 */
package com.belmelin.main.viewModels

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.belmelin.main.domain.GetEauSickNotesUseCase
import com.belmelin.main.shared.data.EauFile
import com.belmelin.main.shared.data.EauSickNoteInfo
import com.belmelin.main.shared.data.RedeemDetailedViewType
import com.belmelin.main.shared.data.RedeemInfo
import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.data.DataResultState
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.CaseState
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewSickNote
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.Notice
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.TreatmentPrescription
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.TreatmentState
import com.belmelin.main.shared.data._05_communication.cases.cases_model.Case
import com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentType
import com.belmelin.main.shared.logMessage
import com.belmelin.main.shared.extensions.toCalendar
import com.belmelin.main.shared.extensions.plus
import com.belmelin.main.shared.extensions.getFromIOThread
import com.belmelin.main.shared.network.services.ICaseService
import com.belmelin.main.shared.network.services.IPrescriptionService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITeleConsultationsService
import com.belmelin.main.shared.network.services.ITreatmentService
import com.belmelin.main.viewModels.viewState.HomeScreenViewState
import com.belmelin.main.viewModels.viewState.NewHealthProfileViewState

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction

import kotlinx.coroutines.launch

import java.util.Calendar

class HealthProfileViewModel(
    private val treatmentService: ITreatmentService,
    private val teleConsultationsService: ITeleConsultationsService,
    private val sharedPreferencesService: ISharedPreferencesService,
    private val caseService: ICaseService,
    private val prescriptionService: IPrescriptionService,
    private val getEauSickNotesUseCase: GetEauSickNotesUseCase
) : RxViewModel() {

    /**
     * Start time shared by both fetch methods and reset to 0 once logged. A second fetch started
     * before the first emits restarts the measurement, and only the first emission after that
     * logs.
     */
    private var loggingTimer: Long = 0L
    /**
     * Last redeem state built by findRedeemUiTypes. The shown code replaces it but never sets it
     * back to null.
     */
    private var viewState: HomeScreenViewState? = null

    /**
     * The null key holds the state for the request sent without a request_for_account filter.
     */
    private val innerViewState = mutableMapOf<Int?, MutableLiveData<NewHealthProfileViewState>>()
    internal val innerHomeScreenViewState =
        MutableLiveData<HomeScreenViewState>()

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Always reloads for sharedPreferencesService.userId(), whichever account's treatment
     * scheduled it.
     */
    private val refreshMainAccountTreatmentsRunnable = Runnable {
        reloadTreatmentsData(sharedPreferencesService.userId())
    }

    /**
     * Zips the single treatment with the first appointment-types emission, so the result emits at
     * most once per pair.
     */
    fun fetchNewTreatment(treatmentId: Int): Flowable<NewTreatment> {
        loggingTimer = System.currentTimeMillis()

        return treatmentService.fetchNewTreatment(treatmentId)
            .toFlowable()
            .zipWith(
                teleConsultationsService.getAppointmentTypes(),
                BiFunction { treatment: NewTreatment, appointmentTypes: List<AppointmentType> ->
                    listOf(treatment).mapAppointmentTypeToTreatments(appointmentTypes)
                    // Returns the same instance that mapAppointmentTypeToTreatments just gave its
                    // appointment type in place.
                    listOf(treatment).first()
                }
            ).map {
                logLoadingTime("fetchTreatment")
                it
            }
    }

    private fun scheduleAppointmentStateUpdate(treatment: NewTreatment) {
        // Example: date_from 10:00 and now 09:30 gives startingTime 09:55, a difference of 25
        // minutes and a reload in 25 minutes. A null date_from gives 0, a negative difference and
        // no scheduling.
        val startingTime =
            treatment.date_from?.toCalendar()?.plus(Calendar.MINUTE, -5)?.timeInMillis ?: 0L
        val difference = startingTime - Calendar.getInstance().timeInMillis

        if (difference > 0) {
            // Drops any earlier pending reload, so only the most recently scheduled upcoming
            // treatment triggers one.
            handler.removeCallbacks(refreshMainAccountTreatmentsRunnable)

            handler.postDelayed(
                refreshMainAccountTreatmentsRunnable,
                difference
            )
        }
    }

    /**
     * Fetches treatments for an account
     */
    private fun fetchNewTreatments(accountId: Int?): Flowable<List<NewTreatment>> {
        loggingTimer = System.currentTimeMillis()

        // Without an account id, no filter is sent.
        val queryMap = if (accountId != null) {
            mapOf("request_for_account" to accountId.toString())
        } else {
            mapOf()
        }

        return treatmentService.fetchNewTreatments(queryMap)
            .toFlowable()
            .zipWith(
                teleConsultationsService.getAppointmentTypes(),
                BiFunction { treatments: List<NewTreatment>, appointmentTypes: List<AppointmentType> ->
                    treatments.mapAppointmentTypeToTreatments(appointmentTypes)
                    // Runs before the subscriber sees the list, so viewState is already updated
                    // when updateHomeScreenStateBasedOn falls back to it.
                    treatments.findPrescriptionsAndSickNotes()
                    treatments
                }
            )
            .map {
                logLoadingTime("fetchTreatments", it.size)
                it
            }
    }

    /**
     * Logs only while loggingTimer is nonzero. Example: a start of 1000 and now 1350 with 4
     * treatments logs "took 350 millis. Treatments fetched: 4.", then clears the timer.
     */
    private fun logLoadingTime(methodName: String, numberOfTreatments: Int? = null) {
        if (loggingTimer > 0L) {
            var message =
                "API tracking - ATU: $methodName took ${System.currentTimeMillis() - loggingTimer} millis."
            numberOfTreatments?.let {
                message = "$message Treatments fetched: $it."
            }
            logMessage(this, message, Log.INFO)
            loggingTimer = 0
        }
    }

    /**
     * Fetches a mutable live data for specific account id
     */
    private fun getMutableLiveData(account: Int?): MutableLiveData<NewHealthProfileViewState> {
        // getOrElse alone does not insert, so the also block stores the new LiveData and later
        // calls return the same instance.
        return innerViewState.getOrElse(account) {
            MutableLiveData<NewHealthProfileViewState>().also {
                innerViewState.set(
                    account,
                    it
                )
            }
        }
    }

    /**
     * Fetches and sets fetched data to viewState livedata
     */
    fun reloadTreatmentsData(selectedAccount: Int?) {
        // Creates the account's LiveData before subscribing. getMutableLiveData would also create
        // it lazily.
        if (innerViewState.get(selectedAccount) == null) {
            innerViewState.set(selectedAccount, MutableLiveData())
        }
        // trigger fetching of treatments for selected account
        subscriptions.add(
            fetchNewTreatments(selectedAccount)
                .getFromIOThread()
                .subscribe(
                    {
                        // emit success state
                        getMutableLiveData(selectedAccount).value = NewHealthProfileViewState.Success(it)
                        // Only the first treatment drives the home screen. An empty list passes
                        // null, which yields InitialState.
                        updateHomeScreenStateBasedOn(it.firstOrNull())
                    },
                    {
                        // emit error state with exception
                        getMutableLiveData(selectedAccount).value = NewHealthProfileViewState.Error(it)
                        // On error, viewState keeps whatever redeem state was found earlier.
                        innerHomeScreenViewState.value = HomeScreenViewState.InitialState
                    }
                )
        )
    }

    /**
     * Updates HomeScreenViewState based on NewTreatment
     */
    private fun updateHomeScreenStateBasedOn(treatment: NewTreatment?) {
        viewModelScope.launch {
            // Branch order decides precedence. Case states are checked before most treatment
            // states. pending_starting_soon also wins over request_failed_other when both hold.
            innerHomeScreenViewState.value = when {
                treatment == null -> HomeScreenViewState.InitialState

                treatment.case_state == CaseState.expired -> getCouldNotFindDoctorState(treatment)

                treatment.case_state == CaseState.request_rejected -> getRejectedState(treatment)

                treatment.case_state == CaseState.patient_not_reached -> {
                    getPatientNotReachedState(treatment)
                }

                treatment.case_state == CaseState.doctor_not_available -> {
                    getCouldNotFindDoctorState(treatment)
                }

                treatment.treatment_state == TreatmentState.pending_starting_soon -> {
                    HomeScreenViewState.AppointmentPendingStartingSoonState(
                        treatment
                    )
                }

                treatment.case_state == CaseState.request_failed_other -> {
                    getRequestFailedOtherState(treatment)
                }

                treatment.treatment_state == TreatmentState.pending -> HomeScreenViewState.PendingRequestState(
                    treatment
                )

                treatment.treatment_state == TreatmentState.upcoming -> {
                    // Schedules the reload before choosing the state, so a confirmed appointment
                    // is re-evaluated shortly before it starts.
                    scheduleAppointmentStateUpdate(treatment)
                    this@HealthProfileViewModel.setUpcomingHomeScreenState(treatment)
                }

                // Falls back to the redeem state once one has been found. The trailing elvis
                // covers the nullable return types of the helper functions.
                viewState != null -> viewState!! // don't update after we reached blue or red redeem needed view
                else -> HomeScreenViewState.InitialState
            } ?: HomeScreenViewState.InitialState
        }
    }

    private fun getCouldNotFindDoctorState(treatment: NewTreatment): HomeScreenViewState? {
        return HomeScreenViewState.CouldNotFindDoctorState(treatment)
    }

    private fun getPatientNotReachedState(treatment: NewTreatment): HomeScreenViewState? {
        return HomeScreenViewState.PatientNotReachedState(treatment)
    }

    private fun getRejectedState(treatment: NewTreatment): HomeScreenViewState? {
        return HomeScreenViewState.RejectedState(treatment)
    }

    private fun getRequestFailedOtherState(treatment: NewTreatment): HomeScreenViewState? {
        return HomeScreenViewState.RequestFailedOtherState(treatment)
    }

    private fun setUpcomingHomeScreenState(treatment: NewTreatment): HomeScreenViewState {
        // date_to is preferred. Example: date_from 10:00 with no date_to gives an assumed end of
        // 10:15.
        var appointmentEndTime = treatment.date_to?.toCalendar()

        // For some lazy appointments date_to is null, but we assume appointment duration to be 15min
        if (appointmentEndTime == null) {
            appointmentEndTime = treatment.date_from
                ?.toCalendar()
                ?.plus(Calendar.MINUTE, 15)
        }

        return when {
            // The documents notice is checked first and hides the appointment even if isUpcoming()
            // would be true.
            treatment.notice == Notice.doctor_creating_documents -> HomeScreenViewState.InitialState
            treatment.isUpcoming() -> HomeScreenViewState.AppointmentStartingState(treatment)
            // An appointment whose end has passed resets to InitialState. If both dates are null,
            // the end is null and the state stays confirmed.
            appointmentEndTime?.before(Calendar.getInstance()) == true -> HomeScreenViewState.InitialState
            else -> HomeScreenViewState.AppointmentConfirmedState(treatment)
        }
    }

    private fun List<NewTreatment>.mapAppointmentTypeToTreatments(appointmentTypes: List<AppointmentType>) {
        // Mutates each treatment in place. A treatment whose icon_name matches no surveyId gets
        // null.
        this.forEach { treatment ->
            treatment.setLazyAppointmentType(appointmentTypes.firstOrNull {
                it.surveyId == treatment.icon_name
            })
        }
    }

    fun fetchCaseByCaseId(healthAccountId: Int, caseId: Int): Flowable<Case> {
        return caseService.fetchCase(healthAccountId, caseId)
            .toFlowable()
    }

    private fun List<NewTreatment>?.findPrescriptionsAndSickNotes() {
        // Only entries whose hidden is exactly false are kept, so a null hidden is excluded too. A
        // null treatment list makes both lists null.
        val prescriptions = this?.flatMap { it.prescriptions ?: emptyList() }?.filter { it.hidden == false }
        val sickNotes = this?.flatMap { it.sickNotes ?: emptyList() }?.filter { it.hidden == false }

        mapRedeems(prescriptions, sickNotes, this)
    }

    private fun mapRedeems(
        prescriptions: List<TreatmentPrescription>?,
        sickNotes: List<NewSickNote>?,
        treatments: List<NewTreatment>?
    ) {
        val redeems = mutableListOf<RedeemInfo>()

        // only the first entry of each kind is added
        prescriptions?.filter { it.type == 1 }?.firstOrNull {
            // add on a MutableList returns true, so firstOrNull stops after adding the first
            // match. The predicate is used only for this side effect.
            redeems.add(RedeemInfo.Blue(it.id))
        }
        // Types 3 and 4 together produce at most one Red entry. redeems therefore holds at most
        // three entries, in the order Blue, Red, SickNote.
        prescriptions?.filter { it.type == 4 || it.type == 3 }?.firstOrNull {
            redeems.add(RedeemInfo.Red(it.id))
        }
        sickNotes?.firstOrNull {
            redeems.add(RedeemInfo.SickNote(it.id, it.url, it.fileUrl))
        }

        findRedeemUiTypes(redeems, treatments)
    }

    private fun findRedeemUiTypes(redeems: List<RedeemInfo>, treatments: List<NewTreatment>?) {
        // An empty redeem list leaves the previous viewState untouched.
        if (redeems.isNotEmpty()) {
            viewState = when {
                // common scenarios (blue, red, sick note)
                redeems.size == 1 && redeems[0].isPrescription() -> HomeScreenViewState.RedeemType(
                    findPrescriptionType(redeems[0], false), redeems
                )
                redeems.size == 1 -> HomeScreenViewState.RedeemType(RedeemDetailedViewType.SICK_NOTE_ONLY, redeems)
                // Example: [Red(7), SickNote] maps to SICK_NOTE_RED. Blue plus Red, or all three
                // entries, fall through to ALL.
                redeems.size == 2 && redeems.any { it is RedeemInfo.SickNote } ->
                    HomeScreenViewState.RedeemType(
                        findPrescriptionType(
                            redeems.filter { it.isPrescription() }[0], true
                        ), redeems
                    )
                else -> HomeScreenViewState.RedeemType(RedeemDetailedViewType.ALL, redeems)
            }
        }

        // Runs whether or not any redeems were found, based only on the first treatment's
        // eauSickNote.
        treatments?.firstOrNull()?.eauSickNote?.let { note ->
            getEauSickNotes(note.id)
        }
    }

    /**
     * isMultiple selects the combined sick-note variant. Anything that is neither Blue nor Red
     * maps to RED_ONLY.
     */
    private fun findPrescriptionType(type: RedeemInfo, isMultiple: Boolean): RedeemDetailedViewType {
        return when {
            type is RedeemInfo.Blue -> if (!isMultiple) RedeemDetailedViewType.BLUE_ONLY else RedeemDetailedViewType.SICK_NOTE_BLUE
            type is RedeemInfo.Red -> if (!isMultiple) RedeemDetailedViewType.RED_ONLY else RedeemDetailedViewType.SICK_NOTE_RED
            else -> RedeemDetailedViewType.RED_ONLY
        }
    }

    private fun getEauSickNotes(id: Int) {
        viewModelScope.launch {
            // Every emission is handled. Success and Error overwrite the home state, so whichever
            // of this and updateHomeScreenStateBasedOn writes last is what observers see. Other
            // result states are ignored.
            getEauSickNotesUseCase(arrayOf(id)).collect { dataResultState ->
                if (dataResultState is DataResultState.Success) {
                    val sickNotes = dataResultState.data.files.filterEauSickNoteFiles()

                    innerHomeScreenViewState.value = HomeScreenViewState.EauSickNotesState(sickNotes)
                } else if (dataResultState is DataResultState.Error) {

                    innerHomeScreenViewState.value = HomeScreenViewState.GenericError
                }
            }
        }
    }

    /**
     * Takes the first file per recipient. A null list or a missing recipient leaves that url null.
     */
    private fun List<EauFile>?.filterEauSickNoteFiles(): EauSickNoteInfo = EauSickNoteInfo().apply {
        this.patientUrl = this@filterEauSickNoteFiles?.firstOrNull { it.recipient == "patient" }?.url
        this.employerUrl = this@filterEauSickNoteFiles?.firstOrNull { it.recipient == "employer" }?.url
        this.insuranceUrl = this@filterEauSickNoteFiles?.firstOrNull { it.recipient == "insurance" }?.url
    }

    override fun onCleared() {
        // Removes the pending reload so it cannot fire after the ViewModel is cleared.
        handler.removeCallbacks(refreshMainAccountTreatmentsRunnable)

        super.onCleared()
    }
}
