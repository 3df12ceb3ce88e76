/*
 * Data class for one treatment record as JSON, with the nested doctor, document, video and patient
 * objects that the treatment endpoints return. Gson fills each property from the key in its
 * @SerializedName, so the Kotlin names can differ from the wire names: survey_id becomes id,
 * show_reschedule becomes canBeRescheduled and e_sick_note becomes electronicSickNote. Because it
 * is a data class, equals, hashCode and copy cover every listed property, including the nested
 * lists. The cancel call in TreatmentService returns this type directly.
 */
package com.belmelin.data_remote.networking.treatment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Nullable properties are ones the server may leave empty, such as dates, case data and doctors.
 * The four lists and five booleans are declared non-null. The date fields are read with whatever
 * Date handling the Gson instance was set up with.
 */
data class TreatmentResponse(
    @SerializedName("survey_id")
    @Expose
    val id: Long,

    @SerializedName("title")
    @Expose
    val title: String,

    @SerializedName("survey_slug")
    @Expose
    val surveySlug: String,

    @SerializedName("appointment_type")
    @Expose
    val appointmentType: String,

    @SerializedName("treatment_state")
    @Expose
    val treatmentState: String,

    @SerializedName("date_from")
    @Expose
    val dateFrom: Date?,

    @SerializedName("date_to")
    @Expose
    val dateTo: Date?,

    @SerializedName("case_id")
    @Expose
    val caseId: Long?,

    @SerializedName("case_state")
    @Expose
    val caseState: String?,

    @SerializedName("doctor")
    @Expose
    val doctor: DoctorResponse?,

    @SerializedName("requested_doctor")
    @Expose
    val requestedDoctor: DoctorResponse?,

    @SerializedName("consultation_updated_at")
    @Expose
    val consultationUpdatedAt: Date?,

    @SerializedName("notice")
    @Expose
    val notice: String?,

    @SerializedName("sick_notes")
    @Expose
    val sickNotes: List<SickNoteResponse>,

    @SerializedName("e_sick_note")
    @Expose
    val electronicSickNote: ElectronicSickNoteResponse?,

    @SerializedName("prescriptions")
    @Expose
    val prescriptions: List<PrescriptionResponse>,

    @SerializedName("patient_uploads")
    @Expose
    val patientUploads: List<PatientUploadResponse>,

    @SerializedName("issued_files")
    @Expose
    val issuedFiles: List<IssuedFileResponse>,

    @SerializedName("video_consultation")
    @Expose
    val videoConsultation: VideoConsultationResponse?,

    @SerializedName("show_rating")
    @Expose
    val showRating: Boolean,

    @SerializedName("show_reschedule")
    @Expose
    val canBeRescheduled: Boolean,

    @SerializedName("can_issue_new_request")
    @Expose
    val canIssueNewRequest: Boolean,

    @SerializedName("can_be_cancelled")
    @Expose
    val canBeCancelled: Boolean,

    @SerializedName("support_can_access_documents")
    @Expose
    val supportCanAccessDocuments: Boolean,

    @SerializedName("patient")
    @Expose
    val patient: TreatmentPatientResponse?,
)
