/*
 * Stand-in for Google Maps v1's MyLocationOverlay: the device's position, from Android's
 * LocationManager.
 */
package com.google.android.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Follows the device's GPS fixes; runs the first-fix tasks once a fix is known. */
public class MyLocationOverlay extends Overlay implements LocationListener {
    private final LocationManager locationManager;
    private final List<Runnable> firstFix = new ArrayList<Runnable>();
    private GeoPoint location;

    public MyLocationOverlay(Context context, MapView mapView) {
        // The mapView is ignored here; Google Maps uses it to draw the position.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean enableMyLocation() {
        // Only GPS is asked here, and true comes back regardless; Google Maps also asks the
        // network provider and reports whether any was enabled.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this, Looper.getMainLooper());
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            onLocationChanged(last);
        }
        return true;
    }

    public void disableMyLocation() {
        locationManager.removeUpdates(this);
    }

    public GeoPoint getMyLocation() {
        return location;
    }

    /** Runs the task at the first fix, or now when there is one. */
    public boolean runOnFirstFix(Runnable task) {
        if (location != null) {
            task.run();
            return true;
        }
        firstFix.add(task);
        return false;
    }

    public void onLocationChanged(Location fix) {
        location = new GeoPoint((int) Math.round(fix.getLatitude() * 1E6), (int) Math.round(fix.getLongitude() * 1E6));
        List<Runnable> tasks = new ArrayList<Runnable>(firstFix);
        firstFix.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public void onProviderEnabled(String provider) {
    }

    public void onProviderDisabled(String provider) {
    }
}
