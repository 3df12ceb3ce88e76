package com.belmelin.main.shared.data._06_files.prescription_model.pharmacy

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The GeoJSON feature collection of v2/pharmacies/local-pharmacies/.
 */
class PharmaciesOnMapCollection(
    @SerializedName("features") @Expose val pharmaciesList: List<PharmacyOnMap>
)
