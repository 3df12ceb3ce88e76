package com.belmelin.main.shared.data._06_files.prescription_model.pharmacy

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One GeoJSON feature: a point whose coordinates are [longitude, latitude].
 */
class PharmacyOnMap(
    @SerializedName("geometry") @Expose val geometry: Geometry,
    @SerializedName("properties") @Expose val properties: PharmacyOnMapProperty
) {
    class Geometry(
        @SerializedName("coordinates") @Expose val coordinates: List<Double>
    )
}
