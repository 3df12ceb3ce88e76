/*
 * Remote source that emits the patient record as a non-null Flow.
 */
package com.belmelin.data_repository.data_source.remote

import com.belmelin.domain.entity.patient.Patient
import kotlinx.coroutines.flow.Flow

interface RemotePatientDataSource {
    fun retrievePatient(): Flow<Patient>
}
