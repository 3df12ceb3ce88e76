// Stand-in for Google Maps' map fragment (com.google.android.gms.maps.SupportMapFragment; see GoogleMap
// for why the served map classes are replaced). Written from this app's caller only
// (PharmacyMapActivity.initializeViews): the fragment found in the layout by id, and
// getMapAsync(callback). It can be added by class name (public no-argument constructor). In place of a
// drawn map its view lists the markers that lie in the map's visible area, highest zIndex first, each
// row a button that taps that marker. The map is handed to the callbacks on the main thread once the
// view exists, as the served fragment does once its map is ready.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final GoogleMap map = new GoogleMap(this);
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private LinearLayout rows;
    private boolean redrawPosted;

    public SupportMapFragment() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback");
        }
        waiting.add(callback);
        if (rows != null) {
            main.post(this::deliver);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scroll;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        redraw();
        main.post(this::deliver);
    }

    @Override
    public void onDestroyView() {
        rows = null;
        super.onDestroyView();
    }

    private void deliver() {
        if (rows == null) {
            return;
        }
        List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback callback : ready) {
            callback.onMapReady(map);
        }
    }

    /** Called by the map when its camera or markers change: the list is redrawn once per main loop turn. */
    void markersChanged() {
        if (!redrawPosted) {
            redrawPosted = true;
            main.post(() -> {
                redrawPosted = false;
                redraw();
            });
        }
    }

    private void redraw() {
        if (rows == null) {
            return;
        }
        rows.removeAllViews();
        Projection projection = map.getProjection();
        int width = mapWidth();
        int height = mapHeight();
        List<Marker> visible = new ArrayList<>();
        for (Marker marker : map.markers()) {
            Point point = projection.toScreenLocation(marker.getPosition());
            if (point.x >= 0 && point.x <= width && point.y >= 0 && point.y <= height) {
                visible.add(marker);
            }
        }
        visible.sort((a, b) -> Float.compare(b.getZIndex(), a.getZIndex()));
        for (Marker marker : visible) {
            Button row = new Button(rows.getContext());
            String title = marker.getTitle() == null ? "" : marker.getTitle();
            String snippet = marker.getSnippet() == null ? "" : marker.getSnippet();
            row.setText(snippet.isEmpty() ? title : title + "\n" + snippet);
            row.setAllCaps(false);
            row.setOnClickListener(v -> map.clickMarker(marker));
            rows.addView(row);
        }
    }

    float density() {
        return isAdded() ? getResources().getDisplayMetrics().density
                : android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    int mapWidth() {
        View view = getView();
        if (view != null && view.getWidth() > 0) {
            return view.getWidth();
        }
        return android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    int mapHeight() {
        View view = getView();
        if (view != null && view.getHeight() > 0) {
            return view.getHeight();
        }
        return android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
