/*
 * Patient aggregate that groups account, profile, preferences, children and an optional insurance
 * membership record.
 */
package com.belmelin.domain.entity.patient

data class Patient(
    val id: Int,
    val account: Account,
    val profile: Profile,
    val preferences: Preferences,
    val children: List<Child>,
    val insuranceMembershipRecord: InsuranceMembershipRecord?,
)
