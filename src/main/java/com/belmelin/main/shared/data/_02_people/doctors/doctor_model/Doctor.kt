package com.belmelin.main.shared.data._02_people.doctors.doctor_model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The ratings are embedded, so they are stored as columns of the doctors row itself.
 */
@Entity(tableName = "doctors")
class Doctor {
    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @Embedded
    @SerializedName("rating_details")
    @Expose
    var ratingDetails: RatingDetails? = null
}
