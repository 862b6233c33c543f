package com.elvivan.icampus.android.fresnofire;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import java.util.Calendar;

/**
 * Keeps the month grid in step with the parent after a DATE_CHANGED broadcast.
 */
public class EventsItemsMonthActivity$MyListener extends BroadcastReceiver {
    final EventsItemsMonthActivity monthActivity;

    protected EventsItemsMonthActivity$MyListener(EventsItemsMonthActivity monthactivity) {
        super();
        monthActivity = monthactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("com.elvivan.icampus.android.fresnofire.events.DATE_CHANGED")) {
            EventsItemsActivity tabActivity = (EventsItemsActivity)monthActivity.getParent();
            TabHost tabhost = tabActivity.getTabHost();

            // Nothing is done while the month tab itself is showing.
            if(tabhost.getCurrentTabTag().trim().toLowerCase().equals("month")) {
                return;
            }
            int currentMonth = monthActivity.getParentCalendar().get(Calendar.MONTH) + 1;
            int currentYear = monthActivity.getParentCalendar().get(Calendar.YEAR);
            // For the same month only the changed day is redrawn. Otherwise the whole grid is
            // rebuilt.
            if(currentMonth == monthActivity.month && currentYear == monthActivity.year) {
                String changedDate = EventsItemsMonthActivity.dateFormat.format(EventsItemsMonthActivity.getParentSelectedDate(monthActivity));
                Integer pos = monthActivity.adapter.positionOf(changedDate);
                // A null position means the date is not in the grid. Negative positions and
                // positions past the end are also skipped.
                if(pos == null || pos.intValue() < 0 || pos.intValue() >= monthActivity.adapter.getCount()) {
                    return;
                }
                monthActivity.adapter.refreshDay(pos, changedDate);
            } else {
                System.out.println("we are here w/ current Month and Year: " + currentMonth + " ," + currentYear);
                monthActivity.showMonth(currentMonth, currentYear);
                // month and year are updated after showMonth so the prev and next buttons continue
                // from the new month.
                monthActivity.month = currentMonth;
                monthActivity.year = currentYear;
                monthActivity.calendar = monthActivity.getParentCalendar();
                monthActivity.scheduleRefresh();
            }
        }
    }
}
