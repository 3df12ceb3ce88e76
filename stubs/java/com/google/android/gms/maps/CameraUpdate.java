// Stand-in for Google Maps' camera move (com.google.android.gms.maps.CameraUpdate; see GoogleMap for why
// the served map classes are replaced). Made by CameraUpdateFactory and applied by GoogleMap: a target
// and a zoom level.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
