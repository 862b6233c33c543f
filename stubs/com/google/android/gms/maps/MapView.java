/*
 * Stand-in for Google Maps v2's MapView (no map is drawn): a plain view that holds its GoogleMap.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view of a GoogleMap. */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Never null here, unlike the real getMap.
     */
    public GoogleMap getMap() {
        return map;
    }
}
