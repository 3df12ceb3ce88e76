/*
 * Pairs one PatientEntity with its ChildEntity list, the type observePatientWithChildren emits.
 */
package com.belmelin.data_local.db.patient

data class PatientWithChildren(
    val patient: PatientEntity,
    val children: List<ChildEntity>
)
