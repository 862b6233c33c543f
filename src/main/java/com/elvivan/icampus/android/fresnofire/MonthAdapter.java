/*
 * Builds a Sunday-first month grid from a year and a 1-to-12 month: the first blanks positions are
 * empty cells and the next days positions are the month's days in order. The selection is kept in
 * the activity's selectedDate, which both a tap and refreshDay set before notifyDataSetChanged
 * redraws. getView then highlights the cell whose formatted date matches. A tap also calls
 * EventsItemsMonthActivity.showEventsForDate, while refreshDay asks the activity to schedule its
 * own refresh.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * The day cells of one month, Sunday first: blank cells up to the month's first weekday, then one
 * cell per day. The selected day is highlighted; a tap on a day lists its events.
 */
final class MonthAdapter extends BaseAdapter {
    /**
     * Shared with the activity: its selectedDate field is read and written here.
     */
    final EventsItemsMonthActivity activity;
    final Context context;
    private final int month;
    private final int year;
    /**
     * Count of empty cells before day 1, from 0 (month starts on Sunday) to 6 (month starts on
     * Saturday).
     */
    private final int blanks;
    private final int days;

    /** month is 1 to 12. */
    MonthAdapter(final EventsItemsMonthActivity activity, final Context context, final int month, final int year) {
        this.activity = activity;
        this.context = context;
        this.month = month;
        this.year = year;
        final Calendar first = Calendar.getInstance();
        // Clearing first zeroes every field, including the time of day, so the result is midnight
        // on day 1 rather than the current time.
        first.clear();
        first.set(year, month - 1, 1);
        // Calendar.SUNDAY is 1, so a month whose first day is a Wednesday (DAY_OF_WEEK 4) gets 3
        // blanks.
        blanks = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // The real length of this month and year, for example 29 for February in a leap year.
        days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The day at a position, or null for a blank cell. */
    private Date dateAt(final int position) {
        if (position < blanks) {
            return null;
        }
        final Calendar day = Calendar.getInstance();
        day.clear();
        // Day number is position minus blanks plus one: with 3 blanks, position 3 is day 1 and
        // position 33 is day 31.
        day.set(year, month - 1, position - blanks + 1);
        return day.getTime();
    }

    /** The position of a day given in EventsItemsMonthActivity.dateFormat's form, or null. */
    final Integer positionOf(final String dateText) {
        // Starts at blanks so dateAt never returns null here. It is a linear scan, and it returns
        // null when the text names no day of this month.
        for (int position = blanks; position < getCount(); position++) {
            if (EventsItemsMonthActivity.dateFormat.format(dateAt(position)).equals(dateText)) {
                return Integer.valueOf(position);
            }
        }
        return null;
    }

    /** Redraws the grid after the day at the position became the selected one, and lists its events. */
    final void refreshDay(final Integer position, final String dateText) {
        // The position is unboxed, so it must not be null; a found result of positionOf qualifies.
        activity.selectedDate = dateAt(position.intValue());
        // Redraws the cells so getView moves the highlight to the new selectedDate.
        notifyDataSetChanged();
        activity.scheduleRefresh();
    }

    public final int getCount() {
        // For example, 3 blanks plus 31 days gives 34 cells.
        return blanks + days;
    }

    public final Object getItem(final int position) {
        return dateAt(position);
    }

    public final long getItemId(final int position) {
        return position;
    }

    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        // A new cell is built on every call instead of reusing convertView, so a highlight or
        // click listener from a recycled cell never carries over to a different day.
        final TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        // A minimum height of 40 density-independent pixels, converted to pixels for this screen.
        cell.setMinHeight((int) (40 * context.getResources().getDisplayMetrics().density));
        final Date date = dateAt(position);
        if (date != null) {
            cell.setText(String.valueOf(position - blanks + 1));
            final String text = EventsItemsMonthActivity.dateFormat.format(date);
            // The dates are compared by their dateFormat text, so two Dates that format alike
            // count as the same day even if their millisecond values differ.
            if (activity.selectedDate != null && text.equals(EventsItemsMonthActivity.dateFormat.format(activity.selectedDate))) {
                cell.setBackgroundColor(Color.rgb(198, 40, 40));
                cell.setTextColor(Color.WHITE);
            }
            // Only day cells get a listener; blank cells cannot be tapped.
            cell.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {
                    activity.selectedDate = date;
                    notifyDataSetChanged();
                    EventsItemsMonthActivity.showEventsForDate(activity, date);
                }
            });
        }
        return cell;
    }
}
