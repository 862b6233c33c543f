package com.elvivan.icampus.android.fresnofire;

/**
 * The same as CenterOnMyLocationRunnable: it animates the map to myLocationOverlay's current
 * location.
 */
final class CenterOnMyLocationRunnable2 implements Runnable {
    final EmergencyLocationsActivity activity;

    CenterOnMyLocationRunnable2(final EmergencyLocationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.mapView.getController().animateTo(activity.myLocationOverlay.getMyLocation());
    }
}
