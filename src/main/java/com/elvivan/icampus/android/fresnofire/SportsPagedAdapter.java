/*
 * Reads its pages straight from AthleticsActivity.pageList on every call and holds no copy, so the
 * strip follows whatever list the activity holds. Each page is built new as a horizontal row of
 * centred TextViews.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The pages of the athletics overflow strip: one page per entry of pageList, showing its sports'
 * names side by side.
 */
final class SportsPagedAdapter extends greendroid.widget.PagedAdapter {
    final Context context;
    final AthleticsActivity activity;

    SportsPagedAdapter(final Context context, final AthleticsActivity athleticsActivity) {
        this.context = context;
        this.activity = athleticsActivity;
    }

    public final int getCount() {
        return activity.pageList.size();
    }

    public final Object getItem(final int position) {
        return activity.pageList.get(position);
    }

    public final long getItemId(final int position) {
        return position;
    }

    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        final LinearLayout page = new LinearLayout(context);
        // Each pageList entry must be a List of SportItem, and an empty entry gives an empty page.
        for (SportItem sport : (List<SportItem>) activity.pageList.get(position)) {
            final TextView name = new TextView(context);
            name.setText(sport.getName());
            name.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 splits the page evenly, so three sports each take a third of
            // it.
            page.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return page;
    }
}
