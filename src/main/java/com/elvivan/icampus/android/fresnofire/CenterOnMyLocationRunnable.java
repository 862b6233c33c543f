/*
 * Pans the activity's map, with animation, to the position its my-location overlay reports at the
 * moment run executes, reading both fields only then.
 */
package com.elvivan.icampus.android.fresnofire;

final class CenterOnMyLocationRunnable implements Runnable {
    final EmergencyLocationsActivity activity;

    CenterOnMyLocationRunnable(final EmergencyLocationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.mapView.getController().animateTo(activity.myLocationOverlay.getMyLocation());
    }
}
