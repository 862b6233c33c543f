/*
 * Loads the stations feed once the screen is created. When the body comes back, onFeed parses it
 * with EmergencyParser and lays one overlay of markers on the MapView that onCreate took from its
 * rounded wrapper.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Context;
import android.os.Bundle;

import com.elvivan.icampus.android.shared.UrlFetcher;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.List;

/**
 * The fire stations as markers on a rounded map; a tap on one names it.
 */
public class StationsMapsActivity extends MapActivity implements FeedScreen {
	MapView mapView;

	/** Adds one marker per EmergencyLocation and centres the map on the first. */
	static void addMarkers(Context context, MapView mapView, List locations) {
		LocationOverlay overlay = new LocationOverlay(context.getResources().getDrawable(R.drawable.map_marker), context);
		for (EmergencyLocation location : (List<EmergencyLocation>) locations) {
			// GeoPoint takes microdegrees, so a latitude string of 36.75 becomes 36750000 after
			// rounding. A string that is not a number makes parseDouble throw, and then no overlay
			// is added.
			GeoPoint point = new GeoPoint((int) Math.round(Double.parseDouble(location.getLatitude()) * 1E6),
					(int) Math.round(Double.parseDouble(location.getLongitude()) * 1E6));
			overlay.addItem(new OverlayItem(point, location.getTitle(), location.getLatitude() + ", " + location.getLongitude()));
		}
		mapView.getOverlays().add(overlay);
		// An empty list still adds the empty overlay but leaves the map's centre unchanged.
		if (overlay.size() > 0) {
			mapView.getController().setCenter(overlay.getItem(0).getPoint());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE"));
		setContentView(R.layout.stations_map);
		// The layout holds a RoundedMapView whose first child is the MapView. It is looked up
		// before the request starts, so mapView is already set when onFeed uses it.
		mapView = (MapView) ((RoundedMapView) findViewById(R.id.stations_map)).getChildAt(0);
		new UrlFetcher(new FeedCallback(this)).fetch(getString(R.string.kStationsURL));
	}

	public void onFeed(String body) {
		addMarkers(this, mapView, new EmergencyParser(body).parseLocations());
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}
}
