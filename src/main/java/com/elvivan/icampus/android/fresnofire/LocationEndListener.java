/*
 * On each closing location element, appends a copy of the shared location to the list, so the next
 * reset and later field updates cannot alter entries already collected.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndElementListener;

import java.util.List;

final class LocationEndListener implements EndElementListener {
    final EmergencyParser parser;
    private final List locations;
    private final EmergencyLocation location;

    LocationEndListener(final EmergencyParser parser, final List locations,
                        final EmergencyLocation location) {
        this.parser = parser;
        this.locations = locations;
        this.location = location;
    }

    @Override
    public final void end() {
        locations.add(location.copy());
    }
}
