/*
 * Opens CrimeMapsDetailsActivity when a map marker's info window is tapped. It looks up the
 * marker's Incident in the activity's markerIncidents map and passes that incident's title,
 * description, id and drawable as extras.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Intent;

import com.google.android.gms.maps.model.Marker;

final class MarkerInfoClickListener
    implements com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener
{
	
	final CrimeMapsVTwoActivity activity;
	
	MarkerInfoClickListener(CrimeMapsVTwoActivity crimeMapsActivity) {
		activity = crimeMapsActivity;
	}
	
	public final void onInfoWindowClick(Marker marker) {
		
		// A marker missing from markerIncidents yields null, and the getTitle call below then
		// throws.
		final Incident selectedIncident = ((Incident)activity.markerIncidents.get(marker));
		Intent i = new Intent(activity, CrimeMapsDetailsActivity.class);
		i.putExtra("EZA_TITLE", selectedIncident.getTitle());
		i.putExtra("EZA_DESCRIPTION", selectedIncident.getDescription());
		i.putExtra("EZA_UID", selectedIncident.getId());
		i.putExtra("EZA_DRAWABLE", selectedIncident.getDrawable());
		activity.startActivity(i);
	}
}
