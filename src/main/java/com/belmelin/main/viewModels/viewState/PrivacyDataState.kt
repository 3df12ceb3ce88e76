/*
 * Offers loading and error states plus three display choices: no checkbox, an Agb checkbox or a
 * data checkbox, each with its own model.
 */
package com.belmelin.main.viewModels.viewState

sealed class PrivacyDataState {
    /**
     * Being a data class, equal flags and links compare equal; either link may be null.
     */
    data class DontShowCheckBox(
        val isPremiumPublicInsurance: Boolean,
        val acceptanceUrl: String?,
        val participationUrl: String?,
    ) : PrivacyDataState()

    class ShowAgbCheckBox(val data: AGBUIModel) : PrivacyDataState()
    class ShowDataCheckBox(val data: DataCheckBoxUiModel) : PrivacyDataState()
    object Loading : PrivacyDataState()
    class Error(val throwable: Throwable) : PrivacyDataState()
}
