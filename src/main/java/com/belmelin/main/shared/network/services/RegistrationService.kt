/*
 * Creates a sub-account through the registration API. The caller supplies the person's details,
 * and the service adds the parent user id and organization itself.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.extensions.networkThread
import com.belmelin.main.shared.network.retrofit.RegistrationRetrofit

import io.reactivex.rxjava3.core.Single

class RegistrationService(
	private val registrationRetrofit: RegistrationRetrofit,
	private val sharedPreferencesService: ISharedPreferencesService
) : IRegistrationService {

	override fun createSubAccount(firstName: String, lastName: String, birthDate: String, gender: Int): Single<Account> {
		// The organization id is fixed at 167, and userId is read from preferences each time this
		// is called.
		return registrationRetrofit.createSubAccount(
			firstName = firstName, lastName = lastName, birthDate = birthDate, gender = gender,
			organizationId = 167,
			userId = sharedPreferencesService.userId()
		).networkThread()
	}
}
