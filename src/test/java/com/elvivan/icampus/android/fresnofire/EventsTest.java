/*
 * Exercises the events screens under Robolectric. The categories open a category's tabbed day and
 * month views, which follow each other's selected date, and a search groups its matches by day and
 * opens their details. The community() helper enters the first category and waits until its
 * repository holds four events from 2026 to 2028. It then pins the calendar and the selected date
 * to December 12, 2026, so the expected rows never depend on today. The looper is idled after
 * steps whose updates are queued.
 */
package com.elvivan.icampus.android.fresnofire;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvivan.icampus.android.shared.SearchBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Date;

public class EventsTest extends AppTest {
    private static final Date DECEMBER_12 = DateUtil.parse("2026-12-12 12:00:00");

    /**
     * idleFor advances the paused main looper's clock by one second and runs every task that falls
     * due in it, so delayed updates run too, not only those already due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static EventsItemsActivity community() throws Exception {
        EventsCategoriesActivity categories = Robolectric.buildActivity(EventsCategoriesActivity.class,
                open(EventsCategoriesActivity.class, "Events")).setup().get();
        ListView list = list(categories);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("Training", row(list, 1));
        tap(list, 0);
        Intent category = next(categories);
        // Row 0, not the asserted row 1, is tapped, and it must carry category ID 10, whose events
        // the tests count.
        assertEquals("10", category.getStringExtra("categoryID"));
        EventsItemsActivity events = Robolectric.buildActivity(EventsItemsActivity.class, category).setup().get();
        // Polls until the events are stored, so the dates set next apply to loaded data.
        waitFor(() -> events.eventsRepository.getEventsBetween("2026", "2028").size() == 4);
        events.setCalendarDate(DECEMBER_12);
        events.setSelectedDate(DECEMBER_12);
        idle();
        return events;
    }

    @Test
    public void theDayTabListsTheSelectedDaysEventsAndMovesDayByDay() throws Exception {
        EventsItemsActivity events = community();
        EventsDayActivity day = (EventsDayActivity) events.getCurrentActivity();
        assertEquals(2, list(day).getAdapter().getCount());
        assertEquals("Toy Drive", row(list(day), 1));
        // The right arrow moves the day tab one day on, from Saturday the 12th to Sunday the 13th,
        // which has no events.
        day.findViewById(R.id.sports_overflow_right_image).performClick();
        idle();
        assertEquals(0, list(day).getAdapter().getCount());
        assertEquals("Sunday, December 13, 2026",
                ((TextView) day.findViewById(R.id.events_current_month_text)).getText().toString());
    }

    @Test
    public void theMonthTabPagesMonthsListsATappedDayAndFollowsTheDayTab() throws Exception {
        EventsItemsActivity events = community();
        events.getTabHost().setCurrentTab(1);
        idle();
        EventsItemsMonthActivity month = (EventsItemsMonthActivity) events.getCurrentActivity();
        TextView title = (TextView) month.findViewById(R.id.events_current_month_text);
        assertEquals("December 2026", title.getText().toString());
        month.findViewById(R.id.sports_overflow_right_image).performClick();
        assertEquals("January 2027", title.getText().toString());
        month.findViewById(R.id.sports_overflow_left_image).performClick();
        assertEquals("December 2026", title.getText().toString());

        GridView grid = (GridView) month.findViewById(R.id.events_calendar);
        // positionOf takes a key in the same day-month-year form that dateFormat gives and returns
        // the grid cell for that day.
        int nineteenth = month.adapter.positionOf("19-December-2026");
        assertEquals("19", ((TextView) grid.getAdapter().getView(nineteenth, null, grid)).getText().toString());
        grid.getAdapter().getView(nineteenth, null, grid).performClick();
        idle();
        assertEquals(1, list(month).getAdapter().getCount());
        assertEquals("Holiday Parade", row(list(month), 0));

        events.getTabHost().setCurrentTab(0);
        // The day tab steps right from the 19th tapped in the month tab, and the month tab then
        // holds the 20th, so each tab follows the other's selection.
        events.getCurrentActivity().findViewById(R.id.sports_overflow_right_image).performClick();
        idle();
        assertEquals("20-December-2026", EventsItemsMonthActivity.dateFormat.format(month.selectedDate));
        assertEquals(0, list(month).getAdapter().getCount());
        // No task is left queued after the idle, so the two tabs do not keep setting each other's
        // date in a loop.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        events.getTabHost().setCurrentTab(1);
        // Selecting the 31st before paging checks that two month steps from December show February
        // 2027, not a later month that day 31 could overflow into.
        grid.getAdapter().getView(month.adapter.positionOf("31-December-2026"), null, grid).performClick();
        month.findViewById(R.id.sports_overflow_right_image).performClick();
        month.findViewById(R.id.sports_overflow_right_image).performClick();
        assertEquals("February 2027", title.getText().toString());
    }

    @Test
    public void aSearchGroupsTheMatchesByDayAndATapOpensTheirDetails() throws Exception {
        Intent intent = open(EventsSearchActivity.class, "station").putExtra("EZA_SEARCH_STRING", " station ");
        EventsSearchActivity search = Robolectric.buildActivity(EventsSearchActivity.class, intent).setup().get();
        ListView list = list(search);
        waitFor(() -> list.getAdapter() != null);
        // Four rows: two day headers, each followed by its one matching event, so rows 0 and 2 are
        // headers and row 3 is an event.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Saturday, December 12, 2026", row(list, 0));
        assertEquals("Thursday, January 14, 2027", row(list, 2));
        tap(list, 3);
        Intent details = next(search);
        assertEquals("e6", details.getStringExtra("EZA_UID"));

        EventDetailsActivity page = Robolectric.buildActivity(EventDetailsActivity.class, details).setup().get();
        TextView text = (TextView) page.findViewById(R.id.eza_text);
        waitFor(() -> text.getText().length() > 0);
        assertEquals("2027-01-14 18:00:00 to 2027-01-14 19:00:00\nStation 9\n\nLearn hands-only CPR in one hour.",
                text.getText().toString());
    }

    @Test
    public void searchFromTheCategoriesOpensTheSearchScreen() throws Exception {
        EventsCategoriesActivity categories = Robolectric.buildActivity(EventsCategoriesActivity.class,
                open(EventsCategoriesActivity.class, "Events")).setup().get();
        SearchBar bar = (SearchBar) categories.findViewById(R.id.testSearchBar);
        ((EditText) bar.getChildAt(0)).setText("drill");
        bar.getChildAt(1).performClick();
        assertEquals("drill", next(categories).getStringExtra("EZA_SEARCH_STRING"));
    }
}
