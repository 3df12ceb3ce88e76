// Stand-in for android-maps-utils' cluster renderer (com.google.maps.android.clustering.view
// .DefaultClusterRenderer; see NonHierarchicalViewBasedAlgorithm for why). Written from this app's
// caller only: PharmacyMapActivity.CustomClusterRenderer extends it through
// (context, map, clusterManager), overrides getColor(clusterSize) and
// onBeforeClusterItemRendered(item, markerOptions), and calls getMarker(item).
// render() (called by the ClusterManager stand-in) replaces the markers on the map: a cluster of fewer
// than four items is shown as one marker per item, titled and described by the item, with options the
// subclass may change first; a larger cluster is one marker titled with its size, whose icon is a disc
// in getColor(size).
package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {

    private static final int MIN_CLUSTER_SIZE = 4;

    private final Context context;
    private final GoogleMap map;
    private final Map<T, Marker> itemMarkers = new HashMap<>();
    private final Map<Marker, Cluster<T>> markerClusters = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.context = context;
        this.map = map;
    }

    /** The colour of a cluster's disc, by the number of items in it: darker for larger clusters. */
    protected int getColor(int clusterSize) {
        float hue = 220f;
        float saturation = Math.min(1f, 0.35f + clusterSize / 100f);
        return android.graphics.Color.HSVToColor(new float[] {hue, saturation, 0.8f});
    }

    /** Called with each item's marker options before its marker is put on the map. */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /** The marker showing item on its own, or null when it is inside a larger cluster or not shown. */
    public Marker getMarker(T item) {
        return itemMarkers.get(item);
    }

    /** The cluster a marker on the map stands for (for the ClusterManager stand-in). */
    public Cluster<T> getCluster(Marker marker) {
        return markerClusters.get(marker);
    }

    /** Replaces the markers on the map with those of clusters (for the ClusterManager stand-in). */
    public void render(Set<? extends Cluster<T>> clusters) {
        clear();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() < MIN_CLUSTER_SIZE) {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    if (item.getTitle() != null) {
                        options.title(item.getTitle());
                    }
                    if (item.getSnippet() != null) {
                        options.snippet(item.getSnippet());
                    }
                    onBeforeClusterItemRendered(item, options);
                    Marker marker = map.addMarker(options);
                    itemMarkers.put(item, marker);
                    markerClusters.put(marker, new SingleItem<>(item));
                }
            } else {
                MarkerOptions options = new MarkerOptions()
                        .position(cluster.getPosition())
                        .title(String.valueOf(cluster.getSize()))
                        .icon(BitmapDescriptorFactory.fromBitmap(disc(getColor(cluster.getSize()))));
                markerClusters.put(map.addMarker(options), cluster);
            }
        }
    }

    /** Takes this renderer's markers off the map (for the ClusterManager stand-in). */
    public void clear() {
        for (Marker marker : markerClusters.keySet()) {
            marker.remove();
        }
        itemMarkers.clear();
        markerClusters.clear();
    }

    private Bitmap disc(int color) {
        int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return bitmap;
    }

    private static final class SingleItem<T extends ClusterItem> implements Cluster<T> {

        private final T item;

        SingleItem(T item) {
            this.item = item;
        }

        @Override
        public com.google.android.gms.maps.model.LatLng getPosition() {
            return item.getPosition();
        }

        @Override
        public java.util.Collection<T> getItems() {
            return Collections.singletonList(item);
        }

        @Override
        public int getSize() {
            return 1;
        }
    }
}
