// Stand-in for Google Maps' marker image factory (com.google.android.gms.maps.model
// .BitmapDescriptorFactory). The served one throws "IBitmapDescriptorFactory is not initialized" without
// Google Play services. Written from this app's caller only (PharmacyMapActivity.initPins):
// fromBitmap(bitmap).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new NullPointerException("image");
        }
        return new BitmapDescriptor(image);
    }
}
