package com.belmelin.main.viewModels.viewState

/**
 * All actions are payload-free singletons, so is-checks and equality behave alike.
 */
sealed class MainActivityAction {
    object ShowPinCodeSetup: MainActivityAction()
    object ShowUnsupportedVersionModal: MainActivityAction()
    object ShowAbsentNameErrorDialog: MainActivityAction()
}
