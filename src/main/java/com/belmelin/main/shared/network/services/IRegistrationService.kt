/*
 * Creates a sub-account from a name, a birth date given as a String and a gender given as an Int,
 * and returns the created Account as a Single.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.shared.data._02_people.users.account_model.Account
import io.reactivex.rxjava3.core.Single

interface IRegistrationService {
    fun createSubAccount(firstName: String, lastName: String, birthDate: String, gender: Int): Single<Account>
}
