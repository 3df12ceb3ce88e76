// Stand-in for Google Maps' map object (com.google.android.gms.maps.GoogleMap, artifact
// play-services-maps, which stays for its plain model classes: LatLng, CameraPosition, MarkerOptions).
// The served map can't run here: it is drawn by Google Play services, which this host lacks
// (MapsInitializer answers SERVICE_INVALID, CameraUpdateFactory and BitmapDescriptorFactory are "not
// initialized", getMapAsync never delivers a map). A map renderer isn't rebuilt: this map keeps its
// camera, its markers and its listeners, and SupportMapFragment shows the markers in view as a list.
// Written from this app's caller only (PharmacyMapActivity): moveCamera, animateCamera (the same, with
// no animation), cameraPosition, projection, setOnMarkerClickListener, setOnCameraIdleListener, and the
// listener interfaces OnMarkerClickListener (implemented by ClusterManager) and OnCameraIdleListener.
// addMarker is used by the cluster renderer stand-in. After every camera change the camera idle
// listener is called on the main thread, as the served map does once a move has ended.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private final SupportMapFragment host;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    private OnMarkerClickListener markerClickListener;
    private OnCameraIdleListener cameraIdleListener;

    GoogleMap(SupportMapFragment host) {
        this.host = host;
    }

    public interface OnMarkerClickListener {
        /** True when the click was handled. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        camera = new CameraPosition(update.target, zoom, 0f, 0f);
        host.markersChanged();
        main.post(() -> {
            if (cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        });
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Projection getProjection() {
        return new Projection(camera.target, camera.zoom, host.density(), host.mapWidth(), host.mapHeight());
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.cameraIdleListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("a marker needs a position");
        }
        Marker marker = new Marker(options, host::markersChanged);
        markers.add(marker);
        host.markersChanged();
        return marker;
    }

    /** Markers on the map (not removed). */
    List<Marker> markers() {
        markers.removeIf(Marker::isRemoved);
        return new ArrayList<>(markers);
    }

    /** A tap on a marker: its listener decides; unhandled, the camera centres on the marker. */
    void clickMarker(Marker marker) {
        if (marker.isRemoved()) {
            return;
        }
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        moveCamera(new CameraUpdate(marker.getPosition(), camera.zoom));
    }
}
