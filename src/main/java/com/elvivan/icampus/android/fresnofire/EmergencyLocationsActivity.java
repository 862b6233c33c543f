/*
 * Shows a map tab with the parent EmergencyActivity's locations and the device position. Markers
 * are drawn once the parent's data is ready, either at creation or on a DATA_LOADED broadcast. The
 * map recentres on a location fix at start and on each LOCATE_USER broadcast.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;

/**
 * The locations tab: a marker per emergency location of the parent's data, and the device's
 * position, on which the map centres at the first fix and at each locate-me action.
 */
public class EmergencyLocationsActivity extends MapActivity {
	MapView mapView;
	MyLocationOverlay myLocationOverlay;

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The filter admits only the two actions, so any action other than LOCATE_USER
			// reaching this point is DATA_LOADED.
			if (intent.getAction().equals("com.elvivan.icampus.android.fresnofire.emergency.LOCATE_USER")) {
				// MyLocationOverlay runs the task at once if it already has a fix; otherwise it
				// runs the task when the first fix arrives.
				myLocationOverlay.runOnFirstFix(new CenterOnMyLocationRunnable(EmergencyLocationsActivity.this));
			} else {
				showLocations();
			}
		}
	};

	final void showLocations() {
		EmergencyActivity parent = (EmergencyActivity) getParent();
		StationsMapsActivity.addMarkers(this, mapView, parent.locations);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emergency_locations);
		mapView = (MapView) findViewById(R.id.emergency_map);
		myLocationOverlay = new MyLocationOverlay(this, mapView);
		mapView.getOverlays().add(myLocationOverlay);
		myLocationOverlay.enableMyLocation();
		myLocationOverlay.runOnFirstFix(new CenterOnMyLocationRunnable(this));

		IntentFilter filter = new IntentFilter("com.elvivan.icampus.android.fresnofire.emergency.DATA_LOADED");
		filter.addAction("com.elvivan.icampus.android.fresnofire.emergency.LOCATE_USER");
		// The receiver is registered before the dataLoaded check, so data that finishes loading in
		// between is still drawn by the broadcast.
		registerReceiver(receiver, filter);
		// A tab created after the broadcast reads the parent's data itself.
		if (((EmergencyActivity) getParent()).dataLoaded) {
			showLocations();
		}
		((EmergencyActivity) getParent()).locateMyself();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		// Stops location updates so the overlay no longer uses the location provider once the tab
		// is gone.
		myLocationOverlay.disableMyLocation();
		super.onDestroy();
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}
}
