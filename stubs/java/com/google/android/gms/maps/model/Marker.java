package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' Marker. Each change is shown again by the map that holds it.
 */
public final class Marker {

    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private final Runnable onChange;

    /** Made by GoogleMap.addMarker, which passes its redraw. */
    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.position;
        this.title = options.title;
        this.onChange = onChange;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public void setTitle(String title) {
        this.title = title;
        onChange.run();
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.run();
    }

    @Override public String toString() {
        return "marker " + (title == null ? "" : title) + " at " + position
                + (icon == null ? "" : " with icon " + icon);
    }
}
