/*
 * Stand-in for Google Maps v1's MapActivity (the map renderer is not rebuilt): a plain activity.
 */
package com.google.android.maps;

import android.app.Activity;

/** The activity that hosts a MapView. */
public abstract class MapActivity extends Activity {
    protected abstract boolean isRouteDisplayed();
}
