/*
 * Adapts one list of EventItem objects by turning each into a shared EventListItem row when it is
 * asked for. The list reference is stored as given, so later changes to it show on the next
 * redraw.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elvivan.icampus.android.shared.EventListItem;

import java.util.ArrayList;

/**
 * The rows of one section of events; getItem gives the EventItem.
 */
final class SectionContent extends BaseAdapter {
    final Context context;
    final ArrayList events;

    SectionContent(final Context context, final ArrayList events) {
        this.context = context;
        this.events = events;
    }

    public final int getCount() {
        return events.size();
    }

    public final Object getItem(final int position) {
        return events.get(position);
    }

    public final long getItemId(final int position) {
        return position;
    }

    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        // Every element must be an EventItem or the cast throws. A new row and view are built on
        // each call, and because newView parses the colour string, a colour that Color.parseColor
        // rejects fails here.
        final EventItem event = (EventItem) events.get(position);
        return new EventListItem(event.getTitle(), event.getColor(), event.getSubtitle(), event.getDetails())
                .newView(context, parent);
    }
}
