/*
 * The profile screen is in exactly one of three states; only ShowData carries data.
 */
package com.belmelin.main.viewModels.viewState

import com.belmelin.main.shared.data._02_people.users.account_model.Account

sealed class ProfileViewState {
    /**
     * Gender may be null, and partner insurance is a plain flag.
     */
    class ShowData(
        val account: Account,
        val gender: Int?,
        val isPartnerInsured: Boolean
    ) : ProfileViewState()
    object Error : ProfileViewState()
    object LoadingState : ProfileViewState()
}
