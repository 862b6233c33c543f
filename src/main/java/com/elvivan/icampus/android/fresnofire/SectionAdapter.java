/*
 * Flattens a list of adapters into one position space. Each section takes one header slot followed
 * by its adapter's rows, and locate turns a flat position back into a section and a row. labels
 * and sections are parallel lists that addSection fills together, so index s names section s.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Joins several adapters into one list, each under a header row with its label. Header rows are
 * disabled; getItem gives a header's label or the row's own object.
 */
public final class SectionAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList labels = new ArrayList();
    private final ArrayList sections = new ArrayList();

    public SectionAdapter(final Context context) {
        this.context = context;
    }

    public final void addSection(final String label, final Adapter adapter) {
        labels.add(label);
        sections.add(adapter);
        // Every new section shifts the positions after it, so an attached list is told to query
        // the counts again.
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        int count = 0;
        for (Object section : sections) {
            // Counts are read live from each adapter on every call, so a section whose adapter
            // grows changes the total. An empty adapter still costs one header row.
            count += 1 + ((Adapter) section).getCount();
        }
        return count;
    }

    /**
     * Finds the section of a position: {section, row in it}, the row being -1 for its header.
     */
    private int[] locate(int position) {
        // Example with sections of 2 and 3 rows, 7 positions in all: position 4 is past section
        // 0's size of 3, leaving 1, which falls in section 1 as {1, 0}, its first row. Position 3
        // gives {1, -1}, the header. Any position past the end throws.
        for (int s = 0; s < sections.size(); s++) {
            final int size = 1 + ((Adapter) sections.get(s)).getCount();
            if (position < size) {
                return new int[] {s, position - 1};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Object getItem(final int position) {
        final int[] at = locate(position);
        return at[1] < 0 ? labels.get(at[0]) : ((Adapter) sections.get(at[0])).getItem(at[1]);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final boolean areAllItemsEnabled() {
        // Returning false makes the ListView ask isEnabled for each position, which keeps header
        // rows from being clicked.
        return false;
    }

    @Override
    public final boolean isEnabled(final int position) {
        return locate(position)[1] >= 0;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        final int[] at = locate(position);
        if (at[1] >= 0) {
            return ((Adapter) sections.get(at[0])).getView(at[1], null, parent);
        }
        // Headers use the platform's preference_category layout, cast to TextView and labelled
        // from the parallel labels list.
        final TextView header = (TextView) LayoutInflater.from(context)
                .inflate(android.R.layout.preference_category, parent, false);
        header.setText((String) labels.get(at[0]));
        return header;
    }
}
