/*
 * Copies the latitude element's text, trimmed but kept as a string, into the shared location being
 * built for the current location element.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

final class LocationLatitudeListener implements EndTextElementListener {
    final EmergencyParser parser;
    private final EmergencyLocation location;

    LocationLatitudeListener(final EmergencyParser parser, final EmergencyLocation emergencyLocation) {
        this.parser = parser;
        location = emergencyLocation;
    }

    @Override
    public final void end(String s) {
        location.setLatitude(s);
    }
}
