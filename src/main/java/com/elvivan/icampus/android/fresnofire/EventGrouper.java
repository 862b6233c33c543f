/*
 * Collects events in a TreeMap and, when asked, buckets them into an ordered map from day label to
 * event list for sectioned display.
 */
package com.elvivan.icampus.android.fresnofire;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Groups events by the day they start: getSections() gives one entry per day, in date order,
 * keyed by the day's label, holding that day's events in start order.
 */
final class EventGrouper {
    private final TreeMap byStart = new TreeMap();

    final void add(final EventItem event) {
        // The key is the start text followed by the uid, so two events with the same start stay
        // apart, while a repeat of one start and uid replaces the earlier event.
        byStart.put(event.getStart() + event.getUid(), event);
    }

    final Map getSections() {
        final LinkedHashMap sections = new LinkedHashMap();
        for (Object e : byStart.values()) {
            final EventItem event = (EventItem) e;
            final String day = DateUtil.format(DateUtil.parse(event.getStart()).getTime(), "EEEE, MMMM d, yyyy");
            if (!sections.containsKey(day)) {
                sections.put(day, new ArrayList());
            }
            ((ArrayList) sections.get(day)).add(event);
        }
        return sections;
    }
}
