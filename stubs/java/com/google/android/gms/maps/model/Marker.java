// Stand-in for Google Maps' marker (com.google.android.gms.maps.model.Marker; see GoogleMap for why the
// served map classes are replaced). Made by GoogleMap.addMarker from the served MarkerOptions. Written
// from this app's caller only (PharmacyMapActivity.onPharmacyClick): the tag, setIcon(icon) and the
// zIndex. Position, title and snippet are read by the map stand-in's marker list, and remove() by the
// cluster renderer stand-in; any change is reported to the map so that the list is redrawn.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;
    private final String snippet;
    private final Runnable onChange;
    private BitmapDescriptor icon;
    private float zIndex;
    private Object tag;
    private boolean removed;

    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.zIndex = options.getZIndex();
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.run();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        onChange.run();
    }

    /** Takes the marker off the map. */
    public void remove() {
        if (!removed) {
            removed = true;
            onChange.run();
        }
    }

    public boolean isRemoved() {
        return removed;
    }
}
