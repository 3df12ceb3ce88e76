package com.belmelin.main.ui._18_pharmacy_maps

import com.google.android.gms.maps.model.LatLng

/**
 * Default map point, roughly central to Germany.
 */
internal val GERMANY_CENTER = LatLng(51.163, 10.447)

/**
 * Country codes for pharmacy search; only Germany is listed.
 */
internal val supportedSearchCountries = listOf("DE")
