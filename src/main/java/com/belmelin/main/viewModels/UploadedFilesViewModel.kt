/*
 * Backs the uploaded files screen for one treatment. The caller sets treatment, then
 * fetchNewTreatment reloads it by survey id and publishes it as a view state. uploadFile posts a
 * file tagged with the account, health, case and survey ids and reports the result as an action.
 * Filtering is local: updateQuery stores the text and emits an action, and the view then calls
 * getFilteredTreatmentFiles to read the matching uploads from the current treatment.
 */
package com.belmelin.main.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.TreatmentPatientUpload
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.network.services.IFileService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITreatmentService
import com.belmelin.main.viewModels.viewState.FilesViewAction
import com.belmelin.main.viewModels.viewState.FilesViewState

class UploadedFilesViewModel(
    private val fileService: IFileService,
    private val treatmentService: ITreatmentService,
    sharedPreferencesService: ISharedPreferencesService
) : RxViewModel() {

    val action
        get() = innerAction as LiveData<FilesViewAction>

    val viewState
        get() = innerState as LiveData<FilesViewState>

    private val innerAction = MutableLiveData<FilesViewAction>()

    private val innerState = MutableLiveData<FilesViewState>()

    var treatment: NewTreatment? = null

    /**
     * Both ids are read once from preferences when the view model is created, and the caller can
     * overwrite them.
     */
    var accountId: Int = sharedPreferencesService.userId()

    var healthId: Int = sharedPreferencesService.userHealthId()

    private var filterQuery: String = ""


    fun uploadFile(
        filePath: String,
        classification: Int
    ) {
        // Without a treatment, the case and survey ids are sent as -1.
        subscriptions.add(
            fileService.postFile(
                path = filePath,
                classification = classification,
                userId = accountId,
                healthId = healthId,
                caseId = treatment?.case_id ?: -1,
                surveyId = treatment?.survey_id ?: -1
            )
                .prepare()
                .subscribe(
                    {
                        innerAction.value = FilesViewAction.UploadSuccess
                    },
                    {
                        innerAction.value = FilesViewAction.UploadFailure(it)
                    }
                )
        )
    }

    fun fetchNewTreatment() {
        // Does nothing while treatment is null, so treatment must be set before this is called.
        treatment?.let {
            subscriptions.add(
                treatmentService.fetchNewTreatment(it.survey_id).prepare().subscribe(
                    {
                        // The fetched treatment replaces the stored one, so later filtering and
                        // upload ids use the fresh data.
                        treatment = it

                        innerState.value = FilesViewState.FilesPresent(it)
                    },
                    {
                        innerState.value = FilesViewState.Error(it)
                    }
                )
            )
        }
    }

    fun updateQuery(newQuery: String) {
        filterQuery = newQuery
        innerAction.value = FilesViewAction.FilterQueryUpdated
    }

    fun getFilteredTreatmentFiles(): MutableList<TreatmentPatientUpload> {
        return treatment?.patient_uploads?.filter {
            // Both sides are trimmed and the match is case-sensitive; an empty query matches every
            // file. For example, the query " scan " matches "CT scan.pdf" but not "Scan.pdf".
            it.name.trim().contains(filterQuery.trim())
        }?.toMutableList() ?: ArrayList()
    }

    fun isEmptyFilesList(): Boolean {
        // True when there is no treatment, no upload list, or an empty upload list.
        return treatment?.patient_uploads.isNullOrEmpty()
    }
}
