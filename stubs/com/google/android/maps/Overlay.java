/*
 * Stand-in for Google Maps v1's Overlay: something a MapView shows over the map.
 */
package com.google.android.maps;

/** A layer of a MapView; a tap on the map reaches each layer until one takes it. */
public abstract class Overlay {
    public boolean onTap(GeoPoint point, MapView mapView) {
        return false;
    }
}
