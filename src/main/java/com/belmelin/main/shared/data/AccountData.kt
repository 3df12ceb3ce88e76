/*
 * Groups an account's numeric ids with an optional account, profile and insurance provider and a
 * partner flag; only id, healthId and account can be read from outside.
 */
package com.belmelin.main.shared.data

import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.data._02_people.users.profile_model.Profile
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider

data class AccountData(
    val id: Int,
    val healthId: Int,
    val account: Account?,
    private val profile: Profile?,
    private val insuranceProvider: InsuranceProvider?,
    private val isPartner: Boolean
)
