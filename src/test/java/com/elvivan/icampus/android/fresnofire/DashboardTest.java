/*
 * Tests the dashboard launcher: its pages of buttons and the page indicator, what each button
 * starts, push registration on first start only, the info screen's buttons, and how
 * DashboardLayout measures. tapEveryButton moves through the pages by swiping forward, taps each
 * button and collects the started intents in order. The expected table must therefore follow page
 * order and then button order.
 */
package com.elvivan.icampus.android.fresnofire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import feeds.FeedServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class DashboardTest extends AppTest {
    /**
     * Every screen the dashboard starts receives its title under this extra key.
     */
    private static final String GD_TITLE = "greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE";

    /** Every button of every page, tapped in turn: the intents they start. */
    private static List<Intent> tapEveryButton(DashboardAlternativeActivity dashboard, List<String> titles) {
        List<Intent> started = new ArrayList<Intent>();
        for (int page = 0; page < dashboard.pages.size(); page++) {
            if (page > 0) {
                swipe(dashboard.pagedView, true);
            }
            GridView grid = (GridView) dashboard.pagedView.getChildAt(0);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                Button button = (Button) grid.getAdapter().getView(i, null, grid);
                titles.add(button.getText().toString());
                button.performClick();
                // next removes the intent this click started, so each entry belongs to exactly one
                // button. A button that started nothing would add null.
                started.add(next(dashboard));
            }
        }
        return started;
    }

    @Test
    public void theLauncherShowsEveryItemOnPagesAndEachButtonOpensItsScreen() throws Exception {
        DashboardAlternativeActivity dashboard = Robolectric.buildActivity(DashboardAlternativeActivity.class).setup().get();
        TextView indicator = (TextView) dashboard.findViewById(R.id.dashboard_page_indicator);
        // The indicator text has one character per page for three pages. tapEveryButton ends on
        // the third page, and one backward swipe shows the second.
        assertEquals("\u25CF\u25CB\u25CB", indicator.getText().toString());
        List<String> titles = new ArrayList<String>();
        List<Intent> started = tapEveryButton(dashboard, titles);
        assertEquals("\u25CB\u25CB\u25CF", indicator.getText().toString());
        swipe(dashboard.pagedView, false);
        assertEquals("\u25CB\u25CF\u25CB", indicator.getText().toString());
        // Only the first 18 buttons open app screens and appear in the table. The 19th starts a
        // view intent, which is checked below.
        assertEquals(19, titles.size());
        Object[][] expected = {
            {"News", NewsCategoriesActivity.class, "News"},
            {"Recruiting", NewsItemsActivity.class, "Recruiting"},
            {"VicPD Stories", NewsItemsActivity.class, "VicPD Stories"},
            {"Videos", VideosCategoriesActivity.class, "Videos"},
            {"Photos", PhotoAlbumsActivity.class, "Photos"},
            {"Stations", StationsMapsActivity.class, "Stations"},
            {"Directory", DirectorySearchActivity.class, "Directory"},
            {"Events", EventsCategoriesActivity.class, "Events"},
            {"Athletics", AthleticsActivity.class, "Athletics"},
            {"Emergency", EmergencyActivity.class, "Emergency"},
            {"Library", LibraryActivity.class, "Library"},
            {"Submit a Tip", ReportCrimesActivity.class, "Submit a Tip"},
            {"Track Crime", CrimeMapsActivity.class, "Track Crime"},
            {"Alerts", NotificationsActivity.class, "Alerts"},
            {"First Aid Kit", EmergencyHandbookActivity.class, "First Aid Kit"},
            {"Safety Tips", EmergencyHandbookActivity.class, "Safety Tips"},
            {"FFD Internal", FFDInternalListActivity.class, "FFD Internal"},
            {"Scanner", ScannerListActivity.class, "Scanner"}};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], titles.get(i));
            assertEquals(((Class) expected[i][1]).getName(), started.get(i).getComponent().getClassName());
            assertEquals(expected[i][2], started.get(i).getStringExtra(GD_TITLE));
        }
        // Index 2 (VicPD Stories) passes a category id, and index 15 (Safety Tips) passes a
        // handbook file name to the activity it shares with First Aid Kit.
        assertEquals("346", started.get(2).getStringExtra("categoryID"));
        assertEquals("safety_tips", started.get(15).getStringExtra("EZA_FILENAME"));
        assertEquals(Intent.ACTION_VIEW, started.get(18).getAction());
        assertEquals("http://localhost:8089/", started.get(18).getDataString());
    }

    @Test
    public void theFirstStartRegistersForPushesAndTheSecondDoesNot() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The received count is taken before setup so that the registration post can be spotted
        // when it arrives.
        int before = FeedServer.received.size();
        Robolectric.buildActivity(DashboardAlternativeActivity.class).setup();
        waitFor(() -> FeedServer.received.size() > before);
        // The id is kept in the "fresnofire" preferences under registration_id. It is 36
        // characters long and equals the registrationId that was posted.
        String id = app.getSharedPreferences("fresnofire", Context.MODE_PRIVATE).getString("registration_id", "");
        assertEquals(36, id.length());
        assertEquals(id, FeedServer.received.get(before).get("registrationId"));

        // The second start reads the saved id into registrationId. After 200 ms the server still
        // holds only the one post, so registration is not sent again.
        DashboardAlternativeActivity again = Robolectric.buildActivity(DashboardAlternativeActivity.class).setup().get();
        assertEquals(id, again.registrationId);
        Thread.sleep(200);
        assertEquals(before + 1, FeedServer.received.size());
    }

    @Test
    public void theInfoItemOpensInfoWhoseButtonsStartTheirIntents() {
        DashboardAlternativeActivity dashboard = Robolectric.buildActivity(DashboardAlternativeActivity.class).setup().get();
        // The action bar's info item starts InfoActivity, which is then built from that same
        // intent.
        dashboard.findViewById(R.id.action_bar_info).performClick();
        Intent info = next(dashboard);
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        InfoActivity about = Robolectric.buildActivity(InfoActivity.class, info).setup().get();
        about.findViewById(R.id.eza_info_feedback).performClick();
        // Feedback and share each start a chooser that wraps the real intent in EXTRA_INTENT. The
        // "more" button starts a plain view intent instead.
        Intent mail = next(about).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@localhost", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        about.findViewById(R.id.eza_info_share).performClick();
        assertTrue(next(about).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).startsWith("Fresno Fire"));
        about.findViewById(R.id.eza_info_more).performClick();
        assertEquals("http://localhost:8089/about", next(about).getDataString());
    }

    @Test
    public void dashboardLayoutPlacesVisibleChildrenInEqualCellsAndSkipsGoneOnes() {
        Context app = RuntimeEnvironment.getApplication();
        // Five 100 by 100 children are placed in a 480 by 800 space with child 1 set GONE, so four
        // children share the cells.
        DashboardLayout layout = new DashboardLayout(app, null);
        for (int i = 0; i < 5; i++) {
            View child = new View(app);
            child.setMinimumWidth(100);
            child.setMinimumHeight(100);
            layout.addView(child);
        }
        layout.getChildAt(1).setVisibility(View.GONE);
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(30, 0, 510, 800);
        View first = layout.getChildAt(0);
        View second = layout.getChildAt(2);
        View fourth = layout.getChildAt(4);
        assertEquals(first.getWidth(), second.getWidth());
        assertEquals(first.getWidth(), layout.getChildAt(3).getWidth());
        assertEquals(first.getHeight(), fourth.getHeight());
        assertEquals(first.getTop(), second.getTop());
        // The gap between child 0 and child 2 equals the gap before child 3, so the cells are
        // evenly spaced in a row.
        assertEquals(second.getRight() + (second.getLeft() - first.getRight()), layout.getChildAt(3).getLeft());
        // Child 4 starts a second row at the same left edge as child 0, so the four visible
        // children fill three columns.
        assertTrue(fourth.getTop() > first.getBottom());
        assertEquals(first.getLeft(), fourth.getLeft());
        // The gone child takes no cell and is never given a width.
        assertEquals(0, layout.getChildAt(1).getWidth());
    }
}
