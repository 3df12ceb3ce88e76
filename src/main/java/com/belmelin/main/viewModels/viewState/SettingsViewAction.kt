/*
 * One-off settings events: requests to deactivate or delete the account, and each one's outcome.
 */
package com.belmelin.main.viewModels.viewState

sealed class SettingsViewAction {
    object DeactivationSucceed : SettingsViewAction()
    /**
     * Failures carry the Throwable that caused them.
     */
    class DeactivationFailed(val error: Throwable) : SettingsViewAction()

    object DeleteAccountSucceed : SettingsViewAction()
    class DeleteAccountFailed(val error: Throwable) : SettingsViewAction()

    object RequestAccountDeactivation : SettingsViewAction()
    object RequestAccountDelete: SettingsViewAction()
}
