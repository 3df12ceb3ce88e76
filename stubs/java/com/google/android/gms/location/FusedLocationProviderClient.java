// Stand-in for Play services' fused location client (com.google.android.gms.location
// .FusedLocationProviderClient; see LocationServices). Written from this app's caller only
// (PharmacyMapActivity.getDeviceLocation): lastLocation, then addOnCompleteListener(activity) reading
// isSuccessful, result (which may be null) and exception on the served play-services-tasks Task.
// The location comes from the framework's LocationManager (Robolectric's location service here): the
// newest last known fix of its providers, or null when none has one. Without a location permission the
// Task fails with a SecurityException.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Tasks.forException(new SecurityException("Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission"));
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return Tasks.forResult(null);
        }
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null
                        || location.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos()
                        || (location.getElapsedRealtimeNanos() == newest.getElapsedRealtimeNanos() && location.getTime() > newest.getTime()))) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(newest);
    }
}
