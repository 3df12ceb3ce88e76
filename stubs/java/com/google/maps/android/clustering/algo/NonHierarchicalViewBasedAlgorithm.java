// Stand-in for android-maps-utils' clustering algorithm (com.google.maps.android.clustering.algo
// .NonHierarchicalViewBasedAlgorithm). The served android-maps-utils stays for IconGenerator and the
// ClusterItem and Cluster interfaces, which run here; its ClusterManager, renderer and algorithms drive
// the served GoogleMap, which can't run here (see GoogleMap), so these three are stand-ins too. Written
// from this app's caller only (PharmacyMapActivity.onMapReady):
// NonHierarchicalViewBasedAlgorithm(screenWidth, screenHeight), set as the ClusterManager's algorithm.
// View based: only items within a screen-sized area around the camera target are clustered. Non
// hierarchical, distance based: going through the items in order, each item not yet taken starts a
// cluster at its own position and takes every free item within 100 dp of it at the current zoom.
package com.google.maps.android.clustering.algo;

import android.content.res.Resources;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class NonHierarchicalViewBasedAlgorithm<T extends ClusterItem> {

    private static final double MAX_DISTANCE_DP = 100;

    private final int screenWidth;
    private final int screenHeight;

    public NonHierarchicalViewBasedAlgorithm(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    /** The clusters of items at zoom with the camera on target (for the ClusterManager stand-in). */
    public Set<Cluster<T>> getClusters(Collection<T> items, LatLng target, float zoom) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        double worldSize = 256.0 * density * Math.pow(2.0, zoom);
        double centreX = worldX(target.longitude, worldSize);
        double centreY = worldY(target.latitude, worldSize);
        double maxDistance = MAX_DISTANCE_DP * density;
        List<T> visible = new ArrayList<>();
        List<double[]> points = new ArrayList<>();
        for (T item : items) {
            double x = worldX(item.getPosition().longitude, worldSize);
            double y = worldY(item.getPosition().latitude, worldSize);
            double dx = Math.abs(x - centreX);
            // the world wraps around at the date line
            dx = Math.min(dx, worldSize - dx);
            if (dx <= screenWidth && Math.abs(y - centreY) <= screenHeight) {
                visible.add(item);
                points.add(new double[] {x, y});
            }
        }
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        boolean[] taken = new boolean[visible.size()];
        for (int i = 0; i < visible.size(); i++) {
            if (taken[i]) {
                continue;
            }
            taken[i] = true;
            List<T> members = new ArrayList<>();
            members.add(visible.get(i));
            for (int j = i + 1; j < visible.size(); j++) {
                if (!taken[j] && Math.abs(points.get(j)[0] - points.get(i)[0]) <= maxDistance
                        && Math.abs(points.get(j)[1] - points.get(i)[1]) <= maxDistance) {
                    taken[j] = true;
                    members.add(visible.get(j));
                }
            }
            clusters.add(new ItemCluster<>(visible.get(i).getPosition(), members));
        }
        return clusters;
    }

    private static double worldX(double longitude, double worldSize) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private static double worldY(double latitude, double worldSize) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return (0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI)) * worldSize;
    }

    private static final class ItemCluster<T extends ClusterItem> implements Cluster<T> {

        private final LatLng position;
        private final List<T> items;

        ItemCluster(LatLng position, List<T> items) {
            this.position = position;
            this.items = Collections.unmodifiableList(items);
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
