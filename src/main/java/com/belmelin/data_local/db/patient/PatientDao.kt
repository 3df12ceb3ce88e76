/*
 * Declares patient storage: inserts and deletes suspend, while both observe methods return Flows
 * of nullable values.
 */
package com.belmelin.data_local.db.patient

import kotlinx.coroutines.flow.Flow

interface PatientDao {
    suspend fun insertPatient(patient: PatientEntity)

    fun observePatientWithChildren(): Flow<PatientWithChildren?>

    fun observePatient(): Flow<PatientEntity?>

    suspend fun insertChildren(child: List<ChildEntity>)

    suspend fun deleteChildren()
}
