/*
 * Tests the athletics screens against the feed server: the sports list and its paged sport
 * buttons, the team screen's three tabs, screens started without a sport code, and ScheduleItem
 * equality. Each UI test builds the activity from an intent like the dashboard's. It then waits
 * for the adapter to appear once the feed has loaded, and checks the rows and the intents that
 * taps start.
 */
package com.elvivan.icampus.android.fresnofire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import greendroid.widget.PagedView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AthleticsTest extends AppTest {

    @Test
    public void sportsListAndPagesShowTheFeedsSportsAndATapOpensTheTeam() throws Exception {
        AthleticsActivity sports = Robolectric.buildActivity(AthleticsActivity.class,
                open(AthleticsActivity.class, "Athletics")).setup().get();
        ListView list = list(sports);
        // The list gets its adapter only after the feed arrives, so a null adapter means the list
        // is still loading.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Volleyball", row(list, 2));

        PagedView pages = (PagedView) sports.findViewById(R.id.athletics_paged_view);
        // The first page holds three sport buttons, so four sports spread over two pages, and the
        // second page starts with Soccer.
        ViewGroup page = (ViewGroup) pages.getChildAt(0);
        assertEquals(3, page.getChildCount());
        assertEquals("Basketball", ((TextView) page.getChildAt(0)).getText().toString());
        // On the first page only the right arrow shows. After one forward swipe, on the last page,
        // only the left arrow shows.
        assertEquals(View.INVISIBLE, sports.leftArrow.getVisibility());
        assertEquals(View.VISIBLE, sports.rightArrow.getVisibility());
        swipe(pages, true);
        assertEquals("Soccer", ((TextView) ((ViewGroup) pages.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, sports.leftArrow.getVisibility());
        assertEquals(View.INVISIBLE, sports.rightArrow.getVisibility());

        // Row 3 is the last of the four sports. Its intent carries both the display name and a
        // lowercase code.
        tap(list, 3);
        Intent team = next(sports);
        assertEquals(AthleticsTeamActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("Soccer", team.getStringExtra("SPORT_NAME"));
        assertEquals("soccer", team.getStringExtra("SPORT_CODE"));
    }

    @Test
    public void eachTeamTabListsThatSportsNewsScheduleOrPlayers() throws Exception {
        Intent intent = open(AthleticsTeamActivity.class, "Info")
                .putExtra("SPORT_NAME", "Softball").putExtra("SPORT_CODE", "sball");
        AthleticsTeamActivity team = Robolectric.buildActivity(AthleticsTeamActivity.class, intent).setup().get();
        // The title comes from SPORT_NAME, not from the "Info" title extra passed by open.
        assertEquals("Softball", team.getTitle());
        String[][] expected = {
            {"Softball team opens its season", "2026-02-10 \u00b7 Public Information Office"},
            {"Visalia Fire", "2026-02-15 6:00 PM \u00b7 W 11-8 \u00b7 Fresno \u00b7 Valley League"},
            {"Omar Chen", "5-11, 170 \u00b7 Fire Science \u00b7 Engineer"}};
        // Each tab is a child activity of the LocalActivityManager. Idling after a switch lets
        // that child be created before it is read.
        for (int tab = 0; tab < 3; tab++) {
            team.getTabHost().setCurrentTab(tab);
            shadowOf(Looper.getMainLooper()).idle();
            Activity child = team.getLocalActivityManager().getCurrentActivity();
            ListView list = list(child);
            waitFor(() -> list.getAdapter() != null);
            int last = list.getAdapter().getCount() - 1;
            // For news and players the last row is checked, and for the schedule (tab 1) the
            // first. Each row holds text1 and text2, and text2 joins several fields with a
            // separator.
            View row = list.getAdapter().getView(tab == 1 ? 0 : last, null, list);
            assertEquals(expected[tab][0], ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
            assertEquals(expected[tab][1], ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        }
        team.getTabHost().setCurrentTab(0);
        ListView news = list(team.getLocalActivityManager().getCurrentActivity());
        // Tapping the first news story starts a view intent whose link contains the sport code
        // passed in SPORT_CODE.
        tap(news, 0);
        Intent link = next(team.getLocalActivityManager().getCurrentActivity());
        assertEquals("http://localhost:8089/stories/sball-season", link.getDataString());
    }

    @Test
    public void withoutASportCodeTheNewsTabKeepsLoadingAndTheScheduleTabIsEmpty() throws Exception {
        AthleticsNewsActivity news = Robolectric.buildActivity(AthleticsNewsActivity.class).setup().get();
        // The sleep and idle give any load time to post back. The adapter stays null and the
        // loading layout stays visible, so without a code the news tab never finishes.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(list(news).getAdapter());
        assertEquals(View.VISIBLE, news.findViewById(R.id.directory_loading_layout).getVisibility());

        AthleticsScheduleActivity schedule = Robolectric.buildActivity(AthleticsScheduleActivity.class).setup().get();
        // The schedule tab sets an empty adapter straight away and hides its loading layout.
        assertEquals(0, list(schedule).getAdapter().getCount());
        assertEquals(View.GONE, schedule.findViewById(R.id.directory_loading_layout).getVisibility());
    }

    @Test
    public void scheduleItemsAreEqualOnlyWithTheSameFields() {
        // Two fresh items compare equal with no fields set. A different title or a venue set on
        // only one side makes them unequal. Once every set field matches, the items are equal and
        // their hash codes agree.
        ScheduleItem home = new ScheduleItem();
        ScheduleItem away = new ScheduleItem();
        assertEquals(home, away);
        home.setStartDate("2026-02-15");
        away.setStartDate("2026-02-15");
        home.setTitle("Visalia Fire");
        away.setTitle("Clovis Fire");
        assertNotEquals(home, away);
        away.setTitle("Visalia Fire");
        away.setVenue("Fresno");
        assertNotEquals(home, away);
        home.setVenue("Fresno");
        assertEquals(home.hashCode(), away.hashCode());
        assertEquals(home, away);
    }
}
