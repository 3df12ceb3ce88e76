/*
 * Holds one case entry, filled by Gson from the @Expose fields and carried between Android
 * components by a hand-written Parcelable implementation. writeToParcel and the Parcel constructor
 * work as a pair: fields are written and read back in one fixed order, so adding or moving a field
 * means changing both in step. CREATOR sends parcel reads to that constructor.
 */
package com.belmelin.main.shared.data._05_communication.cases.cases_model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * describes a single case entry of the user
 */

@Keep
class Case() : Parcelable {

    /**
     * Only id, patientSummary and surveyId can be read outside the class. Their setters are
     * private, so values come from Gson or the Parcel constructor.
     */
    @Expose @SerializedName("id")
    var id: Int = 0
        private set

    @Expose @SerializedName("health_record")
    private var healthRecord: Int = 0

    @Expose @SerializedName("date")
    private var date: String? = null

    @Expose @SerializedName("name")
    private var name: String? = null

    @Expose @SerializedName("description")
    private var description: String? = null

    @Expose @SerializedName("type")
    private var type: Int = 0

    @Expose @SerializedName("patient_summary")
    var patientSummary: String? = null
        private set

    @Expose @SerializedName("doctor")
    private var doctor: Int = 0

    @Expose @SerializedName("patient")
    private var patient: Int = 0

    @Expose @SerializedName("survey")
    var surveyId: Int = 0
        private set

    @Expose @SerializedName("doctors")
    private var doctors: List<Int> = emptyList()

    @Expose @SerializedName("updated_at")
    private var updatedAt: String? = null

    @Expose @SerializedName("consultation_updated_at")
    private var updateTimestamp: String? = null

    @Expose @SerializedName("")
    private var surveyData: CaseSurveyData? = null

    @Expose @SerializedName("attachments")
    private var attachments: List<Int>? = null

    @Expose @SerializedName("expired")
    private var expired: Boolean = false

    @Expose @SerializedName("patient_not_reached")
    private var patientNotReached: Boolean = false

    @Expose @SerializedName("appointment_cancelled")
    private var appointmentCancelled: Boolean = false

    @Expose @SerializedName("doctor_not_available")
    private var doctorNotAvailable: Boolean = false

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /** For serialization and saving subclass instances... writes all the properties into the parcel. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the Parcel constructor exactly, because parcels are read by
        // position. A mismatch shifts every later value.
        parcel.apply {
            writeInt(id)
            writeString(date)
            writeString(description)
            writeInt(healthRecord)
            writeString(name)
            writeString(patientSummary)
            writeString(updatedAt)
            writeInt(type)
            writeInt(patient)
            writeInt(doctor)
            writeInt(surveyId)
            writeString(updateTimestamp)
            writeParcelable(surveyData, flags)
            // Ids are joined with '$', so [3, 7] becomes '3$7'. A null list gives null and an
            // empty list gives a blank string, and both are written as 'null'.
            attachments?.joinToString("$").let {
                // if are null use a string null to define null
                if (it == null || it.isBlank()) {
                    writeString("null")
                } else {
                    writeString(it)
                }
            }
            writeValue(expired)
            writeValue(patientNotReached)
            writeValue(appointmentCancelled)
            writeValue(doctorNotAvailable)
        }
    }
    /**
     * It is named CREATOR so Android can find it as the class's Parcelable creator, and it hands
     * off to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Case> {
        override fun createFromParcel(source: Parcel): Case {
            return Case(source)
        }

        override fun newArray(size: Int): Array<Case?> {
            return arrayOfNulls(size)
        }
    }

    /** For serialization and saving subclass instances... reads all the properties from the parcel. */
    constructor(source: Parcel) : this() {
        // Rebuilds a case from a parcel made by writeToParcel and reads the fields in the same
        // order.
        source.apply {
            id = readInt()
            date = readString()
            description = readString()
            healthRecord = readInt()
            name = readString()
            patientSummary = readString()
            updatedAt = readString()
            type = readInt()
            patient = readInt()
            doctor = readInt()
            surveyId = readInt()
            updateTimestamp = readString()
            surveyData = readParcelable(CaseSurveyData::class.java.classLoader)
            // Reverses the '$' encoding: '3$7' gives [3, 7], and 'null' splits into one 'null'
            // entry that is filtered out, leaving an empty list. A null string also gives an empty
            // list.
            attachments = readString()?.let {
                // potential null values are defined by having the "null" small letter string as the value
                return@let it.split("$").filterNot { s -> s == "null" }.map { s -> s.toInt() }
            } ?: emptyList()
            // readValue returns a nullable Any, so the cast throws if the value at this position
            // is not a Boolean.
            expired = readValue(Boolean::class.java.classLoader) as Boolean
            patientNotReached = readValue(Boolean::class.java.classLoader) as Boolean
            appointmentCancelled = readValue(Boolean::class.java.classLoader) as Boolean
            doctorNotAvailable = readValue(Boolean::class.java.classLoader) as Boolean
        }
    }

    /**
     * Its Parcelable code is generated by Parcelize. Case writes it with writeParcelable and reads
     * it back with this class's loader.
     */
    @Keep
    @Parcelize
    data class CaseSurveyData(
        @Expose @SerializedName("id") private var id: Int = 0,
        @Expose @SerializedName("slug") private var slug: String? = null,
        @Expose @SerializedName("title") private var title: String? = null
    ) : Parcelable
}
