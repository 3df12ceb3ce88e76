/*
 * Turns each treatment entity from the upstream into a domain Treatment and passes it downstream.
 * For each entity it loads the related doctors, notes, prescriptions, uploads, files, video
 * consultation and treatment type through the delegate's DAOs. A null entity is passed on as null.
 * ObserveLatestTreatmentFlow runs one of these collectors for each collection.
 */
package com.belmelin.data_local.source

import com.belmelin.data_local.db.treatment.TreatmentEntity
import com.belmelin.data_local.source.LocalTreatmentDataSourceDelegate.Companion.mapToDoctor
import com.belmelin.data_local.source.LocalTreatmentDataSourceDelegate.Companion.mapToElectronicSickNote
import com.belmelin.data_local.source.LocalTreatmentDataSourceDelegate.Companion.mapToIssuedFile
import com.belmelin.data_local.source.LocalTreatmentDataSourceDelegate.Companion.mapToPatientUpload
import com.belmelin.data_local.source.LocalTreatmentDataSourceDelegate.Companion.mapToPrescription
import com.belmelin.data_local.source.LocalTreatmentDataSourceDelegate.Companion.mapToSickNote
import com.belmelin.data_local.source.LocalTreatmentDataSourceDelegate.Companion.mapToTreatment
import com.belmelin.data_local.source.LocalTreatmentDataSourceDelegate.Companion.mapToVideoConsultation
import com.belmelin.data_local.source.LocalTreatmentTypeDataSourceDelegate.Companion.mapToTreatmentType
import com.belmelin.domain.entity.treatment.Treatment
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveLatestTreatmentCollector<T>(
    private val collector: FlowCollector<Treatment?>,
    private val delegate: LocalTreatmentDataSourceDelegate
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each upstream value must be a TreatmentEntity or null, or this cast throws
        // ClassCastException.
        val entity = value as TreatmentEntity?

        val treatment = entity?.let {
            // Both doctors are loaded with a single query and looked up by id
            val doctors = buildList {
                    // If doctorId and requestedDoctorId are equal, the id is added twice, but
                    // associateBy reduces it to one map entry.
                    entity.doctorId?.let { add(it) }
                    entity.requestedDoctorId?.let { add(it) }
                }.let {
                    // With no doctor ids the query is skipped, so doctors is null and both doctor
                    // fields become null.
                    if (it.isEmpty()) null
                    else {
                        delegate.treatmentDao.getDoctors(it).associateBy { it.id }
                    }
                }

            // The DAO queries below run one after another, in argument order, and run again on
            // every upstream emission.
            entity.mapToTreatment(
                doctor = doctors?.get(entity.doctorId)?.let {
                    it.mapToDoctor()
                },
                requestedDoctor = doctors?.get(entity.requestedDoctorId)?.let {
                    it.mapToDoctor()
                },
                sickNotes = delegate.treatmentDao.getSickNotes(treatmentId = entity.id)
                    .map { it.mapToSickNote() },
                electronicSickNote = delegate.treatmentDao.getElectronicSickNote(treatmentId = entity.id)
                    ?.let { it.mapToElectronicSickNote() },
                prescriptions = delegate.treatmentDao.getPrescriptions(treatmentId = entity.id)
                    .map { it.mapToPrescription() },
                patientUploads = delegate.treatmentDao.getPatientUploads(treatmentId = entity.id)
                    .map { it.mapToPatientUpload() },
                issuedFiles = delegate.treatmentDao.getIssuedFiles(treatmentId = entity.id)
                    .map { it.mapToIssuedFile() },
                videoConsultation = delegate.treatmentDao.getVideoConsultation(treatmentId = entity.id)
                    ?.let { it.mapToVideoConsultation() },
                treatmentType = if (entity.surveySlug.value.isNullOrEmpty()) null
                else delegate.treatmentTypeDao.getTreatmentTypeBySlug(
                    slug = entity.surveySlug.value
                )?.let {
                    it.mapToTreatmentType()
                }
            )
        }

        // A null entity is still emitted as null, so collectors see that there is no treatment
        // instead of keeping the last value.
        collector.emit(value = treatment)
    }
}
