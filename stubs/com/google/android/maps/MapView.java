/*
 * Stand-in for Google Maps v1's MapView (no map is drawn): a plain view that holds its overlays,
 * centre and zoom, and hands a tap on the map to its overlays.
 */
package com.google.android.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** A map: overlays, a centre and a zoom level. */
public class MapView extends FrameLayout {
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    GeoPoint center;
    int zoom = 1;

    /**
     * The apiKey is ignored here; Google Maps v1 needs it to fetch map tiles.
     */
    public MapView(Context context, String apiKey) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public MapController getController() {
        return controller;
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    /**
     * The body is empty here; Google Maps shows or hides its zoom buttons.
     */
    public void setBuiltInZoomControls(boolean on) {
    }

    /** A tap on the map at a point: the top overlay that takes it wins. */
    public boolean tap(GeoPoint point) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (overlays.get(i).onTap(point, this)) {
                return true;
            }
        }
        return false;
    }
}
