/*
 * Stores domain treatments in the treatment DAO's tables, rebuilds the newest one as a stream, and
 * keeps a few per-treatment flags in a preferences DataStore. saveTreatments flattens each
 * Treatment into one entity list per table using the companion mappers, which wrap text fields in
 * EncryptedString, and then inserts every list. observeLatestTreatment works the other way: for
 * each treatment row the DAO emits, it loads the related rows concurrently and maps them back,
 * turning null decrypted text into empty strings. The DataStore holds the last treatment id marked
 * completed, dismissed or failure-acknowledged, video call consent, and a joined flag per
 * consultation. Each of these is read as a Flow with a default of 0 or false.
 */
package com.belmelin.data_local.source

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey

import com.belmelin.data_local.db.treatment.DoctorEntity
import com.belmelin.data_local.db.treatment.ElectronicSickNoteEntity
import com.belmelin.data_local.db.treatment.ElectronicSickNoteFileEntity
import com.belmelin.data_local.db.treatment.ElectronicSickNoteWithFiles
import com.belmelin.data_local.db.treatment.IssuedFileEntity
import com.belmelin.data_local.db.treatment.PatientUploadEntity
import com.belmelin.data_local.db.treatment.PrescriptionEntity
import com.belmelin.data_local.db.treatment.SickNoteEntity
import com.belmelin.data_local.db.treatment.TreatmentDao
import com.belmelin.data_local.db.treatment.TreatmentEntity
import com.belmelin.data_local.db.treatment.VideoConsultationEntity
import com.belmelin.data_local.db.treatment_type.TreatmentTypeDao
import com.belmelin.data_local.encryption.EncryptedString
import com.belmelin.data_local.source.LocalTreatmentTypeDataSourceDelegate.Companion.mapToTreatmentType
import com.belmelin.data_repository.data_source.local.LocalTreatmentDataSource
import com.belmelin.domain.entity.patient.Gender
import com.belmelin.domain.entity.treatment.Doctor
import com.belmelin.domain.entity.treatment.ElectronicSickNote
import com.belmelin.domain.entity.treatment.ElectronicSickNoteFile
import com.belmelin.domain.entity.treatment.IssuedFile
import com.belmelin.domain.entity.treatment.PatientUpload
import com.belmelin.domain.entity.treatment.Prescription
import com.belmelin.domain.entity.treatment.SickNote
import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.domain.entity.treatment.VideoConsultation
import com.belmelin.domain.entity.treatment_type.TreatmentType

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Implements LocalTreatmentDataSource on top of two DAOs and a DataStore. The DAOs are internal
 * rather than private, so other code in the module can reach them through this instance.
 */
internal class LocalTreatmentDataSourceDelegate(
    internal val treatmentDao: TreatmentDao,
    internal val treatmentTypeDao: TreatmentTypeDao,
    private val dataStore: DataStore<Preferences>,
) : LocalTreatmentDataSource {

    /**
     * The keys and mappers sit in the companion so other classes in the module can use them
     * without an instance of the delegate.
     */
    companion object {
        /**
         * Stored values are found by these key strings, so renaming a string leaves values written
         * under the old name unread, and the flow falls back to 0 or false.
         */
        private val LATEST_TREATMENT_ID_COMPLETED = longPreferencesKey("latest_completed_treatment_id")
        private val LATEST_TREATMENT_ID_DISMISSED = longPreferencesKey("latest_dismissed_treatment_id")
        internal val LATEST_TREATMENT_ID_FAILURE_ACKNOWLEDGED = longPreferencesKey("latest_failure_acknowledged_treatment_id")
        internal val VIDEO_CALL_CONSENT = booleanPreferencesKey("video_call_consent")

        /**
         * Only the doctor ids are kept on the treatment row; doctors and all child collections are
         * written to their own tables by saveTreatments. canBeRepeated is always stored as false,
         * whatever the domain value is. patientId is stored as its string: 42 becomes "42" and
         * reads back as 42 through toLongOrNull, while a null id becomes "null" and reads back as
         * null.
         */
        internal fun Treatment.mapToTreatmentEntity(): TreatmentEntity = TreatmentEntity(
            id = id,
            title = EncryptedString(title),
            surveySlug = EncryptedString(surveySlug),
            appointmentType = appointmentType,
            treatmentState = treatmentState,
            dateFrom = dateFrom,
            dateTo = dateTo,
            caseId = caseId,
            caseState = caseState,
            doctorId = doctor?.id,
            requestedDoctorId = requestedDoctor?.id,
            consultationUpdatedAt = consultationUpdatedAt,
            notice = notice,
            showRating = showRating,
            canBeRescheduled = canBeRescheduled,
            canBeRepeated = false,
            canIssueNewRequest = canIssueNewRequest,
            canBeCancelled = canBeCancelled,
            supportCanAccessDocuments = supportCanAccessDocuments,
            patientId = EncryptedString(patientId.toString()),
            patientName = EncryptedString(patientName),
        )

        /**
         * Gender is stored as its value string and restored through Gender.fromString in
         * mapToDoctor.
         */
        internal fun Doctor.mapToDoctorEntity() = DoctorEntity(
            id = id,
            name = EncryptedString(name),
            image = EncryptedString(image),
            gender = EncryptedString(gender.value),
            address = EncryptedString(address),
            specialty = EncryptedString(specialty),
        )

        /**
         * The domain child objects carry no parent key, so every child mapper receives the owning
         * treatment id as a parameter.
         */
        internal fun SickNote.mapToSickNoteEntity(treatmentId: Long): SickNoteEntity = SickNoteEntity(
            id = id,
            treatmentId = treatmentId,
            hidden = hidden,
            fileId = fileId,
            fileUrl = EncryptedString(fileUrl),
        )

        /**
         * File rows are keyed by the electronic sick note's id, not by the treatment id, and they
         * have no id of their own in this mapping.
         */
        internal fun ElectronicSickNoteFile.mapToElectronicSickNoteFileEntity(electronicSickNoteId: Long) = ElectronicSickNoteFileEntity(
            electronicSickNoteId = electronicSickNoteId,
            recipient = recipient,
            url = EncryptedString(url),
        )

        internal fun ElectronicSickNote.mapToElectronicSickNoteEntity(treatmentId: Long) = ElectronicSickNoteEntity(
            id = id,
            treatmentId = treatmentId,
            url = EncryptedString(url),
            sentToInsurance = sentToInsurance,
            receivedByInsurance = receivedByInsurance,
            hint = hint,
            hintType = hintType,
            hidden = hidden,
        )

        /**
         * transferredToPharmacy is stored as the string form of its Long, or as null when absent,
         * and mapToPrescription parses it back with toLong.
         */
        internal fun Prescription.mapToPrescriptionEntity(treatmentId: Long) = PrescriptionEntity(
            id = id,
            treatmentId = treatmentId,
            fileId = fileId,
            type = type,
            status = status,
            firstItem = EncryptedString(firstItem),
            secondItem = EncryptedString(secondItem),
            thirdItem = EncryptedString(thirdItem),
            firstItemQuantity = firstItemQuantity,
            secondItemQuantity = secondItemQuantity,
            thirdItemQuantity = thirdItemQuantity,
            createdAt = createdAt,
            expirationDate = expirationDate,
            pickupReadyDate = pickupReadyDate,
            acceptedAutomatically = acceptedAutomatically,
            transferredToPharmacy = EncryptedString(transferredToPharmacy?.toString()),
            hidden = hidden,
        )

        internal fun PatientUpload.mapToPatientUploadEntity(treatmentId: Long) = PatientUploadEntity(
            id = id,
            treatmentId = treatmentId,
            url = EncryptedString(url),
            thumbnailUrl = EncryptedString(thumbnailUrl),
            mimeType = EncryptedString(mimeType),
            name = EncryptedString(name),
            uploadedAt = uploadedAt,
        )

        internal fun IssuedFile.mapToIssuedFileEntity(treatmentId: Long) = IssuedFileEntity(
            id = id,
            treatmentId = treatmentId,
            url = EncryptedString(url),
            classification = classification,
            mimeType = EncryptedString(mimeType),
        )

        /**
         * useJitsi is always written as false. The chosen backend is kept only as backend.value,
         * which mapToVideoConsultation reads back.
         */
        internal fun VideoConsultation.mapToVideoConsultationEntity(treatmentId: Long) = VideoConsultationEntity(
            id = id,
            treatmentId = treatmentId,
            status = status,
            tanCode = EncryptedString(tanCode),
            useJitsi = false,
            backend = backend.value,
        )

        /**
         * Takes the related objects already loaded by observeLatestTreatment. A null decrypted
         * title, surveySlug or patientName becomes "". The stored canBeRepeated flag is not passed
         * into the Treatment.
         */
        internal fun TreatmentEntity.mapToTreatment(
            doctor: Doctor?,
            requestedDoctor: Doctor?,
            sickNotes: List<SickNote>,
            electronicSickNote: ElectronicSickNote?,
            prescriptions: List<Prescription>,
            patientUploads: List<PatientUpload>,
            issuedFiles: List<IssuedFile>,
            videoConsultation: VideoConsultation?,
            treatmentType: TreatmentType?,
        ): Treatment = Treatment(
            id = id,
            title = title.value ?: "",
            surveySlug = surveySlug.value ?: "",
            appointmentType = appointmentType,
            treatmentState = treatmentState,
            dateFrom = dateFrom,
            dateTo = dateTo,
            caseId = caseId,
            caseState = caseState,
            doctor = doctor,
            requestedDoctor = requestedDoctor,
            consultationUpdatedAt = consultationUpdatedAt,
            notice = notice,
            sickNotes = sickNotes,
            electronicSickNote = electronicSickNote,
            prescriptions = prescriptions,
            patientUploads = patientUploads,
            issuedFiles = issuedFiles,
            videoConsultation = videoConsultation,
            showRating = showRating,
            canBeRescheduled = canBeRescheduled,
            canIssueNewRequest = canIssueNewRequest,
            canBeCancelled = canBeCancelled,
            supportCanAccessDocuments = supportCanAccessDocuments,
            treatmentType = treatmentType,
            patientId = patientId.value?.toLongOrNull(),
            patientName = patientName.value ?: "",
        )

        internal fun DoctorEntity.mapToDoctor(): Doctor = Doctor(
            id = id,
            name = name.value ?: "",
            image = image.value ?: "",
            gender = Gender.fromString(gender.value ?: ""),
            address = address.value ?: "",
            specialty = specialty.value ?: "",
        )

        internal fun SickNoteEntity.mapToSickNote(): SickNote = SickNote(
            id = id,
            hidden = hidden,
            fileId = fileId,
            fileUrl = fileUrl.value ?: "",
        )

        internal fun ElectronicSickNoteFileEntity.mapToElectronicSickNoteFile(): ElectronicSickNoteFile = ElectronicSickNoteFile(
            recipient = recipient,
            url = url.value ?: "",
        )

        /**
         * ElectronicSickNoteWithFiles pairs the note row with its file rows. The files are mapped
         * in the order they are given, and an empty list gives a note with no files.
         */
        internal fun ElectronicSickNoteWithFiles.mapToElectronicSickNote(): ElectronicSickNote = ElectronicSickNote(
            id = electronicSickNote.id,
            url = electronicSickNote.url.value ?: "",
            sentToInsurance = electronicSickNote.sentToInsurance,
            receivedByInsurance = electronicSickNote.receivedByInsurance,
            hint = electronicSickNote.hint,
            hintType = electronicSickNote.hintType,
            files = files.map { it.mapToElectronicSickNoteFile() },
            hidden = electronicSickNote.hidden,
        )

        /**
         * Unlike the other mappers, the three item texts keep null rather than falling back to "".
         */
        internal fun PrescriptionEntity.mapToPrescription(): Prescription = Prescription(
            id = id,
            fileId = fileId,
            type = type,
            status = status,
            firstItem = firstItem.value,
            secondItem = secondItem.value,
            thirdItem = thirdItem.value,
            firstItemQuantity = firstItemQuantity,
            secondItemQuantity = secondItemQuantity,
            thirdItemQuantity = thirdItemQuantity,
            createdAt = createdAt,
            expirationDate = expirationDate,
            pickupReadyDate = pickupReadyDate,
            acceptedAutomatically = acceptedAutomatically,
            transferredToPharmacy = transferredToPharmacy.value?.toLong(),
            hidden = hidden,
        )

        internal fun PatientUploadEntity.mapToPatientUpload(): PatientUpload = PatientUpload(
            id = id,
            url = url.value ?: "",
            thumbnailUrl = thumbnailUrl.value ?: "",
            mimeType = mimeType.value ?: "",
            name = name.value ?: "",
            uploadedAt = uploadedAt,
        )

        internal fun IssuedFileEntity.mapToIssuedFile(): IssuedFile = IssuedFile(
            id = id,
            url = url.value ?: "",
            classification = classification,
            mimeType = mimeType.value ?: "",
        )

        internal fun VideoConsultationEntity.mapToVideoConsultation(): VideoConsultation = VideoConsultation(
            id = id,
            status = status,
            tanCode = tanCode.value ?: "",
            // a missing or blank backend falls back to Jitsi
            backend = if (backend.isNullOrBlank()) VideoConsultation.Backend.Jitsi
            else VideoConsultation.Backend.fromValue(backend),
        )
    }

    /**
     * Collects the rows of all treatments into one list per table, so each DAO insert runs once
     * per call, not once per treatment. An empty input still calls every insert with an empty
     * list.
     */
    override suspend fun saveTreatments(treatments: List<Treatment>) {
        val treatmentEntities = mutableListOf<TreatmentEntity>()
        val doctorEntities = mutableListOf<DoctorEntity>()
        val sickNoteEntities = mutableListOf<SickNoteEntity>()
        val electronicSickNoteEntities = mutableListOf<ElectronicSickNoteEntity>()
        val electronicSickNoteFileEntities = mutableListOf<ElectronicSickNoteFileEntity>()
        val prescriptionEntities = mutableListOf<PrescriptionEntity>()
        val patientUploadEntities = mutableListOf<PatientUploadEntity>()
        val issuedFileEntities = mutableListOf<IssuedFileEntity>()
        val videoConsultationEntities = mutableListOf<VideoConsultationEntity>()

        for (treatment in treatments) {
            treatmentEntities.add(treatment.mapToTreatmentEntity())
            // The doctor and the requested doctor go into the same list. A doctor shared by
            // several treatments, or filling both roles, is added once for each occurrence, and
            // insertDoctors receives every copy.
            treatment.doctor?.let { doctorEntities.add(it.mapToDoctorEntity()) }
            treatment.requestedDoctor?.let { doctorEntities.add(it.mapToDoctorEntity()) }
            treatment.sickNotes.forEach { sickNoteEntities.add(it.mapToSickNoteEntity(treatment.id)) }
            treatment.electronicSickNote?.let { note ->
                electronicSickNoteEntities.add(note.mapToElectronicSickNoteEntity(treatment.id))
                // File entities take note.id rather than treatment.id, which matches the key that
                // mapToElectronicSickNoteFileEntity expects.
                note.files.forEach { file ->
                    electronicSickNoteFileEntities.add(file.mapToElectronicSickNoteFileEntity(note.id))
                }
            }
            treatment.prescriptions.forEach { prescriptionEntities.add(it.mapToPrescriptionEntity(treatment.id)) }
            treatment.patientUploads.forEach { patientUploadEntities.add(it.mapToPatientUploadEntity(treatment.id)) }
            treatment.issuedFiles.forEach { issuedFileEntities.add(it.mapToIssuedFileEntity(treatment.id)) }
            treatment.videoConsultation?.let { videoConsultationEntities.add(it.mapToVideoConsultationEntity(treatment.id)) }
        }

        // Inserts run parent-first: doctors, whose ids treatment rows refer to; then treatments;
        // then rows that carry a treatment id or a sick note id. They are separate calls, so a
        // failure partway leaves the earlier tables written.
        treatmentDao.insertDoctors(doctorEntities)
        treatmentDao.insertTreatments(treatmentEntities)
        treatmentDao.insertSickNotes(sickNoteEntities)
        treatmentDao.insertElectronicSickNotes(electronicSickNoteEntities)
        treatmentDao.insertElectronicSickNoteFiles(electronicSickNoteFileEntities)
        treatmentDao.insertPrescriptions(prescriptionEntities)
        treatmentDao.insertPatientUploads(patientUploadEntities)
        treatmentDao.insertIssuedFiles(issuedFileEntities)
        treatmentDao.insertVideoConsultations(videoConsultationEntities)
    }

    /**
     * Emits 0 until a treatment has been marked completed.
     */
    override fun observeLatestCompletedTreatmentId(): Flow<Long> = dataStore.data.map { preferences -> preferences[LATEST_TREATMENT_ID_COMPLETED] ?: 0L }

    /**
     * Emits 0 until dismissTreatment has stored an id.
     */
    override fun observeLatestDismissedTreatment(): Flow<Long> = dataStore.data.map { preferences ->
        preferences[LATEST_TREATMENT_ID_DISMISSED] ?: 0L
    }

    /**
     * Emits 0 until acknowledgeTreatmentAsFailed has stored an id.
     */
    override fun observeTreatmentIfOfLatestFailureAcknowledgment(): Flow<Long> = dataStore.data.map { preferences ->
        preferences[LATEST_TREATMENT_ID_FAILURE_ACKNOWLEDGED] ?: 0L
    }

    /**
     * Rebuilds the full Treatment each time the DAO emits a new latest row, and emits null when
     * there is none. coroutineScope returns only after all async children finish, and a failure in
     * any of them cancels the others and fails this flow.
     */
    override fun observeLatestTreatment(): Flow<Treatment?> = treatmentDao.observeLatestTreatment().map { treatmentEntity ->
        treatmentEntity ?: return@map null
        coroutineScope {
            // The doctor lookup takes a one-id list. firstOrNull gives null when no doctor row
            // exists, so the doctor can be null even though doctorId is set.
            val doctorDeferred = async { treatmentEntity.doctorId?.let { treatmentDao.getDoctors(listOf(it)).firstOrNull() }?.let { it.mapToDoctor() } }
            val requestedDoctorDeferred = async { treatmentEntity.requestedDoctorId?.let { treatmentDao.getDoctors(listOf(it)).firstOrNull() }?.let { it.mapToDoctor() } }
            val sickNotesDeferred = async { treatmentDao.getSickNotes(treatmentEntity.id).map { it.mapToSickNote() } }
            val electronicSickNoteDeferred = async { treatmentDao.getElectronicSickNote(treatmentEntity.id)?.let { it.mapToElectronicSickNote() } }
            val prescriptionsDeferred = async { treatmentDao.getPrescriptions(treatmentEntity.id).map { it.mapToPrescription() } }
            val patientUploadsDeferred = async { treatmentDao.getPatientUploads(treatmentEntity.id).map { it.mapToPatientUpload() } }
            val issuedFilesDeferred = async { treatmentDao.getIssuedFiles(treatmentEntity.id).map { it.mapToIssuedFile() } }
            val videoConsultationDeferred = async { treatmentDao.getVideoConsultation(treatmentEntity.id)?.let { it.mapToVideoConsultation() } }
            // This lookup runs directly in the scope rather than inside async. It is called while
            // the async loads are in flight, and its value is already a TreatmentType? rather than
            // a Deferred. A null slug is looked up as "", and no matching type gives null.
            val treatmentTypeDeferred = treatmentTypeDao.getTreatmentTypeBySlug(treatmentEntity.surveySlug.value ?: "")?.let { it.mapToTreatmentType() }

            // All loads were started before this point, so the order of the awaits does not change
            // the total waiting time.
            treatmentEntity.mapToTreatment(
                doctor = doctorDeferred.await(),
                requestedDoctor = requestedDoctorDeferred.await(),
                sickNotes = sickNotesDeferred.await(),
                electronicSickNote = electronicSickNoteDeferred.await(),
                prescriptions = prescriptionsDeferred.await(),
                patientUploads = patientUploadsDeferred.await(),
                issuedFiles = issuedFilesDeferred.await(),
                videoConsultation = videoConsultationDeferred.await(),
                treatmentType = treatmentTypeDeferred,
            )
        }
    }

    /**
     * Emits false until saveVideoCallConsent has stored a value.
     */
    override fun observeVideoCallConsent(): Flow<Boolean> = dataStore.data.map { preferences -> preferences[VIDEO_CALL_CONSENT] ?: false }

    /**
     * Each consultation has its own key, so this emits false for any consultation for which
     * setPatientJoinedVideoCall has never run.
     */
    override fun patientJoinedVideoCall(consultationId: Long): Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[getPatientJoinedConsultationKey(consultationId)] ?: false
    }

    /**
     * Only one dismissed id is kept: each call overwrites the previous one.
     * markTreatmentAsCompleted and acknowledgeTreatmentAsFailed below work the same way.
     */
    override suspend fun dismissTreatment(treatmentId: Long) {
        dataStore.edit { preferences ->
            preferences[LATEST_TREATMENT_ID_DISMISSED] = treatmentId
        }
    }

    override suspend fun markTreatmentAsCompleted(treatmentId: Long) {
        dataStore.edit { preferences ->
            preferences[LATEST_TREATMENT_ID_COMPLETED] = treatmentId
        }
    }

    override suspend fun acknowledgeTreatmentAsFailed(treatmentId: Long) {
        dataStore.edit { preferences ->
            preferences[LATEST_TREATMENT_ID_FAILURE_ACKNOWLEDGED] = treatmentId
        }
    }

    override suspend fun saveVideoCallConsent(consentGiven: Boolean) {
        dataStore.edit { preferences ->
            preferences[VIDEO_CALL_CONSENT] = consentGiven
        }
    }

    /**
     * Only ever writes true. No method here clears the flag or removes the key, so one key stays
     * per consultation that has been joined.
     */
    override suspend fun setPatientJoinedVideoCall(consultationId: Long) {
        dataStore.edit { preferences ->
            preferences[getPatientJoinedConsultationKey(consultationId)] = true
        }
    }

    /**
     * Builds an equal key from the id on every call, so reads and writes find the same entry; for
     * consultation 7 the key name is "patient_joined_treatment_7".
     */
    internal fun getPatientJoinedConsultationKey(consultationId: Long) = booleanPreferencesKey(
        "patient_joined_treatment_$consultationId",
    )
}
