/*
 * Stand-in for Google Maps v2's BitmapDescriptor: the image of a marker, here its resource id.
 */
package com.google.android.gms.maps.model;

/** A marker's image. */
public final class BitmapDescriptor {
    /**
     * Public here; the real class is opaque.
     */
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
