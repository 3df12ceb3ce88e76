// Stand-in for Google Maps' marker image (com.google.android.gms.maps.model.BitmapDescriptor; see
// GoogleMap for why the served map classes are replaced). Made by BitmapDescriptorFactory; it holds the
// bitmap a marker is drawn with.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The marker image (for the map stand-in's marker list). */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
