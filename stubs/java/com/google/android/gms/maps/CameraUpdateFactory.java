// Stand-in for Google Maps' camera update factory (com.google.android.gms.maps.CameraUpdateFactory).
// The served one throws "CameraUpdateFactory is not initialized" without Google Play services. Written
// from this app's caller only (PharmacyMapActivity): newLatLngZoom(latLng, zoom).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        if (latLng == null) {
            throw new NullPointerException("latLng");
        }
        return new CameraUpdate(latLng, zoom);
    }
}
