package com.belmelin.data_local.source

import com.belmelin.data_local.db.treatment.TreatmentEntity
import com.belmelin.domain.entity.treatment.Treatment
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveLatestTreatmentCollector<T>(
    private val collector: FlowCollector<Treatment?>,
    private val delegate: LocalTreatmentDataSourceDelegate
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: upstream must emit TreatmentEntity or null, or this throws
        // ClassCastException.
        val entity = value as TreatmentEntity?

        val treatment = entity?.let {
            // Both doctors are loaded with a single query and looked up by id
            val doctors = buildList {
                    entity.doctorId?.let { add(it) }
                    entity.requestedDoctorId?.let { add(it) }
                }.let {
                    // With neither doctor id set the query is skipped, and both doctor lookups
                    // below then yield null.
                    if (it.isEmpty()) null
                    else {
                        // If doctorId equals requestedDoctorId, both fields map from the same row.
                        delegate.treatmentDao.getDoctors(it).associateBy { it.id }
                    }
                }

            // Every related table is queried again on each upstream emission.
            LocalTreatmentDataSourceDelegate.mapToTreatment(
                treatment = entity,
                doctor = doctors?.get(entity.doctorId)?.let {
                    LocalTreatmentDataSourceDelegate.mapToDoctor(it)
                },
                requestedDoctor = doctors?.get(entity.requestedDoctorId)?.let {
                    LocalTreatmentDataSourceDelegate.mapToDoctor(it)
                },
                sickNotes = delegate.treatmentDao.getSickNotes(treatmentId = entity.id)
                    .map { LocalTreatmentDataSourceDelegate.mapToSickNote(it) },
                electronicSickNote = delegate.treatmentDao.getElectronicSickNote(treatmentId = entity.id)
                    ?.let { LocalTreatmentDataSourceDelegate.mapToElectronicSickNote(it) },
                prescriptions = delegate.treatmentDao.getPrescriptions(treatmentId = entity.id)
                    .map { LocalTreatmentDataSourceDelegate.mapToPrescription(it) },
                patientUploads = delegate.treatmentDao.getPatientUploads(treatmentId = entity.id)
                    .map { LocalTreatmentDataSourceDelegate.mapToPatientUpload(it) },
                issuedFiles = delegate.treatmentDao.getIssuedFiles(treatmentId = entity.id)
                    .map { LocalTreatmentDataSourceDelegate.mapToIssuedFile(it) },
                videoConsultation = delegate.treatmentDao.getVideoConsultation(treatmentId = entity.id)
                    ?.let { LocalTreatmentDataSourceDelegate.mapToVideoConsultation(it) },
                type = if (entity.surveySlug.value.isNullOrEmpty()) null
                else delegate.treatmentTypeDao.getTreatmentTypeBySlug(
                    slug = entity.surveySlug.value
                )?.let {
                    // The type lookup only runs for a non-empty slug; otherwise type is null.
                    LocalTreatmentTypeDataSourceDelegate.mapToTreatmentType(it)
                }
            )
        }

        // A null entity emits null, so collectors see when the treatment is gone.
        collector.emit(value = treatment)
    }
}
