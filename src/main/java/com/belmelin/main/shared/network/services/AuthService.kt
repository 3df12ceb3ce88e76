/*
 * Keeps the current OAuth2 token in memory only: setToken replaces it and getCurrentToken reads it
 * back, and nothing here persists it. fetchWhoAmI loads the signed-in account, stores it through
 * the DAO and copies its identity fields into shared preferences before passing it on.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.domain.entity.authentication.OAuth2Token
import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.data._02_people.users.account_model.AccountDao
import com.belmelin.main.shared.extensions.networkThread
import com.belmelin.main.shared.network.retrofit.AuthRetrofit
import io.reactivex.rxjava3.core.Single

class AuthService(
    private val authRetrofit: AuthRetrofit,
    private val accountDao: AccountDao,
    private val sharedPreferencesService: ISharedPreferencesService
) : IAuthService {
    private var currentToken: OAuth2Token? = null

    override fun getCurrentToken(): OAuth2Token? = currentToken


    override fun fetchWhoAmI(): Single<Account> {
        // The map runs after networkThread, so the DAO insert and preference writes happen on that
        // scheduler, once per subscription. A missing organization, email or temporary flag is
        // stored as 0, "" or false.
        return authRetrofit.whoAmI().networkThread().map {
            accountDao.insertAccount(it)

            sharedPreferencesService.userId(it.id)
            sharedPreferencesService.userOrganization(it.organization ?: 0)
            sharedPreferencesService.setUserDisplayName(it.displayName())
            sharedPreferencesService.setUserEmail(it.email ?: "")
            sharedPreferencesService.setUserTemporary(it.isTemporary ?: false)

            it
        }
    }

    override fun setToken(token: OAuth2Token?) {
        currentToken = token
    }
}
