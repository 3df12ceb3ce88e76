/*
 * Groups a child's id, account and profile with an optional insurance record.
 */
package com.belmelin.domain.entity.patient

data class Child(
    val id: Int,
    val account: Account,
    val profile: Profile,
    val insuranceMembershipRecord: InsuranceMembershipRecord?
)
