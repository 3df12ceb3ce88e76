/*
 * Room row for one treatment; sick notes and video consultations reference it by treatmentId and
 * are deleted with it.
 */
package com.belmelin.data_local.db.treatment

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belmelin.data_local.encryption.EncryptedString
import com.belmelin.domain.entity.treatment.AppointmentType
import com.belmelin.domain.entity.treatment.CaseState
import com.belmelin.domain.entity.treatment.Notice
import com.belmelin.domain.entity.treatment.TreatmentState
import java.util.Date

@Entity(tableName = "treatments")
data class TreatmentEntity(
    @PrimaryKey val id: Long,
    val title: EncryptedString,
    val surveySlug: EncryptedString,
    val appointmentType: AppointmentType,
    val treatmentState: TreatmentState,
    val dateFrom: Date?,
    val dateTo: Date?,
    val caseId: Long?,
    val caseState: CaseState?,
    val doctorId: Long?,
    val requestedDoctorId: Long?,
    val consultationUpdatedAt: Date?,
    val notice: Notice?,
    val showRating: Boolean,
    val canBeRescheduled: Boolean,
    val canBeRepeated: Boolean,
    val canIssueNewRequest: Boolean,
    val canBeCancelled: Boolean,
    val supportCanAccessDocuments: Boolean,
    val patientId: EncryptedString,
    val patientName: EncryptedString
)
