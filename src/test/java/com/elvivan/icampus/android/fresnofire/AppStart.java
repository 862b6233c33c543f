/*
 * Prints what the dashboard launcher shows instead of asserting it. The feed server is started by
 * AppTest before the activity is built. The title comes first, then one line per page listing that
 * page's button labels separated by bars.
 */
package com.elvivan.icampus.android.fresnofire;

import android.widget.Button;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start (README): the feed server runs, the launcher starts under Robolectric, and what
 * its screen shows is printed: the title, then each page's buttons.
 */
public class AppStart extends AppTest {

    @Test
    public void start() {
        DashboardAlternativeActivity dashboard = Robolectric.buildActivity(DashboardAlternativeActivity.class).setup().get();
        System.out.println(dashboard.getTitle());
        for (int page = 0; page < dashboard.pages.size(); page++) {
            if (page > 0) {
                // Every page after the first is reached by one forward swipe from the page before,
                // so the pages print in order.
                swipe(dashboard.pagedView, true);
            }
            // After a swipe, the paged view holds the page just reached as child 0, so that child
            // is read as the current grid.
            GridView grid = (GridView) dashboard.pagedView.getChildAt(0);
            StringBuilder buttons = new StringBuilder("Page " + (page + 1) + ":");
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                buttons.append(i == 0 ? " " : " | ").append(((Button) grid.getAdapter().getView(i, null, grid)).getText());
            }
            System.out.println(buttons);
        }
    }
}
