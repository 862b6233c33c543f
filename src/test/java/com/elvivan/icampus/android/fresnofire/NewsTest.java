/*
 * Walks the news and video screens. A category row passes its ID and title to the stories list, a
 * story opens its link with ACTION_VIEW, and a video row opens its file. Both lists fill after a
 * load, so each test waits for the adapter before reading rows.
 */
package com.elvivan.icampus.android.fresnofire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewsTest extends AppTest {

    @Test
    public void categoriesOpenTheirStoriesAndAStoryOpensItsLink() throws Exception {
        NewsCategoriesActivity categories = Robolectric.buildActivity(NewsCategoriesActivity.class,
                open(NewsCategoriesActivity.class, "News")).setup().get();
        ListView list = list(categories);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Recruiting", row(list, 1));
        tap(list, 0);
        Intent category = next(categories);
        assertEquals("340", category.getStringExtra("categoryID"));
        // Row 0's name, Department News, goes in the action-bar title extra alongside ID 340.
        assertEquals("Department News", category.getStringExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE"));

        NewsItemsActivity items = Robolectric.buildActivity(NewsItemsActivity.class, category).setup().get();
        ListView stories = list(items);
        waitFor(() -> stories.getAdapter() != null);
        assertEquals(2, stories.getAdapter().getCount());
        assertEquals("Winter heating safety", row(stories, 1));
        tap(stories, 1);
        Intent link = next(items);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://localhost:8089/stories/heating-safety", link.getDataString());
    }

    @Test
    public void videosAreListedUnderTheirCategoriesAndATapOpensTheVideo() throws Exception {
        VideosCategoriesActivity videos = Robolectric.buildActivity(VideosCategoriesActivity.class,
                open(VideosCategoriesActivity.class, "Videos")).setup().get();
        ListView list = list(videos);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Training", row(list, 0));
        assertEquals("Fire Safety", row(list, 3));
        // Row 3 is not enabled, so Fire Safety is a heading among the rows and not a video; row 4
        // after it opens a video.
        assertFalse(list.getAdapter().isEnabled(3));
        tap(list, 4);
        assertEquals("http://localhost:8089/videos/smoke-alarm.mp4", next(videos).getDataString());
    }
}
