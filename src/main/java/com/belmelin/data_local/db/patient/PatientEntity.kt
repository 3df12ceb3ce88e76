/*
 * Groups a patient's account, profile and preferences under an id, with optional insurance.
 */
package com.belmelin.data_local.db.patient

data class PatientEntity(
    val id: Int,
    val account: AccountEntity,
    val profile: ProfileEntity,
    val preferences: PreferencesEntity,
    val insuranceMembershipRecord: InsuranceMembershipRecordEntity?
)
