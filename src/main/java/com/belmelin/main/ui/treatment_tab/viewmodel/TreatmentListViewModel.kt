package com.belmelin.main.ui.treatment_tab.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.belmelin.main.domain.BelmelinRepository
import com.belmelin.main.shared.IMyAccountsModel
import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import com.belmelin.main.shared.data._05_communication.cases.cases_model.Case
import com.belmelin.main.shared.data._06_files.file_model.File
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.network.services.ICaseService
import com.belmelin.main.shared.network.services.IFileService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * This class is responsible for storing UI related data among screen rotations. It can access data from ISharedPreferencesService
 * It supports RxJava data and coroutines.
 */
class TreatmentListViewModel @Inject constructor(
    private val sharedPreferencesService: ISharedPreferencesService,
    private val myAccountsModel: IMyAccountsModel,
    private val caseService: ICaseService,
    private val fileService: IFileService,
    private val repository: BelmelinRepository
) : RxViewModel() {

    /**
     * Starts empty so collectors of viewState get a value before the first load finishes.
     */
    private val _viewState: MutableStateFlow<PagingData<NewTreatment>> = MutableStateFlow(value = PagingData.empty())
    val viewState: StateFlow<PagingData<NewTreatment>>
        get() = _viewState

    /**
     * This function is responsible for initializing fileIds and when files were last opened, for marking unread files.
     *
     */
    fun checkOpenedFilesAndCases() {
        /**
         * Initialize fileIds and when files were last opened, for marking unread files
         *
         * a) Subscribe to changes in the value of fetchedData in the getter method
         * adds the subscription to RxViewModel's subscriptions
         *
         * b) Check if data fetching task was successful. Run the following code blocks only if it was successful
         *
         * c) If there is no fileIds list, initialize one
         *
         * d) If there is no cases.summary list, initialize one
         */
        subscriptions.add(myAccountsModel.fetchedData.subscribe { fetchedData ->
            if (fetchedData) {

                //Initialize fileIds and when files were last opened
                this.initializeOpenedFilesList()

                //Initialize cases id for marking unread patientSummary
                this.initializeOpenedCaseSummaries()
            }
        })
    }

    /**
     * Runs only while no opened-files list is stored. Every file that exists now is marked opened,
     * so only files that appear later count as unread.
     */
    private fun initializeOpenedFilesList() {
        // Once anything is stored, including the -1 marker, this check skips all refetching.
        if (sharedPreferencesService.containsOpenedFilesList().not()) {
            //1. Get all available healthIds
            val areas = myAccountsModel.allHealthIds

            //2. fetch all files and map them to array of single file lists
            val singles = areas.map { area ->
                fileService.fetchAllRemoteFiles(area)
            }

            /**
             * 3. Zip the list of singles containing file lists
             * flatten the list
             * map into a list of single ids
             *
             * 4. Subscribe to the zip single and add it to the subscriptions
             */
            subscriptions.add(Single.zip(singles) { array ->
                //flatten the array of lists to a list of files, map them in to a list of file ids
                (array.asList() as List<List<File>>).flatten().map { file ->
                    file.id
                }
            }.subscribe({ fileIds ->
                if (fileIds.isNotEmpty()) {
                    sharedPreferencesService.setFilesOpened(fileIds)
                } else {
                    /**
                     * If file list was empty, we set a default file item to avoid re-fetching
                     * filesList if user doesn't have any items
                     */
                    sharedPreferencesService.setFileOpened(-1)
                }
            }, { error ->
                logThrowable(error)
            }))
        }
    }

    /**
     * Same pattern as the file list, but only cases with a non-blank patientSummary are recorded
     * as opened.
     */
    private fun initializeOpenedCaseSummaries() {
        if (!sharedPreferencesService.containsOpenedCaseSummaries()) {
            val areas = myAccountsModel.allHealthIds
            val singles = areas.map { area ->
                caseService.fetchAllMyCases(area)
            }

            subscriptions.add(Single.zip(singles) { array ->
                (array.asList() as List<List<Case>>).flatten().filter { case ->
                    !case.patientSummary.isNullOrBlank()
                }.map { it.id }
            }.subscribe({ openedCases ->
                if (openedCases.isNotEmpty()) {
                    sharedPreferencesService.setTreatmentSummaryForCasesOpened(openedCases)
                } else {
                    // -1 marker keeps containsOpenedCaseSummaries true when no case has a summary,
                    // avoiding refetches.
                    sharedPreferencesService.setTreatmentSummaryForCaseOpened(-1)
                }
            }, { error ->
                logThrowable(error)
            }))
        }
    }

    private var treatmentsJob: Job? = null

    fun reloadTreatmentsData(selectedAccount: Int?) {
        // For example, 7 gives {"request_for_account": "7"}, and null sends no account filter.
        val query = selectedAccount?.let { mapOf("request_for_account" to "$it") } ?: emptyMap()

        treatmentsJob?.cancel()
        treatmentsJob = viewModelScope.launch {
            repository.getTreatments(query).collect { treatments ->
                _viewState.value = treatments
            }
        }
    }
}
