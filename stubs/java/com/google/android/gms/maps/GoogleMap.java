package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' GoogleMap. No map renderer can be had here: it keeps its markers and
 * camera, and writes them as text into the placeholder view of its SupportMapFragment.
 */
public final class GoogleMap {

    private final TextView view;
    private final List<Marker> markers = new ArrayList<>();
    private CameraUpdate camera;

    GoogleMap(TextView view) {
        this.view = view;
        render();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::render);
        markers.add(marker);
        render();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        render();
    }

    /** Nothing loads here: the callback runs once the placeholder has been laid out. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        view.post(callback::onMapLoaded);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private void render() {
        StringBuilder text = new StringBuilder("Map");
        for (Marker marker : markers) {
            text.append('\n').append(marker);
        }
        if (camera != null) {
            text.append("\ncamera: ").append(camera);
        }
        view.setText(text);
    }
}
