/*
 * Resets the shared location when a location element opens, setting id to "0" and the rest to
 * null, so fields missing from this element do not carry over from the last one.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

final class LocationStartListener implements StartElementListener {
    final EmergencyParser parser;
    private final EmergencyLocation location;

    LocationStartListener(final EmergencyParser parser, final EmergencyLocation emergencyLocation) {
        this.parser = parser;
        location = emergencyLocation;
    }

    @Override
    public final void start(Attributes attributes) {
        location.reset();
    }
}
