/*
 * Supplies the fixed column headings of the events month view. Because the labels are constant,
 * the count, the item and the id all depend only on the position.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The weekday names over the month grid, Sunday first.
 */
final class TitleGridAdapter extends BaseAdapter {
    /**
     * Index 0 is Sunday. getItem or getView past index 6 throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] DAYS = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    final Context context;
    final EventsItemsMonthActivity activity;

    TitleGridAdapter(final Context context, final EventsItemsMonthActivity eventsItemsMonthActivity) {
        this.context = context;
        this.activity = eventsItemsMonthActivity;
    }

    public final int getCount() {
        return DAYS.length;
    }

    public final Object getItem(final int position) {
        return DAYS[position];
    }

    public final long getItemId(final int position) {
        return position;
    }

    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        // A new centred TextView is made on every call.
        final TextView name = new TextView(context);
        name.setText(DAYS[position]);
        name.setGravity(Gravity.CENTER);
        return name;
    }
}
