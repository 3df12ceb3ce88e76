// Stand-in for Play services' location entry point (com.google.android.gms.location.LocationServices,
// artifact play-services-location). The served client can't get a location here: there is no Google
// Play services, so its Tasks fail ("LocationServices.API is not available on this device"). Written
// from this app's caller only (PharmacyMapActivity.onCreate): getFusedLocationProviderClient(activity).
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
