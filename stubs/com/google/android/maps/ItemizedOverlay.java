/*
 * Stand-in for Google Maps v1's ItemizedOverlay: a layer of markers that takes taps on them.
 */
package com.google.android.maps;

import android.graphics.drawable.Drawable;

/** Markers made by createItem(i) for i below size(); populate() rereads them. */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private int count;

    /** The marker is drawn by the renderer, which this stand-in leaves out. */
    public ItemizedOverlay(Drawable defaultMarker) {
    }

    /** Anchors the marker's bottom centre on its point. */
    protected static Drawable boundCenterBottom(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        drawable.setBounds(-w / 2, -h, w - w / 2, 0);
        return drawable;
    }

    protected abstract Item createItem(int i);

    public abstract int size();

    protected final void populate() {
        count = size();
    }

    public Item getItem(int i) {
        return createItem(i);
    }

    /** Handles a tap on marker i; true when taken. */
    protected boolean onTap(int index) {
        return false;
    }

    /** A tap on the map: taken by the marker at that point, if there is one. */
    @Override
    public boolean onTap(GeoPoint point, MapView mapView) {
        for (int i = 0; i < count; i++) {
            // A tap counts here only at a marker's exact point; Google Maps instead hit-tests the
            // marker's drawn bounds on the screen.
            if (createItem(i).getPoint().equals(point)) {
                return onTap(i);
            }
        }
        return false;
    }
}
