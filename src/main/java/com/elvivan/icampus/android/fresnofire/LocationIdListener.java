/*
 * Sets the shared location's id from the id element text, trimmed, replacing the "0" that the
 * start listener's reset put there.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

final class LocationIdListener implements EndTextElementListener {
    final EmergencyParser parser;
    private final EmergencyLocation location;

    LocationIdListener(final EmergencyParser parser, final EmergencyLocation emergencyLocation) {
        this.parser = parser;
        location = emergencyLocation;
    }

    @Override
    public final void end(String s) {
        location.setId(s);
    }
}
