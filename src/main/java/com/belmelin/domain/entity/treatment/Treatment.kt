/*
 * Treatment holds one snapshot of a treatment request and answers status questions from its
 * treatmentState and caseState enums. Some checks also compare dateFrom and dateTo against the
 * device clock at the moment of the call, so the same object can give different answers later. The
 * documents property turns the electronic sick note, prescriptions and sick notes into one list of
 * Document values. equals, hashCode and toString are written by hand over every constructor field.
 */
package com.belmelin.domain.entity.treatment

import com.belmelin.domain.converter.plus
import com.belmelin.domain.converter.toCalendar
import com.belmelin.domain.entity.treatment_type.TreatmentType
import java.util.Calendar
import java.util.Date

class Treatment(
  val id: Long,
  val title: String,
  val surveySlug: String,
  val appointmentType: AppointmentType,
  val treatmentState: TreatmentState,
  val dateFrom: Date?,
  val dateTo: Date?,
  val caseId: Long?,
  val caseState: CaseState?,
  val doctor: Doctor?,
  val requestedDoctor: Doctor?,
  val consultationUpdatedAt: Date?,
  val notice: Notice?,
  val sickNotes: List<SickNote>,
  val electronicSickNote: ElectronicSickNote?,
  val prescriptions: List<Prescription>,
  val patientUploads: List<PatientUpload>,
  val issuedFiles: List<IssuedFile>,
  val videoConsultation: VideoConsultation?,
  val showRating: Boolean,
  val canBeRescheduled: Boolean,
  val canIssueNewRequest: Boolean,
  val canBeCancelled: Boolean,
  val supportCanAccessDocuments: Boolean,
  val treatmentType: TreatmentType?,
  val patientId: Long?,
  val patientName: String?,
) {

  fun documentsAreBeingPrepared() = notice == Notice.DOCTOR_CREATING_DOCUMENTS

  /**
   * Rebuilt on each access. The order is the electronic sick note first if present, then
   * prescriptions, then sick notes. For example, an e-note, two prescriptions and one sick note
   * give four documents with the e-note at index 0.
   */
  val documents: List<Document>
    get() {
      val prescriptionDocuments = prescriptions.map { it.toDocument() }
      val sickNoteDocuments = sickNotes.map { it.toDocument() }
      val eDocument = electronicSickNote?.toDocument()
      return listOfNotNull(eDocument) + prescriptionDocuments + sickNoteDocuments
    }

  fun wasCancelled(): Boolean {
    // Both conditions must hold, so a cancelled case whose treatment is not yet PAST returns
    // false.
    return treatmentState == TreatmentState.PAST && caseState == CaseState.APPOINTMENT_CANCELLED
  }

  fun hasFailed(): Boolean {
    // True when caseState is any one of five failure states. A null caseState matches none of them
    // and returns false.
    return hasExpired() || isRejected() || patientWasNotReached() || hasFailedForOtherReasons()
  }

  fun hasExpired(): Boolean {
    // DOCTOR_NOT_AVAILABLE is counted as expiry together with EXPIRED.
    return caseState in listOf(CaseState.EXPIRED, CaseState.DOCTOR_NOT_AVAILABLE)
  }

  private fun isRejected() = caseState == CaseState.REQUEST_REJECTED

  fun patientWasNotReached() = caseState == CaseState.PATIENT_NOT_REACHED

  private fun hasFailedForOtherReasons() = caseState == CaseState.REQUEST_FAILED_OTHER

  fun consultationIsInProgress(): Boolean {
    // All three confirmation conditions must hold as well as a running video. An IN_PROGRESS video
    // on a pending treatment with no doctor returns false.
    val isConfirmed = treatmentState == TreatmentState.UPCOMING && doctor != null && dateFrom != null
    val isInProgress = videoConsultation?.status == VideoConsultationStatus.IN_PROGRESS
    return isConfirmed && isInProgress
  }

  fun isPending() = treatmentState == TreatmentState.PENDING

  fun isPast() = treatmentState == TreatmentState.PAST

  fun isConfirmed(): Boolean {
    // A treatment that is not PAST counts as confirmed if it is UPCOMING, or if the current time
    // falls inside its appointment window even when the state is still PENDING.
    return !isPast() && isWaiting()
  }

  private fun isWaiting(): Boolean {
    if (treatmentState == TreatmentState.UPCOMING) return true
    return withinTimeframe()
  }

  private fun withinTimeframe(): Boolean {
    // The window opens five minutes before the appointment starts
    val dateFromCalendar = dateFrom?.toCalendar()?.plus(Calendar.MINUTE, -5)
    val dateToCalendar = dateTo?.toCalendar()
    val now = Calendar.getInstance()
    // With dateFrom at 10:00 and dateTo at 10:30, this is true strictly after 09:55 and strictly
    // before 10:30. A null dateFrom short-circuits to false. A null dateTo also gives false,
    // because Calendar.before returns false for an argument that is not a Calendar.
    return dateFromCalendar != null && now.after(dateFromCalendar) && now.before(dateToCalendar)
  }

  /**
   * Checks the same condition as the private isRejected, but is exposed publicly.
   */
  fun wasRejected() = caseState == CaseState.REQUEST_REJECTED

  fun isStartingSoon(): Boolean {
    // Calendar.after(null) returns false, so a missing dateFrom gives false. There is no upper
    // bound: with dateFrom at 10:00, this stays true from 09:55 onward, including after the
    // appointment has ended.
    val sdf = dateFrom?.toCalendar()?.plus(Calendar.MINUTE, -5)
    return Calendar.getInstance().after(sdf)
  }

  /**
   * Compares every constructor field in declaration order. A field added to the constructor must
   * be added here, to hashCode and to toString to keep them consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Treatment) return false

    if (id != other.id) return false
    if (title != other.title) return false
    if (surveySlug != other.surveySlug) return false
    if (appointmentType != other.appointmentType) return false
    if (treatmentState != other.treatmentState) return false
    if (dateFrom != other.dateFrom) return false
    if (dateTo != other.dateTo) return false
    if (caseId != other.caseId) return false
    if (caseState != other.caseState) return false
    if (doctor != other.doctor) return false
    if (requestedDoctor != other.requestedDoctor) return false
    if (consultationUpdatedAt != other.consultationUpdatedAt) return false
    if (notice != other.notice) return false
    if (sickNotes != other.sickNotes) return false
    if (electronicSickNote != other.electronicSickNote) return false
    if (prescriptions != other.prescriptions) return false
    if (patientUploads != other.patientUploads) return false
    if (issuedFiles != other.issuedFiles) return false
    if (videoConsultation != other.videoConsultation) return false
    if (showRating != other.showRating) return false
    if (canBeRescheduled != other.canBeRescheduled) return false
    if (canIssueNewRequest != other.canIssueNewRequest) return false
    if (canBeCancelled != other.canBeCancelled) return false
    if (supportCanAccessDocuments != other.supportCanAccessDocuments) return false
    if (treatmentType != other.treatmentType) return false
    if (patientId != other.patientId) return false
    if (patientName != other.patientName) return false

    return true
  }

  override fun hashCode(): Int {
    // Uses the usual 31-multiplier chain. Null fields contribute 0 and Booleans contribute 1 or 0,
    // which matches the fields compared in equals.
    var result = id.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + surveySlug.hashCode()
    result = 31 * result + appointmentType.hashCode()
    result = 31 * result + treatmentState.hashCode()
    result = 31 * result + (dateFrom?.hashCode() ?: 0)
    result = 31 * result + (dateTo?.hashCode() ?: 0)
    result = 31 * result + (caseId?.hashCode() ?: 0)
    result = 31 * result + (caseState?.hashCode() ?: 0)
    result = 31 * result + (doctor?.hashCode() ?: 0)
    result = 31 * result + (requestedDoctor?.hashCode() ?: 0)
    result = 31 * result + (consultationUpdatedAt?.hashCode() ?: 0)
    result = 31 * result + (notice?.hashCode() ?: 0)
    result = 31 * result + sickNotes.hashCode()
    result = 31 * result + (electronicSickNote?.hashCode() ?: 0)
    result = 31 * result + prescriptions.hashCode()
    result = 31 * result + patientUploads.hashCode()
    result = 31 * result + issuedFiles.hashCode()
    result = 31 * result + (videoConsultation?.hashCode() ?: 0)
    result = 31 * result + (if (showRating) 1 else 0)
    result = 31 * result + (if (canBeRescheduled) 1 else 0)
    result = 31 * result + (if (canIssueNewRequest) 1 else 0)
    result = 31 * result + (if (canBeCancelled) 1 else 0)
    result = 31 * result + (if (supportCanAccessDocuments) 1 else 0)
    result = 31 * result + (treatmentType?.hashCode() ?: 0)
    result = 31 * result + (patientId?.hashCode() ?: 0)
    result = 31 * result + (patientName?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Treatment(id=$id, title=$title, surveySlug=$surveySlug, appointmentType=$appointmentType, treatmentState=$treatmentState, dateFrom=$dateFrom, dateTo=$dateTo, caseId=$caseId, caseState=$caseState, doctor=$doctor, requestedDoctor=$requestedDoctor, consultationUpdatedAt=$consultationUpdatedAt, notice=$notice, sickNotes=$sickNotes, electronicSickNote=$electronicSickNote, prescriptions=$prescriptions, patientUploads=$patientUploads, issuedFiles=$issuedFiles, videoConsultation=$videoConsultation, showRating=$showRating, canBeRescheduled=$canBeRescheduled, canIssueNewRequest=$canIssueNewRequest, canBeCancelled=$canBeCancelled, supportCanAccessDocuments=$supportCanAccessDocuments, treatmentType=$treatmentType, patientId=$patientId, patientName=$patientName)"
  }

  companion object {

    /**
     * Prescriptions keep their own type converted to Int, while the two note kinds below get fixed
     * type codes.
     */
    private fun Prescription.toDocument() =
      Document(
        id = id.toInt(),
        type = type.toInt(),
      )

    /**
     * Sick notes carry their fileUrl into the document.
     */
    private fun SickNote.toDocument() =
      Document(
        id = id.toInt(),
        type = 5,
        fileUrl = fileUrl,
      )

    /**
     * The e-note passes its files and itself as sourceObject, so consumers can reach the original
     * ElectronicSickNote from the Document.
     */
    private fun ElectronicSickNote.toDocument() =
      Document(
        id = id.toInt(),
        type = 6,
        electronicSickNoteFileDetails = files,
        sourceObject = this,
      )
  }
}
