/*
 * Holds the UI state for choosing an online pharmacy in a single StateFlow. Each action replaces
 * that state with a copy. requestDownloadUrl fills secureUrl from the current access token.
 * getPharmacies collects the repository's flow, storing either the pharmacies or an error message.
 */
package com.belmelin.main.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belmelin.main.domain.BelmelinRepository
import com.belmelin.main.shared.network.services.IAuthService
import com.belmelin.main.viewModels.viewState.ErxOnlinePharmacyViewState

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch

class ErxOnlinePharmacySelectionViewModel(
    private val authService: IAuthService,
    private val repository: BelmelinRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ErxOnlinePharmacyViewState())
    val uiState: StateFlow<ErxOnlinePharmacyViewState> = _uiState.asStateFlow()

    fun requestDownloadUrl(prescriptionId: Int) {
        // The result is a relative path, not a full URL. For example, prescription 42 gives
        // "42?access_token=" followed by the token. A null token is inserted by the string
        // template as the text null.
        val token = authService.getCurrentToken()?.accessToken
        val apiDownload = "${prescriptionId}?access_token=${token}"
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            error = "",
            secureUrl = apiDownload
        )
    }

    fun getPharmacies(pzn: String? = null) {
        viewModelScope.launch {
            repository.fetchOnlinePharmacies(pzn = pzn)
                .catch {
                    // A null exception message becomes the string "null" through toString().
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = it.message.toString()
                    )
                }
                .collect {
                    // Empty or null results leave the state unchanged, so earlier pharmacies,
                    // error and loading flag stay as they were. A non-empty result clears the
                    // error and any download URL.
                    if (it.onlinePharmacies?.isNotEmpty() == true) {
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            error = "",
                            secureUrl = "",
                            pharmacies = it.onlinePharmacies
                        )
                    }
                }
        }
    }

}
