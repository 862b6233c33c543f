/*
 * Stand-in for Google Maps v2's Marker: one marker on the map.
 */
package com.google.android.gms.maps.model;

/** A marker added to a map. */
public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }
}
