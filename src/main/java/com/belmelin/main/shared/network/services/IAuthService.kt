/*
 * Declares the token holder, whose token may be null, and the call that fetches the signed-in
 * Account.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.domain.entity.authentication.OAuth2Token
import com.belmelin.main.shared.data._02_people.users.account_model.Account

import io.reactivex.rxjava3.core.Single

interface  IAuthService {
  fun getCurrentToken(): OAuth2Token?
  fun setToken(token: OAuth2Token?)

  fun fetchWhoAmI(): Single<Account>
}
