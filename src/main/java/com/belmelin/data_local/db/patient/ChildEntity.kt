/*
 * Pairs a child's account and profile with a parentId and an optional insurance record.
 */
package com.belmelin.data_local.db.patient

data class ChildEntity(
    val id: Int,
    val parentId: Int,
    val account: AccountEntity,
    val profile: ProfileEntity,
    val insuranceMembershipRecord: InsuranceMembershipRecordEntity?
)
