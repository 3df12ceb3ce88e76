/*
 * Stores a speciality both as a Room row in the speciality table, keyed by id, and as a
 * Gson-mapped JSON object. It has name, nameEn and nameDe text and an integer group.
 */
package com.belmelin.main.shared.data._02_people.doctors.speciality_model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "speciality")
class Speciality {
    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("name_en")
    @Expose
    var nameEn: String? = null

    @SerializedName("name_de")
    @Expose
    var nameDe: String? = null

    @SerializedName("group")
    @Expose
    var group: Int = 0
}
