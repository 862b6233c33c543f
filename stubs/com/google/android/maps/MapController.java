/*
 * Stand-in for Google Maps v1's MapController: moves and zooms its MapView.
 */
package com.google.android.maps;

/** Moves a MapView's centre and zoom. */
public class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * The level is stored and returned as given; Google Maps clamps it.
     */
    public int setZoom(int level) {
        mapView.zoom = level;
        return level;
    }

    public void setCenter(GeoPoint point) {
        mapView.center = point;
    }

    public void animateTo(GeoPoint point) {
        mapView.center = point;
    }
}
