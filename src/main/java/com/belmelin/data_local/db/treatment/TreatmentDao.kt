/*
 * Room DAO for the treatment tables: it offers a flow of the latest treatment, per-treatment
 * lookups of related rows, and batch inserts that overwrite rows with matching keys. Reads that
 * are not suspend functions block the calling thread, and Room rejects them on the main thread by
 * default. Insert parent rows first, because the child tables declare foreign keys on treatmentId
 * or fileId.
 */
package com.belmelin.data_local.db.treatment

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface TreatmentDao {
    /**
     * Latest means the row with the highest id. The flow emits null while the table is empty and
     * emits again whenever the table changes.
     */
    @Query("SELECT * FROM treatments ORDER BY id DESC LIMIT 1")
    fun observeLatestTreatment(): Flow<TreatmentEntity?>

    /**
     * When the return type is a single object, Room keeps the first matching row and returns null
     * if no row matches. The transaction also covers any relation loading that the return type
     * needs.
     */
    @Transaction
    @Query("SELECT * FROM video_consultations WHERE treatmentId = :treatmentId")
    fun getVideoConsultation(treatmentId: Long): VideoConsultationEntity?

    @Transaction
    @Query("SELECT * FROM electronic_sick_notes WHERE treatmentId = :treatmentId")
    fun getElectronicSickNote(treatmentId: Long): ElectronicSickNoteWithFiles?

    @Query("SELECT * FROM sick_notes WHERE treatmentId = :treatmentId")
    fun getSickNotes(treatmentId: Long): List<SickNoteEntity>

    @Query("SELECT * FROM prescriptions WHERE treatmentId = :treatmentId")
    fun getPrescriptions(treatmentId: Long): List<PrescriptionEntity>

    @Query("SELECT * FROM patient_uploads WHERE treatmentId = :treatmentId")
    fun getPatientUploads(treatmentId: Long): List<PatientUploadEntity>

    @Query("SELECT * FROM issued_files WHERE treatmentId = :treatmentId")
    fun getIssuedFiles(treatmentId: Long): List<IssuedFileEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDoctors(doctors: List<DoctorEntity>)

    /**
     * Null entries in the IN list match no row, and an id listed twice still returns that doctor
     * only once.
     */
    @Query("SELECT * FROM doctors WHERE id IN (:ids)")
    fun getDoctors(ids: List<Long?>): List<DoctorEntity>

    /**
     * REPLACE deletes the conflicting row before inserting the new one. Because child tables
     * cascade, inserting an existing treatment again also removes its current children.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTreatments(treatments: List<TreatmentEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideoConsultations(videoConsultations: List<VideoConsultationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertElectronicSickNotes(electronicSickNote: List<ElectronicSickNoteEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertElectronicSickNoteFiles(electronicSickNoteFiles: List<ElectronicSickNoteFileEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSickNotes(sickNotes: List<SickNoteEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPrescriptions(prescriptions: List<PrescriptionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPatientUploads(patientUploads: List<PatientUploadEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIssuedFiles(issuedFiles: List<IssuedFileEntity>)
}
