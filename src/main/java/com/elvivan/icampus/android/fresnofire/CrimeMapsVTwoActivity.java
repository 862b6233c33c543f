/*
 * Draws the parent CrimeMapsActivity's crimes as map markers: once from onCreate if they are
 * already loaded, and again at each DATA_LOADED broadcast. Each marker is kept in markerIncidents
 * with its incident, and the info-window listener is given this activity.
 */
package com.elvivan.icampus.android.fresnofire;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The map tab of the crime maps: a marker per incident of the parent's data; a tap on a marker's
 * info window opens the incident.
 */
public class CrimeMapsVTwoActivity extends Activity {
	/**
	 * Maps each marker to its incident; it is cleared together with the map, so no old marker
	 * stays mapped.
	 */
	final Map markerIncidents = new HashMap();
	GoogleMap map;

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			showCrimes();
		}
	};

	final void showCrimes() {
		// Clearing first lets a repeat broadcast redraw without doubling the markers.
		map.clear();
		markerIncidents.clear();
		for (Incident incident : (List<Incident>) ((CrimeMapsActivity) getParent()).crimes) {
			// Latitude and longitude arrive as text; a value parseDouble cannot read throws
			// NumberFormatException and stops the loop.
			LatLng position = new LatLng(Double.parseDouble(incident.getLatitude()), Double.parseDouble(incident.getLongitude()));
			markerIncidents.put(map.addMarker(new MarkerOptions().position(position).title(incident.getTitle())
					.snippet(incident.getBlockAddress()).icon(BitmapDescriptorFactory.fromResource(incident.getDrawable()))), incident);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crime_maps_map);
		map = ((MapView) findViewById(R.id.crime_map)).getMap();
		map.setOnInfoWindowClickListener(new MarkerInfoClickListener(this));
		registerReceiver(receiver, new IntentFilter("com.elvivan.icampus.android.scpd.crime_maps.DATA_LOADED"));
		// A tab created after the broadcast reads the parent's data itself.
		if (((CrimeMapsActivity) getParent()).loaded) {
			showCrimes();
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
