package com.belmelin.main.shared.data._06_files.prescription_model.pharmacy

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A pharmacy from v2/pharmacies/pharmacies/. Callers fall back to BackendPharmacy() when none
 * could be loaded, so every field has a default.
 */
@Entity(tableName = "backend_pharmacy")
class BackendPharmacy {
    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("address_formatted")
    @Expose
    var addressFormatted: String? = null

    @SerializedName("telephone")
    @Expose
    var telephone: String? = null

    /**
     * One line per weekday, Monday first, each as "<day>: <hours>".
     */
    @SerializedName("opening_hours")
    @Expose
    var openingHours: String? = null

    /**
     * Free text about delivery, e.g. how long it takes.
     */
    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("pharmacy_type")
    @Expose
    var pharmacyType: Int = 0

    /**
     * Type 2 is the delivery type that getDeliveryPharmacies filters on.
     */
    val isDelivery: Boolean
        get() = pharmacyType == 2
}
