/*
 * Checks the handbook and FFD internal screens, whose lists are filled by the time setup()
 * returns, so no test waits for an adapter. A handbook shows the file named in the EZA_FILENAME
 * extra and opens a tapped entry's HTML in a details page. The FFD internal rows open web
 * addresses with ACTION_VIEW.
 */
package com.elvivan.icampus.android.fresnofire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** First aid kit, safety tips and FFD internal: lists that need no network. */
public class HandbookAndInternalTest extends AppTest {

    private static Intent handbook(String title, String file) {
        // Pairs the title intent from open() with the handbook's file name in EZA_FILENAME.
        return open(EmergencyHandbookActivity.class, title).putExtra("EZA_FILENAME", file);
    }

    @Test
    public void handbooksListTheirEntriesAndATapShowsTheEntrysHtml() {
        EmergencyHandbookActivity tips = Robolectric.buildActivity(EmergencyHandbookActivity.class,
                handbook("Safety Tips", "safety_tips")).setup().get();
        assertEquals("Safety Tips", tips.getTitle());
        assertEquals(3, list(tips).getAdapter().getCount());
        assertEquals("Escape Plan", row(list(tips), 1));

        EmergencyHandbookActivity kit = Robolectric.buildActivity(EmergencyHandbookActivity.class,
                handbook("First Aid Kit", "first_aid_toolkit")).setup().get();
        assertEquals("Burns", row(list(kit), 1));
        tap(list(kit), 1);
        Intent details = next(kit);
        assertEquals(EmergencyHandbookDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Burns", details.getStringExtra("EZA_TITLE"));

        EmergencyHandbookDetailsActivity page = Robolectric.buildActivity(
                EmergencyHandbookDetailsActivity.class, details).setup().get();
        // The page loads its HTML with loadDataWithBaseURL, so the shadow's record of that call
        // holds the markup; the entry's title leads as an h3 heading.
        String html = shadowOf((WebView) page.findViewById(R.id.eza_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.startsWith("<h3>Burns</h3>") && html.contains("cool running water"));
        assertEquals("Burns", page.getTitle());
    }

    @Test
    public void withNoExtrasTheFirstAidKitIsShown() {
        // Built with no intent extras, so neither a title nor a file is given, and the first aid
        // kit's four entries appear.
        EmergencyHandbookActivity kit = Robolectric.buildActivity(EmergencyHandbookActivity.class).setup().get();
        assertEquals(4, list(kit).getAdapter().getCount());
        assertEquals("Bleeding", row(list(kit), 0));
    }

    @Test
    public void ffdInternalRowsOpenTheirPages() {
        FFDInternalListActivity activity = Robolectric.buildActivity(FFDInternalListActivity.class,
                open(FFDInternalListActivity.class, "FFD Internal")).setup().get();
        ListView list = list(activity);
        assertEquals(3, list.getAdapter().getCount());
        String[] hosts = {"app.targetsolutions.com", "www.telestaff.net", "www.co.fresno.ca.us"};
        // Each row's intent is checked by host only, in row order, so reordering the list or its
        // links fails here.
        for (int position = 0; position < 3; position++) {
            tap(list, position);
            Intent view = next(activity);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(hosts[position], view.getData().getHost());
        }
        assertEquals("County BLS Protocols", row(list, 2));
    }
}
