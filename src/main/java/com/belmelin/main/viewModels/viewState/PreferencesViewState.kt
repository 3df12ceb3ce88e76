/*
 * Loading and Error are singletons, while ShowData keeps the loaded Preferences private, so
 * outside code sees only its type.
 */
package com.belmelin.main.viewModels.viewState

import com.belmelin.main.shared.data._02_people.users.preferences_model.Preferences

sealed class PreferencesViewState {
    object Error : PreferencesViewState()
    object LoadingState : PreferencesViewState()
    class ShowData(private val preferences: Preferences) : PreferencesViewState()
}
