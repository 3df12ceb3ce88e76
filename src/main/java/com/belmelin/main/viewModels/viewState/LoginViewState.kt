/*
 * Holds the login outcome: a Success singleton or an Error carrying its Throwable.
 */
package com.belmelin.main.viewModels.viewState

sealed class LoginViewState {
    object Success : LoginViewState()
    class Error(val throwable: Throwable) : LoginViewState()
}
