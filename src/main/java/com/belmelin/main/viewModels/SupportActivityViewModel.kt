/*
 * Fetches the signed-in user's account and profile together and pairs them for the support
 * screen's ZenDesk data.
 */
package com.belmelin.main.viewModels

import androidx.lifecycle.ViewModel

import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.data._02_people.users.profile_model.Profile
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.IUserService

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction

class SupportActivityViewModel(
    private val userService: IUserService,
    private val sharedPreferencesService: ISharedPreferencesService
) : ViewModel() {

    fun fetchDataForZenDesk(): Flowable<Pair<Account, Profile>> {
        // combineLatest emits only once both sources have emitted, then emits a new pair whenever
        // either one emits again, reusing the other source's latest value.
        return Flowable.combineLatest(
            userService.getAccountBy(sharedPreferencesService.userId()),
            userService.getProfileBy(sharedPreferencesService.userId()),
            BiFunction { account, profile -> Pair(account, profile) }
        )
    }
}
