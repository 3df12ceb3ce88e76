/*
 * Single state object for the online pharmacy screen; pharmacies is nullable although it defaults
 * to an empty list.
 */
package com.belmelin.main.viewModels.viewState

import com.belmelin.main.shared.data.OnlinePharmacy

data class ErxOnlinePharmacyViewState(
    val isLoading: Boolean = false,
    val error: String = "",
    val secureUrl: String = "",
    val pharmacies: List<OnlinePharmacy>? = emptyList(),
    val fileDownloaded: Boolean = false
)
