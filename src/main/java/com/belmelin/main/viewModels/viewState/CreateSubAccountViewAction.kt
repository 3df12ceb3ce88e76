/*
 * One-off actions from sub-account creation: the new account and optional health IDs, a failure
 * cause, or a date-picker request.
 */
package com.belmelin.main.viewModels.viewState

import java.util.Calendar

sealed class CreateSubAccountViewAction {

    class SubAccountCreated (
        val accountId: Int,
        val healthId: Int?
    ) : CreateSubAccountViewAction()

    class SubAccountCreationFailed (
        val error: Throwable
    ) : CreateSubAccountViewAction()

    class ShowDatePicker (
        val date: Calendar
    ) : CreateSubAccountViewAction()
}
