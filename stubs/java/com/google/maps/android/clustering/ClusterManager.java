// Stand-in for android-maps-utils' cluster manager (com.google.maps.android.clustering.ClusterManager;
// see NonHierarchicalViewBasedAlgorithm for why). Written from this app's caller only
// (PharmacyMapActivity): ClusterManager(context, map), the algorithm and renderer properties,
// setOnClusterClickListener, setOnClusterItemClickListener, clearItems(), addItems(items), cluster(),
// onCameraIdle() and, as the map's OnMarkerClickListener, onMarkerClick(marker).
// cluster() groups the items with the algorithm at the map's camera and has the renderer put them on
// the map; a marker click goes to the item listener for a marker of one item, else to the cluster
// listener.
package com.google.maps.android.clustering;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private NonHierarchicalViewBasedAlgorithm<T> algorithm;
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.algorithm = new NonHierarchicalViewBasedAlgorithm<>(
                Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        /** True when the click was handled. */
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        /** True when the click was handled. */
        boolean onClusterItemClick(T item);
    }

    public NonHierarchicalViewBasedAlgorithm<T> getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(NonHierarchicalViewBasedAlgorithm<T> algorithm) {
        this.algorithm = algorithm;
    }

    public DefaultClusterRenderer<T> getRenderer() {
        return renderer;
    }

    /** The new renderer takes over the map: the old one's markers are removed. */
    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        if (this.renderer != null && this.renderer != renderer) {
            this.renderer.clear();
        }
        this.renderer = renderer;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        this.clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public void clearItems() {
        items.clear();
    }

    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    /** Clusters the items at the current camera and shows the result on the map. */
    public void cluster() {
        CameraPosition camera = map.getCameraPosition();
        renderer.render(algorithm.getClusters(items, camera.target, camera.zoom));
    }

    /** A finished camera move: the clusters follow the new view. */
    @Override
    public void onCameraIdle() {
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster == null) {
            return false;
        }
        if (cluster.getSize() == 1 && renderer.getMarker(cluster.getItems().iterator().next()) == marker) {
            return itemClickListener != null && itemClickListener.onClusterItemClick(cluster.getItems().iterator().next());
        }
        return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
    }
}
