package com.belmelin.domain.repository

import com.belmelin.domain.entity.patient.Patient
import kotlinx.coroutines.flow.Flow

/**
 * Nullability differs per call. observePatient and observePatientAndChildren emit null while no
 * patient is cached (a guest), but retrievePatient is non-null. setPatientIsFromBavaria reports success as a Boolean rather than
 * echoing the stored value.
 */
interface PatientRepository {

    /**
     * This method is meant to retrieve a patient from the source.
     *
     * @return a [Flow] with a [Patient].
     */
    fun retrievePatient(): Flow<Patient>

    /**
     * This method is meant to store a patient in the app cache.
     *
     * @param patient a [Patient].
     */
    suspend fun savePatient(patient: Patient)

    /**
     * This method is meant to get a patient either from the app cache or the source.
     *
     * @return a [Flow] with a [Patient].
     */
    fun observePatient(): Flow<Patient?>

    /**
     * This method is meant to get a patient and their children either from the app cache or the source.
     *
     * @return a [Flow] with a [Patient].
     */
    fun observePatientAndChildren(): Flow<Patient?>

    /**
     * This method is meant to check if a patient comes from Bavaria.
     *
     * @return a [Flow] of [Boolean]. True if the patient comes from Bavaria, false otherwise.
     */
    fun patientIsFromBavaria(): Flow<Boolean>

    /**
     * This method is meant to set the property that indicates if a patient comes from Bavaria.
     *
     * @param isFromBavaria a [Boolean].
     *
     * @return a [Flow] of [Boolean]. True it is set successfully, false otherwise.
     */
    suspend fun setPatientIsFromBavaria(isFromBavaria: Boolean): Flow<Boolean>
}
