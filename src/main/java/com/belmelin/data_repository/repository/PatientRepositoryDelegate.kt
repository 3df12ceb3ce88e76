/*
 * Implements PatientRepository by sending each call to one data source: fetching a patient goes to
 * the remote source, while saving, observing and the Bavaria flag use the local one. No state is
 * kept here, and no method copies remote results into local storage.
 */
package com.belmelin.data_repository.repository

import com.belmelin.data_repository.data_source.local.LocalPatientDataSource
import com.belmelin.data_repository.data_source.remote.RemotePatientDataSource
import com.belmelin.domain.entity.patient.Patient
import com.belmelin.domain.repository.PatientRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

class PatientRepositoryDelegate(
    private val localPatientDataSource: LocalPatientDataSource,
    private val remotePatientDataSource: RemotePatientDataSource,
) : PatientRepository {

    override fun retrievePatient(): Flow<Patient> {
        return remotePatientDataSource.retrievePatient()
    }

    override suspend fun savePatient(patient: Patient) {
        return localPatientDataSource.savePatient(patient)
    }

    override fun observePatient(): Flow<Patient?> {
        return localPatientDataSource.observePatient()
    }

    override fun observePatientAndChildren(): Flow<Patient?> {
        return localPatientDataSource.observePatientAndChildren()
    }

    override suspend fun setPatientIsFromBavaria(isFromBavaria: Boolean): Flow<Boolean> {
        // Stores the flag, then switches over to the locally observed value
        return flow {
            // The flow is cold, so this write runs only when the returned flow is collected, and
            // again for each new collector.
            localPatientDataSource.setPatientIsFromBavaria(isFromBavaria)
            emit(isFromBavaria)
        }.transformLatest {
            emitAll(patientIsFromBavaria())
        }
    }

    override fun patientIsFromBavaria(): Flow<Boolean> {
        return localPatientDataSource.patientIsFromBavaria()
    }
}
