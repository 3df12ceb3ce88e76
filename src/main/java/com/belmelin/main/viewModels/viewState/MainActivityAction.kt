package com.belmelin.main.viewModels.viewState

/**
 * The actions are payload-free singletons, and ShowUpdateAcceptance a data class of its links, so
 * is-checks and equality behave alike.
 */
sealed class MainActivityAction {
    object ShowPinCodeSetup: MainActivityAction()
    data class ShowUpdateAcceptance(val acceptanceUrl: String?, val psUrl: String?): MainActivityAction()
    object ShowUnsupportedVersionModal: MainActivityAction()
    object ShowAbsentNameErrorDialog: MainActivityAction()
}
