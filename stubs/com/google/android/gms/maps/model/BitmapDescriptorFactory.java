/*
 * Stand-in for Google Maps v2's BitmapDescriptorFactory.
 */
package com.google.android.gms.maps.model;

/** Makes marker images. */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        // Needs no maps initialization, unlike the real factory.
        return new BitmapDescriptor(resourceId);
    }
}
