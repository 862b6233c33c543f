/*
 * Acts purely as a trigger: whenever any message reaches it, the month tab rebuilds its event
 * list.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Handler;
import android.os.Message;

/**
 * Lists the parent's selected day in the month tab again.
 */
final class ScheduleRefreshHandler extends Handler {
    final EventsItemsMonthActivity activity;

    ScheduleRefreshHandler(final EventsItemsMonthActivity eventsItemsMonthActivity) {
        this.activity = eventsItemsMonthActivity;
    }

    @Override
    public final void handleMessage(final Message message) {
        // The message's what and obj are ignored, and the date is read from the parent when the
        // message is handled.
        EventsItemsMonthActivity.showEventsForDate(activity, EventsItemsMonthActivity.getParentSelectedDate(activity));
    }
}
