/*
 * Stand-in for Google Maps v2's LatLng: a point in degrees.
 */
package com.google.android.gms.maps.model;

/** A latitude and longitude in degrees. */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Kept as given; the real LatLng clamps latitude and wraps longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
