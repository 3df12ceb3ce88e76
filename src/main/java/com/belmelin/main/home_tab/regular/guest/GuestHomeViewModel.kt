/*
 * Backs a guest home screen by turning domain use-case results into state flows that the view
 * observes. initialize starts three collections: patient state feeds uiState, the intro check
 * feeds introShouldBeShownFlow, and the insurance-provider query feeds insuranceProvidersFlow. The
 * provider collection is held in insuranceProvidersJob, so each search cancels the running query
 * and starts a new one. A chosen provider is kept only in memory by selectInsuranceProvider, and
 * saveSelectedInsuranceProvider stores just whether its type is PUBLIC, so selection has to come
 * before saving. The remaining public calls launch use cases in viewModelScope and discard what
 * they return.
 */
package com.belmelin.main.home_tab.regular.guest

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.insurance.InsuranceProvider
import com.belmelin.domain.entity.insurance.InsuranceType
import com.belmelin.domain.usecase.insurance.GetListOfInsuranceProvidersUseCase
import com.belmelin.domain.usecase.insurance.SetInsuranceDataWithheldUseCase
import com.belmelin.domain.usecase.insurance.SetSelectedInsuranceProviderIsPublic
import com.belmelin.domain.usecase.intro.IntroShownUseCase
import com.belmelin.domain.usecase.intro.IntroWasShownUseCase
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase
import com.belmelin.domain.usecase.patient.SetPatientIsFromBavariaUseCase
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.network.services.ITrackingService
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GuestHomeViewModel(
    private val trackingService: ITrackingService,
    private val introWasShownUseCase: IntroWasShownUseCase,
    private val getPatientStateUseCase: GetPatientStateUseCase,
    private val introShownUseCase: IntroShownUseCase,
    private val getListOfInsuranceProvidersUseCase: GetListOfInsuranceProvidersUseCase,
    private val setInsuranceDataWithheldUseCase: SetInsuranceDataWithheldUseCase,
    private val setSelectedInsuranceProviderIsPublic: SetSelectedInsuranceProviderIsPublic,
    private val setPatientIsFromBavariaUseCase: SetPatientIsFromBavariaUseCase,
) : ViewModel() {

    companion object {}

    /**
     * Random per instance and used only in log messages, so log lines from different instances of
     * this view model can be told apart.
     */
    private val tracerId = UUID.randomUUID().toString()

    /**
     * Each result builds a whole new UiState that replaces the previous one, so no field carries
     * over from an earlier emission.
     */
    data class UiState(
        val loading: Boolean,
        val error: Throwable?,
        val showScreen: Boolean
    )

    // showScreen stays true only while the patient is a guest
    private val _uiState = MutableStateFlow(UiState(loading = false, error = null, showScreen = true))
    /**
     * The same flow object, exposed under a read-only type so only this class emits into it.
     */
    val uiState: StateFlow<UiState> = _uiState

    /**
     * Starts false, so the intro stays hidden until the use case reports it has not been shown
     * yet.
     */
    private val _introShouldBeShownFlow = MutableStateFlow(false)
    val introShouldBeShownFlow: StateFlow<Boolean> = _introShouldBeShownFlow

    private val _insuranceProvidersFlow = MutableStateFlow<List<InsuranceProvider>>(listOf())
    val insuranceProvidersFlow: StateFlow<List<InsuranceProvider>> = _insuranceProvidersFlow

    /**
     * Holds the last provider passed to selectInsuranceProvider and stays null until one is
     * chosen.
     */
    private val _selectedInsuranceProvider = MutableStateFlow<InsuranceProvider?>(null)

    /**
     * Keeps the running provider collection so the next search can cancel it.
     */
    private var insuranceProvidersJob: Job? = null

    /**
     * Set before the loads launch, so a second call made while they are still running also returns
     * early.
     */
    private var initialized = false

    /**
     * The three loads run as separate coroutines with no order between them. Only the first call
     * starts them; later calls, such as from a recreated view, return at once.
     */
    fun initialize() {
        if (initialized) return
        initialized = true
        loadPatientState()
        loadIntroShouldBeShown()
        loadInsuranceProviders()
    }

    private fun loadPatientState() {
        // The collection lasts as long as viewModelScope, so every later emission of the
        // patient-state flow updates uiState again.
        viewModelScope.launch {
            getPatientStateUseCase
                .execute(GetPatientStateUseCase.Request)
                .collectLatest {
                    when (it) {
                        is UseCaseResult.Error -> {
                            logMessage("GuestHomeViewModel $tracerId cannot load patient state due to ${it.exception}", Log.ERROR)
                            // tryEmit on a MutableStateFlow never suspends and always succeeds. An
                            // error hides the screen and carries the exception.
                            _uiState.tryEmit(
                                UiState(
                                    loading = false,
                                    error = it.exception,
                                    showScreen = false
                                )
                            )
                        }
                        is UseCaseResult.Success -> {
                            _uiState.tryEmit(
                                UiState(
                                    loading = false,
                                    error = null,
                                    showScreen = it.data.patientState == GetPatientStateUseCase.PatientState.Guest
                                )
                            )
                        }
                    }
                }
        }
    }

    private fun loadIntroShouldBeShown() {
        viewModelScope.launch {
            introWasShownUseCase.execute(IntroWasShownUseCase.Request)
                .collectLatest {
                    when (it) {
                        is UseCaseResult.Error -> {
                            logMessage(
                                "GuestHomeViewModel $tracerId shouldShowIntroUseCase failed with ${it.exception}",
                                Log.ERROR
                            )
                            // A failed check is treated like an intro that was already shown, so
                            // the intro is never shown after an error.
                            _introShouldBeShownFlow.value = false
                        }
                        is UseCaseResult.Success -> {
                            // The flag is inverted: introWasShown true gives false here, and false
                            // gives true.
                            _introShouldBeShownFlow.value = !it.data.introWasShown
                        }
                    }
                }
        }
    }

    /**
     * initialize calls this with the default term, and searchInsuranceProviders passes the user's
     * query.
     */
    private fun loadInsuranceProviders(searchTerm: String = "") {
        // Cancelling first leaves only one collection writing the list, so late results from an
        // older search cannot overwrite a newer one.
        insuranceProvidersJob?.cancel()
        insuranceProvidersJob = viewModelScope.launch {
            getListOfInsuranceProvidersUseCase
                .execute(
                    GetListOfInsuranceProvidersUseCase.Request(
                        searchTerm = searchTerm
                    )
                )
                .collectLatest {
                    when(it) {
                        is UseCaseResult.Error -> {
                            logMessage(
                                "GuestHomeViewModel $tracerId cannot load insurance providers due to ${it.exception}",
                                Log.ERROR
                            )
                            // On failure the list is cleared rather than keeping the previous
                            // results on screen.
                            _insuranceProvidersFlow.tryEmit(listOf())
                        }
                        is UseCaseResult.Success -> {
                            // An empty result is logged at error level, but it emits the same
                            // empty list that an error does.
                            if (it.data.insuranceProviders.isEmpty()) {
                                logMessage(
                                    "GuestHomeViewModel $tracerId does not have any insurance providers",
                                    Log.ERROR
                                )
                                _insuranceProvidersFlow.tryEmit(listOf())
                            } else {
                                _insuranceProvidersFlow.tryEmit(it.data.insuranceProviders)
                            }
                        }
                    }
                }
        }
    }

    fun introShown() {
        // Fire and forget: any result or error from the use case is collected and dropped.
        viewModelScope.launch {
            introShownUseCase
                .execute(IntroShownUseCase.Request)
                .collect()
        }
    }

    /**
     * Forwards the code and params to the tracking service on the caller's thread, with no
     * coroutine.
     */
    fun track(trackingCode: String, params: Map<String, String>) {
        trackingService.trackMixpanelWithParams(trackingCode, params)
    }

    fun patientIsFromBavaria(fromBavaria: Boolean) {
        viewModelScope.launch {
            setPatientIsFromBavariaUseCase
                .execute(
                    SetPatientIsFromBavariaUseCase.Request(
                        isFromBavaria = fromBavaria
                    )
                )
                .collect()
        }
    }

    /**
     * Launches the use case and collects it without reading the result or changing any state here.
     */
    fun insuranceDataWithheld() {
        viewModelScope.launch {
            setInsuranceDataWithheldUseCase
                .execute(SetInsuranceDataWithheldUseCase.Request)
                .collect()
        }
    }

    /**
     * Each search starts its own collection and cancels the previous one. Its results overwrite the
     * list with whatever that search emits last.
     */
    fun searchInsuranceProviders(query: String) {
        loadInsuranceProviders(
            searchTerm = query
        )
    }

    fun selectInsuranceProvider(insuranceProvider: InsuranceProvider) {
        // Kept only in memory, nothing is stored until saveSelectedInsuranceProvider runs.
        _selectedInsuranceProvider.tryEmit(insuranceProvider)
    }

    fun saveSelectedInsuranceProvider() {
        viewModelScope.launch {
            // Only a boolean is sent. A provider of type PUBLIC gives true, while any other type,
            // or no selection at all (where null?.type is null), gives false.
            setSelectedInsuranceProviderIsPublic
                .execute(
                    SetSelectedInsuranceProviderIsPublic.Request(
                        _selectedInsuranceProvider.value?.type == InsuranceType.PUBLIC
                    )
                )
                .collect()
        }
    }
}
