/*
 * Wraps one pharmacy's map position and its properties as a ClusterItem, so the clustering library
 * can place it and use its name as title and its address as snippet.
 */
package com.belmelin.main.ui._18_pharmacy_maps

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.PharmacyOnMapProperty

data class PharmacyCluster(
    private val position: LatLng,
    val properties: PharmacyOnMapProperty
) : ClusterItem {
    override fun getPosition() = position

    override fun getTitle(): String? {
        return properties.name
    }

    override fun getSnippet(): String? {
        return properties.address
    }
}
