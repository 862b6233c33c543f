/*
 * Tests the emergency screens: the contacts tab dialling or browsing, the locations tab's map
 * markers following GPS, the stations map, and EmergencyLocation equality. emergency() waits for
 * dataLoaded so that every tab reads loaded data.
 */
package com.elvivan.icampus.android.fresnofire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

public class EmergencyTest extends AppTest {

    private static EmergencyActivity emergency() throws Exception {
        EmergencyActivity emergency = Robolectric.buildActivity(EmergencyActivity.class,
                open(EmergencyActivity.class, "Emergency")).setup().get();
        waitFor(() -> emergency.dataLoaded);
        return emergency;
    }

    @Test
    public void contactsFillFromTheFeedAndRowsDialOrBrowse() throws Exception {
        EmergencyActivity emergency = emergency();
        EmergencyContactsActivity contacts = (EmergencyContactsActivity) emergency.getCurrentActivity();
        ListView list = list(contacts);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Fire Department (non-emergency)", row(list, 1));
        // Row 1 has a phone number, so a tap dials it. Row 2 has a link, so a tap opens it. The
        // help button always dials 911.
        tap(list, 1);
        Intent dial = next(contacts);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0199", dial.getDataString());
        tap(list, 2);
        assertEquals("http://localhost:8089/burn-permits", next(contacts).getDataString());
        contacts.findViewById(R.id.push_for_help).performClick();
        assertEquals("tel:911", next(contacts).getDataString());
    }

    @Test
    public void locationsTabShowsAMarkerPerLocationAndLocateMeRecentres() throws Exception {
        // The permission is granted before the activity is built so the locations tab can take GPS
        // updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        EmergencyActivity emergency = emergency();
        emergency.getTabHost().setCurrentTab(1);
        EmergencyLocationsActivity tab = (EmergencyLocationsActivity) emergency.getCurrentActivity();
        ShadowLocationManager gps = shadowOf((LocationManager) tab.getSystemService(Context.LOCATION_SERVICE));
        MapView map = tab.mapView;
        // The markers are in overlay 1 of the map's overlays.
        ItemizedOverlay markers = (ItemizedOverlay) map.getOverlays().get(1);
        assertEquals(3, markers.size());
        assertEquals("Emergency Shelter", markers.getItem(1).getTitle());

        // The first fix centres the map, with 36.75 turned into 36750000 GeoPoint microdegrees. A
        // later fix does not move the centre; only the locate-me action recentres on the newest
        // fix.
        gps.simulateLocation(fix(36.75, -119.80));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new GeoPoint(36750000, -119800000), map.getMapCenter());
        gps.simulateLocation(fix(36.70, -119.70));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new GeoPoint(36750000, -119800000), map.getMapCenter());
        emergency.findViewById(R.id.action_bar_locatemyself).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new GeoPoint(36700000, -119700000), map.getMapCenter());
    }

    private static Location fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix is given the current time along with its GPS provider and coordinates.
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    @Test
    public void stationsMapShowsAMarkerPerStationAndATapNamesIt() throws Exception {
        StationsMapsActivity stations = Robolectric.buildActivity(StationsMapsActivity.class,
                open(StationsMapsActivity.class, "Stations")).setup().get();
        TextView title = (TextView) stations.getWindow().getDecorView().findViewById(android.R.id.title);
        assertEquals("Stations", title.getText().toString());
        // The station markers are added only after the stations load, so empty overlays mean the
        // screen is still loading.
        waitFor(() -> !stations.mapView.getOverlays().isEmpty());
        ItemizedOverlay markers = (ItemizedOverlay) stations.mapView.getOverlays().get(0);
        assertEquals(4, markers.size());
        // A tap at Station 9's coordinates hits its marker and opens a dialog titled with the
        // station's name.
        stations.mapView.tap(new GeoPoint(36806200, -119765300));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Station 9", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void locationsAreEqualOnlyWithTheSameIdTitleAndPlace() {
        // Matching titles with different ids are unequal. Matching ids with the latitude set on
        // only one side are still unequal. Once id, title and latitude all match, the locations
        // are equal and their hashes agree.
        EmergencyLocation first = new EmergencyLocation();
        EmergencyLocation second = new EmergencyLocation();
        first.setId("1");
        second.setId("2");
        first.setTitle("Station 1");
        second.setTitle("Station 1");
        assertNotEquals(first, second);
        second.setId("1");
        second.setLatitude("36.75");
        assertNotEquals(first, second);
        first.setLatitude("36.75");
        assertEquals(first.hashCode(), second.hashCode());
        assertEquals(first, second);
    }
}
