/*
 * Holds one treatment record that is filled from JSON through the Gson @SerializedName keys and
 * passed between Android components as a Parcelable. The private Parcel constructor reads the
 * values in exactly the order writeToParcel writes them. Each nullable value is preceded by an int
 * flag (0 absent, 1 present), and each list also carries its size. lazyAppointmentType has no JSON
 * key, so it gets a value only from the constructor argument or setLazyAppointmentType. equals,
 * hashCode and toString cover every field, and the time helpers derive a display span and an
 * "about to start" window from date_from and date_to.
 */
package com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belmelin.main.shared.data.EauSickNote
import com.belmelin.main.shared.data.NewTreatmentDoctor
import com.belmelin.main.shared.data.TreatmentType
import com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentType
import com.belmelin.main.shared.extensions.plus
import com.belmelin.main.shared.extensions.time
import com.belmelin.main.shared.extensions.toCalendar
import kotlinx.parcelize.parcelableCreator
import java.util.Calendar
import java.util.Date

/**
 * title, icon_name, treatment_state and the four plain Booleans are non-null, and the Parcel
 * constructor asserts this on read. lazyAppointmentType is a plain parameter, not a property; its
 * value is copied into the mutable private field below.
 */
class NewTreatment(
        @SerializedName("survey_id") @Expose val survey_id: Int,
        @SerializedName("title") @Expose val title: String,
        @SerializedName("icon_name") @Expose val icon_name: String,
        @SerializedName("date_from") @Expose val date_from: Date?,
        @SerializedName("date_to") @Expose val date_to: Date?,
        @SerializedName("case_id") @Expose val case_id: Int?,
        @SerializedName("notice") @Expose val notice: Notice?,
        @SerializedName("doctor") @Expose val doctor: NewTreatmentDoctor?,
        @SerializedName("requested_doctor") @Expose private val requestedDoctor: NewTreatmentDoctor?,
        @SerializedName("patient_uploads") @Expose val patient_uploads: List<TreatmentPatientUpload>?,
        @SerializedName("video_consultation") @Expose val video_consultation: TreatmentVideoConsultation?,
        @SerializedName("consultation_updated_at") @Expose val consultation_updated_at: Date?,
        @SerializedName("patient_summary") @Expose val patient_summary: String?,
        @SerializedName("prescriptions") @Expose val prescriptions: List<TreatmentPrescription>?,
        @SerializedName("sick_notes") @Expose val sickNotes: List<NewSickNote>?,
        @SerializedName("issued_files") @Expose val issued_files: List<TreatmentIssuedFile>?,
        @SerializedName("treatment_state") @Expose val treatment_state: TreatmentState,
        @SerializedName("case_state") @Expose val case_state: CaseState?,
        @SerializedName("show_rating") @Expose val show_rating: Boolean?,
        @SerializedName("show_reschedule") @Expose val isReschudelable: Boolean?,
        @SerializedName("appointment_type") @Expose private val appointmentType: String?,
        lazyAppointmentType: AppointmentType?,
        @SerializedName("estimated_appointment_timeframe") @Expose private val estimatedAppointmentTime: String?,
        @SerializedName("can_be_repeated") @Expose val canBeRepeated: Boolean,
        @SerializedName("can_issue_new_request") @Expose val newRequestCanBeIssued: Boolean,
        @SerializedName("can_be_cancelled") @Expose val canBeCancelled: Boolean,
        @SerializedName("e_sick_note") @Expose val eauSickNote: EauSickNote?,
        @SerializedName("treatment_type") @Expose val treatmentType: TreatmentType?,
        @SerializedName("support_can_access_documents") @Expose val supportCanAccessDocuments: Boolean
        ) : Parcelable {

    // Mutable and part of equals and hashCode, so setting it after the object is stored as a hash
    // key changes its hash.
    private var lazyAppointmentType: AppointmentType? = lazyAppointmentType

    // Replaces the stored appointment type; the new value is what writeToParcel writes and what
    // equals compares from then on.
    fun setLazyAppointmentType(lazyAppointmentType: AppointmentType?) {
        this.lazyAppointmentType = lazyAppointmentType
    }

    // Every read here must match the write at the same position in writeToParcel; moving one read
    // shifts all later ones onto the wrong bytes. The `!!` reads throw if a null was written for
    // title or icon_name, and valueOf throws IllegalArgumentException for an unknown enum name.
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else Notice.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else NewTreatmentDoctor.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else NewTreatmentDoctor.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else arrayListOf<TreatmentPatientUpload>().apply {
                // The size follows the presence flag, so an empty list (flag 1, size 0) comes back
                // as an empty list and an absent one (flag 0) as null.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // parcelableCreator supplies the Parcelable.Creator for
                    // TreatmentPatientUpload, and each element consumes exactly the bytes its own
                    // writeToParcel produced.
                    add(parcelableCreator<TreatmentPatientUpload>().createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else parcelableCreator<TreatmentVideoConsultation>().createFromParcel(parcel),
            parcel.readSerializable() as Date?,
            parcel.readString(),
            if (parcel.readInt() == 0) null else arrayListOf<TreatmentPrescription>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // Prescriptions are rebuilt one by one through their companion
                    // createFromParcel, in the order they were written.
                    add(TreatmentPrescription.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else arrayListOf<NewSickNote>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(NewSickNote.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else arrayListOf<TreatmentIssuedFile>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(TreatmentIssuedFile.createFromParcel(parcel))
                }
            },
            TreatmentState.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else CaseState.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else AppointmentType.createFromParcel(parcel),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else EauSickNote.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else TreatmentType.CREATOR.createFromParcel(parcel),
      parcel.readInt() != 0
            ) {
    }

    // When a date is null, the safe call yields null and the template prints the text "null" on
    // that side, e.g. "null - <end time>".
    fun getTimeSpan(): String {
        return "${date_from?.toCalendar()?.time()} - ${date_to?.toCalendar()?.time()}"
    }

    // Exact string match: null or any other value gives false.
    fun isAsyncTreatment(): Boolean = appointmentType == "no-appointment"


    // Also true before the state switches to upcoming. For example, with date_from 10:00 and
    // date_to 10:30, at 9:57 the five-minute window already applies.
    fun isUpcoming(): Boolean = treatment_state == TreatmentState.upcoming || checkMinutesBeforeConsultation(5)

    // True from the given minutes before the start until the end of the consultation.
    fun checkMinutesBeforeConsultation(minutes: Int): Boolean {
        // Start of the window: date_from moved back by minutes, or null when date_from is null.
        val scheduledTime = date_from?.toCalendar()?.plus(Calendar.MINUTE, -minutes)
        val endTime = date_to?.toCalendar()
        val nowTime = Calendar.getInstance()
        // A null start gives false. A null end also gives false, because Calendar.before returns
        // false for an argument that is not a Calendar. Both bounds are exclusive, so exactly at
        // the start or end the result is false.
        return scheduledTime != null && nowTime.after(scheduledTime) && nowTime.before(endTime)
    }

    // Writes fields in the same order the Parcel constructor reads them; the two must be changed
    // together.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(survey_id)
        parcel.writeString(title)
        parcel.writeString(icon_name)
        parcel.writeSerializable(date_from)
        parcel.writeSerializable(date_to)
        // Example: case_id 42 writes 1 then 42, while null writes a single 0 and no value.
        if (case_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(case_id)
        }
        if (notice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum travels by name, so renaming a Notice constant breaks reading parcels
            // written with the old name.
            parcel.writeString(notice.name)
        }
        if (doctor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            doctor.writeToParcel(parcel, flags)
        }
        if (requestedDoctor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            requestedDoctor.writeToParcel(parcel, flags)
        }
        patient_uploads.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // A list writes its flag, then its size, then each element through that element's
                // own writeToParcel.
                parcel.writeInt(patient_uploads!!.size)
                for (upload in patient_uploads) {
                    upload.writeToParcel(parcel, flags)
                }
            }
        }
        if (video_consultation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            video_consultation.writeToParcel(parcel, flags)
        }
        // writeSerializable accepts null, and the matching readSerializable returns null, so this
        // Date needs no presence flag.
        parcel.writeSerializable(consultation_updated_at)
        // writeString accepts null, so patient_summary, appointmentType and
        // estimatedAppointmentTime are written without a flag.
        parcel.writeString(patient_summary)
        prescriptions.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(prescriptions!!.size)
                for (prescription in prescriptions) {
                    prescription.writeToParcel(parcel, flags)
                }
            }
        }

        sickNotes.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sickNotes!!.size)
                for (sickNote in sickNotes) {
                    sickNote.writeToParcel(parcel, flags)
                }
            }
        }

        issued_files.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(issued_files!!.size)
                for (issuedFile in issued_files) {
                    issuedFile.writeToParcel(parcel, flags)
                }
            }
        }
        // No flag here, because treatment_state is non-null; the reader calls valueOf on this name
        // directly.
        parcel.writeString(treatment_state.name)
        if (case_state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(case_state.name)
        }
        if (show_rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean takes three forms: 0 for null, 1 then 0 for false, 1 then 1 for
            // true. For example, show_rating false writes 1, 0.
            parcel.writeInt(if (show_rating) 1 else 0)
        }
        if (isReschudelable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isReschudelable) 1 else 0)
        }
        parcel.writeString(appointmentType)
        // Uses the mutable field, so whatever setLazyAppointmentType last stored is what gets
        // written.
        if (lazyAppointmentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The `!!` is needed because a mutable property cannot be smart-cast after its null
            // check.
            lazyAppointmentType!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(estimatedAppointmentTime)
        // Plain Booleans are written as 1 or 0 with no flag, and read back as `readInt() != 0`.
        parcel.writeInt(if (canBeRepeated) 1 else 0)
        parcel.writeInt(if (newRequestCanBeIssued) 1 else 0)
        parcel.writeInt(if (canBeCancelled) 1 else 0)

      if (eauSickNote == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        eauSickNote.writeToParcel(parcel, flags)
      }

      if (treatmentType == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        treatmentType.writeToParcel(parcel, flags)
      }

      // Last value written, matching the final read in the Parcel constructor; new fields must be
      // added at the same point in both.
      parcel.writeInt(if (supportCanAccessDocuments) 1 else 0)
    }

    // Two instances are equal only when every field matches, including the private
    // requestedDoctor, appointmentType, lazyAppointmentType and estimatedAppointmentTime. Lists
    // are compared element by element through their elements' equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewTreatment) return false

        if (survey_id != other.survey_id) return false
        if (title != other.title) return false
        if (icon_name != other.icon_name) return false
        if (date_from != other.date_from) return false
        if (date_to != other.date_to) return false
        if (case_id != other.case_id) return false
        if (notice != other.notice) return false
        if (doctor != other.doctor) return false
        if (requestedDoctor != other.requestedDoctor) return false
        if (patient_uploads != other.patient_uploads) return false
        if (video_consultation != other.video_consultation) return false
        if (consultation_updated_at != other.consultation_updated_at) return false
        if (patient_summary != other.patient_summary) return false
        if (prescriptions != other.prescriptions) return false
        if (sickNotes != other.sickNotes) return false
        if (issued_files != other.issued_files) return false
        if (treatment_state != other.treatment_state) return false
        if (case_state != other.case_state) return false
        if (show_rating != other.show_rating) return false
        if (isReschudelable != other.isReschudelable) return false
        if (appointmentType != other.appointmentType) return false
        // Because this field is mutable, two instances that were equal stop being equal after one
        // of them gets a different appointment type.
        if (lazyAppointmentType != other.lazyAppointmentType) return false
        if (estimatedAppointmentTime != other.estimatedAppointmentTime) return false
        if (canBeRepeated != other.canBeRepeated) return false
        if (newRequestCanBeIssued != other.newRequestCanBeIssued) return false
        if (canBeCancelled != other.canBeCancelled) return false

      if (eauSickNote != other.eauSickNote) return false

      if (treatmentType != other.treatmentType) return false

      if (supportCanAccessDocuments != other.supportCanAccessDocuments) return false

      return true
    }

    // Combines the same fields as equals, multiplying the running value by 31 before each one; Int
    // overflow wraps silently. Example: survey_id 7 starts at 7, and after title the value is 217
    // + title.hashCode().
    override fun hashCode(): Int {
        var result = survey_id
        result = 31 * result + title.hashCode()
        result = 31 * result + icon_name.hashCode()
        result = 31 * result + (date_from?.hashCode() ?: 0)
        result = 31 * result + (date_to?.hashCode() ?: 0)
        // case_id is added as its own Int value, and null counts as 0, so case_id null and case_id
        // 0 contribute the same amount.
        result = 31 * result + (case_id ?: 0)
        result = 31 * result + (notice?.hashCode() ?: 0)
        result = 31 * result + (doctor?.hashCode() ?: 0)
        result = 31 * result + (requestedDoctor?.hashCode() ?: 0)
        result = 31 * result + (patient_uploads?.hashCode() ?: 0)
        result = 31 * result + (video_consultation?.hashCode() ?: 0)
        result = 31 * result + (consultation_updated_at?.hashCode() ?: 0)
        result = 31 * result + (patient_summary?.hashCode() ?: 0)
        result = 31 * result + (prescriptions?.hashCode() ?: 0)
        result = 31 * result + (sickNotes?.hashCode() ?: 0)
        result = 31 * result + (issued_files?.hashCode() ?: 0)
        // treatment_state is non-null, so its hash is taken without a null fallback.
        result = 31 * result + treatment_state.hashCode()
        result = 31 * result + (case_state?.hashCode() ?: 0)
        result = 31 * result + (show_rating?.hashCode() ?: 0)
        result = 31 * result + (isReschudelable?.hashCode() ?: 0)
        result = 31 * result + (appointmentType?.hashCode() ?: 0)
        result = 31 * result + (lazyAppointmentType?.hashCode() ?: 0)
        result = 31 * result + (estimatedAppointmentTime?.hashCode() ?: 0)
        result = 31 * result + (if (canBeRepeated) 1 else 0)
        result = 31 * result + (if (newRequestCanBeIssued) 1 else 0)
        result = 31 * result + (if (canBeCancelled) 1 else 0)
      result = 31 * result + (eauSickNote?.hashCode() ?: 0)
      result = 31 * result + (treatmentType?.hashCode() ?: 0)
      result = 31 * result + (if (supportCanAccessDocuments) 1 else 0)
        return result
    }

    override fun toString(): String {
      // Lists every field, including the private ones; nested objects and lists appear through
      // their own toString.
      return "NewTreatment(survey_id=$survey_id, title=$title, icon_name=$icon_name, date_from=$date_from, date_to=$date_to, case_id=$case_id, notice=$notice, doctor=$doctor, requestedDoctor=$requestedDoctor, patient_uploads=$patient_uploads, video_consultation=$video_consultation, consultation_updated_at=$consultation_updated_at, patient_summary=$patient_summary, prescriptions=$prescriptions, sickNotes=$sickNotes, issued_files=$issued_files, treatment_state=$treatment_state, case_state=$case_state, show_rating=$show_rating, isReschudelable=$isReschudelable, appointmentType=$appointmentType, lazyAppointmentType=$lazyAppointmentType, estimatedAppointmentTime=$estimatedAppointmentTime, canBeRepeated=$canBeRepeated, newRequestCanBeIssued=$newRequestCanBeIssued, canBeCancelled=$canBeCancelled, eauSickNote=$eauSickNote, treatmentType=$treatmentType, supportCanAccessDocuments=$supportCanAccessDocuments)"
    }

    override fun describeContents(): Int {
        // 0 tells Android that the parcel holds no file descriptors.
        return 0
    }

    // Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which is where
    // Android looks for the creator when it unparcels a NewTreatment.
    companion object CREATOR : Parcelable.Creator<NewTreatment> {
        override fun createFromParcel(parcel: Parcel): NewTreatment {
            // Delegates to the private Parcel constructor, which consumes this object's bytes
            // starting at the parcel's current position.
            return NewTreatment(parcel)
        }

        override fun newArray(size: Int): Array<NewTreatment?> {
            // Returns an array of the requested size with every slot null, for Android to fill.
            return arrayOfNulls(size)
        }
    }

}
