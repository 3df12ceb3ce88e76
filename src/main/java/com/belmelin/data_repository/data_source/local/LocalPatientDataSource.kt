/*
 * Local patient store: savePatient writes, two observers stream a nullable patient, and a separate
 * Bavaria flag is set and observed.
 */
package com.belmelin.data_repository.data_source.local

import com.belmelin.domain.entity.patient.Patient
import kotlinx.coroutines.flow.Flow

interface LocalPatientDataSource {
    fun observePatient(): Flow<Patient?>
    fun observePatientAndChildren(): Flow<Patient?>
    suspend fun savePatient(patient: Patient)
    suspend fun setPatientIsFromBavaria(isFromBavaria: Boolean)
    fun patientIsFromBavaria(): Flow<Boolean>
}
