/*
 * Shows one month as a calendar grid inside a parent tab activity of type EventsItemsActivity, and
 * lists the events of a chosen day below it. The month and year start from the parent's calendar,
 * and the previous and next arrows step them before showMonth rebuilds the grid adapter for the
 * new month. A broadcast receiver listens for the date-changed action while another tab is
 * showing. It then either refreshes one day cell or redraws the whole month, so the grid follows
 * the parent's date. showEventsForDate reads the day's events from EventsRepository and fills the
 * list.
 */
package com.elvivan.icampus.android.fresnofire;

import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.elvivan.icampus.android.shared.EventListItem;

import greendroid.widget.ItemAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EventsItemsMonthActivity extends ListActivity implements View.OnClickListener {
    /**
     * Formats a date as the day without a leading zero, the full month name and a four-digit year;
     * the receiver formats the parent's selected date with it before asking
     * MonthAdapter.positionOf for that day's grid position.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("d-MMMM-yyyy");
    Calendar calendar;
    /**
     * The month shown in the grid, 1-based (1 to 12), together with its year; onClick keeps these
     * in step with showMonth, and the receiver compares them with the parent's calendar.
     */
    int month, year;
    Date selectedDate;
    Boolean initialized;
    MonthAdapter adapter;
    private String dateText;
    private TextView monthText;
    private GridView calendarGrid;
    private GridView titleGrid;
    private ImageView prevButton;
    private ImageView nextButton;
    EventsRepository eventsRepository;
    private DateChangedReceiver dateChangedReceiver = null;
    // keeps the date change receiver from being registered twice
    private Boolean receiverRegistered = false;

    /**
     * Builds a fresh MonthAdapter for the given 1-based month and year, points the calendar at the
     * first of that month to render the header, and swaps the adapter into the grid. It does not
     * touch the month and year fields, so callers update those themselves.
     */
    final void showMonth(int month, int year) {
        adapter = new MonthAdapter(this, getApplicationContext(), month, year);
        // Calendar expects a 0-based month, so March (3) is stored as 2. The day is set to the
        // 1st, which every month has.
        calendar.set(year, month - 1, 1);
        monthText.setText(DateFormat.format("MMMM yyyy", calendar.getTime()));
        adapter.notifyDataSetChanged();
        calendarGrid.setAdapter(adapter);
    }

    // Selects the given day in the parent and lists that day's events
    static void showEventsForDate(EventsItemsMonthActivity activity, Date date) {
        ((EventsItemsActivity) activity.getParent()).setCalendarDate(date);
        ((EventsItemsActivity) activity.getParent()).setSelectedDate(date);
        // Bounds of the selected day, turned into text by DateUtil.format so the repository can
        // return the events between them.
        long dayStart = DateUtil.startOfDay(date.getTime());
        long dayEnd = DateUtil.endOfDay(date.getTime());
        String startText = DateUtil.format(dayStart, null);
        String endText = DateUtil.format(dayEnd, null);
        ArrayList events = (ArrayList) activity.eventsRepository.getEventsBetween(startText, endText);
        ItemAdapter itemAdapter = new ItemAdapter(activity);
        // Each event is wrapped in an EventListItem with its title, color, subtitle and details,
        // and the event itself is attached so onListItemClick can read its uid back from the list.
        for (EventItem event : (ArrayList<EventItem>) events) {
            String title = event.getTitle();
            String color = event.getColor();
            String subtitle = event.getSubtitle();
            String details = event.getDetails();
            EventListItem listItem = new EventListItem(title, color, subtitle, details);
            listItem.setEvent(event);
            itemAdapter.add(listItem);
        }
        activity.setListAdapter(itemAdapter);
    }

    /**
     * Posts an empty message to a new ScheduleRefreshHandler with a 10 ms delay, so the handler
     * runs after the current callback has returned rather than inside it.
     */
    final void scheduleRefresh() {
        Message msg = new Message();
        new ScheduleRefreshHandler(this).sendMessageDelayed(msg, 10);
    }

    /**
     * The cast requires this activity to be hosted by an EventsItemsActivity.
     */
    final Calendar getParentCalendar() {
        EventsItemsActivity parent = (EventsItemsActivity)getParent();
        return parent.getCalendar();
    }

    static Date getParentSelectedDate(EventsItemsMonthActivity activity) {
        return ((EventsItemsActivity) activity.getParent()).getSelectedDate();
    }

    @Override
    public void onClick(View v) {
        if (v == prevButton) {
            // Wraps across years: going back from month 1 gives month 12 of the previous year.
            if (month <= 1) {
                month = 12;
                year--;
            } else {
                month--;
            }
            showMonth(month, year);
        }

        if (v == nextButton) {
            // Going forward from month 12 gives month 1 of the next year; any other month just
            // steps by one.
            if (month > 11) {
                month = 1;
                year++;
            } else {
                month++;
            }
            showMonth(month, year);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.events_month);
        initialized = false;
        titleGrid = (GridView) findViewById(R.id.events_month_title_grid);
        titleGrid.setAdapter(new TitleGridAdapter(this, this));
        // calendar keeps the object returned by the parent's getCalendar, and later calls to
        // showMonth call set on that same object.
        this.calendar = getParentCalendar();
        // Adding 1 gives the 1-to-12 range that onClick and showMonth work in.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        this.selectedDate = calendar.getTime();
        dateText = dateFormat.format(this.calendar.getTime());
        calendarGrid = (GridView) findViewById(R.id.events_calendar);
        eventsRepository = new EventsRepository(this);
        adapter = new MonthAdapter(this, getApplicationContext(), month, year);
        adapter.notifyDataSetChanged();
        calendarGrid.setAdapter(adapter);
        prevButton = (ImageView)findViewById(R.id.sports_overflow_left_image);
        prevButton.setOnClickListener(this);
        monthText = (TextView)findViewById(R.id.events_current_month_text);
        monthText.setText(DateFormat.format("MMMM yyyy", calendar.getTime()));
        nextButton = (ImageView)findViewById(R.id.sports_overflow_right_image);
        nextButton.setOnClickListener(this);
        dateChangedReceiver = new DateChangedReceiver(this);
        if(!receiverRegistered) {
            registerReceiver(dateChangedReceiver, new IntentFilter("com.elvivan.icampus.android.fresnofire.events.DATE_CHANGED"));
            receiverRegistered = true;
        }
        // onStart also calls scheduleRefresh, so on a first launch two refresh messages are
        // queued, one from here and one from onStart.
        scheduleRefresh();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate and runs before super.onDestroy, so no further
        // broadcasts reach this activity once it is torn down.
        unregisterReceiver(dateChangedReceiver);
        super.onDestroy();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The adapter holds the EventListItem objects built in showEventsForDate; the attached
        // EventItem supplies the color, title and uid that EventDetailsActivity receives under the
        // EZA_ keys.
        EventListItem ae = (EventListItem)l.getAdapter().getItem(position);
        EventItem item = (EventItem)ae.getEvent();
        Intent intent = new Intent(this, EventDetailsActivity.class);
        intent.putExtra("EZA_COLOR", item.getColor());
        intent.putExtra("EZA_TITLE", item.getTitle());
        intent.putExtra("EZA_UID", item.getUid());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!receiverRegistered) {
            registerReceiver(dateChangedReceiver, new IntentFilter("com.elvivan.icampus.android.fresnofire.events.DATE_CHANGED"));
            receiverRegistered = true;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        scheduleRefresh();
    }

    /**
     * Holds the month activity it was created with and brings that activity's grid in line with
     * the parent's calendar when the date-changed broadcast arrives.
     */
    public static class DateChangedReceiver extends BroadcastReceiver {
        final EventsItemsMonthActivity monthActivity;

        protected DateChangedReceiver(EventsItemsMonthActivity monthactivity) {
            super();
            monthActivity = monthactivity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.elvivan.icampus.android.fresnofire.events.DATE_CHANGED")) {
                EventsItemsActivity tabActivity = (EventsItemsActivity)monthActivity.getParent();
                TabHost tabhost = tabActivity.getTabHost();

                // While the month tab is the one showing, the broadcast is ignored; the tag is
                // trimmed and lowercased first, so " Month" also matches.
                if(tabhost.getCurrentTabTag().trim().toLowerCase().equals("month")) {
                    return;
                }
                int currentMonth = monthActivity.getParentCalendar().get(Calendar.MONTH) + 1;
                int currentYear = monthActivity.getParentCalendar().get(Calendar.YEAR);
                // With the same month and year as the grid, only the cell of the parent's selected
                // date is refreshed, located by its dateFormat text; otherwise the whole month is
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
                    // showMonth takes the new values as arguments, so the fields can be set after
                    // it; calendar is then re-read from the parent and a refresh is queued as in
                    // onCreate.
                    monthActivity.showMonth(currentMonth, currentYear);
                    monthActivity.month = currentMonth;
                    monthActivity.year = currentYear;
                    monthActivity.calendar = monthActivity.getParentCalendar();
                    monthActivity.scheduleRefresh();
                }
            }
        }
    }
}
