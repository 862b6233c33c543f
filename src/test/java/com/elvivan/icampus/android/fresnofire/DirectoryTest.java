/*
 * Tests the directory search and the person details screen against the feed server. A search is
 * typed into the SearchBar's text field (child 0) and run with its button (child 1). Results come
 * back as a sectioned list, where letter header rows come before the people filed under them and
 * take no taps.
 */
package com.elvivan.icampus.android.fresnofire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.elvivan.icampus.android.shared.SearchBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class DirectoryTest extends AppTest {

    @Test
    public void aSearchListsThePeopleUnderTheirSortKeysAndATapOpensTheirDetails() throws Exception {
        ActivityController<DirectorySearchActivity> screen = Robolectric.buildActivity(DirectorySearchActivity.class,
                open(DirectorySearchActivity.class, "Directory")).setup();
        DirectorySearchActivity search = screen.get();
        SearchBar bar = (SearchBar) search.findViewById(R.id.testSearchBar);
        ((EditText) bar.getChildAt(0)).setText(" operations ");
        bar.getChildAt(1).performClick();
        ListView list = list(search);
        waitFor(() -> list.getAdapter() != null);
        // Header rows count toward getCount, so one header and two people make three rows.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("A", row(list, 0));
        assertEquals("Anna Alvarez", row(list, 1));
        assertEquals("Ben Avila", row(list, 2));

        ((EditText) bar.getChildAt(0)).setText("fire");
        bar.getChildAt(1).performClick();
        // The adapter is already set from the first search, so the wait is on the new count of 7
        // rather than on a non-null adapter.
        waitFor(() -> list.getAdapter().getCount() == 7);
        assertEquals("B", row(list, 3));
        assertEquals("C", row(list, 5));
        // Row 5 is a header and is disabled, so tap would ignore it. Row 4 is a person and opens
        // their details.
        assertFalse(list.getAdapter().isEnabled(5));
        tap(list, 4);
        Intent details = next(search);
        assertEquals(DirectoryDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("p102", details.getStringExtra("EZA_PERSON_UID"));
        assertEquals("Carla Brooks", details.getStringExtra("person_fullname"));
        // A rotation shows the same rows, with no new search.
        assertEquals(7, list(screen.recreate().get()).getAdapter().getCount());
    }

    @Test
    public void detailsListOnlyThePersonsFieldsAndPhoneAndEmailRowsAct() throws Exception {
        Intent intent = open(DirectoryDetailsActivity.class, "Info")
                .putExtra("person_fullname", "Carla Brooks").putExtra("EZA_PERSON_UID", "p102");
        DirectoryDetailsActivity details = Robolectric.buildActivity(DirectoryDetailsActivity.class, intent).setup().get();
        ListView list = list(details);
        waitFor(() -> list.getAdapter() != null);
        // Only the fields the person has are listed: four rows here. The first row is disabled.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Fire Marshal", row(list, 0));
        assertEquals("555-0120", row(list, 3));

        assertFalse(list.getAdapter().isEnabled(0));
        // The phone row starts a dial intent with a tel: URI. The email row starts a chooser that
        // wraps a mail intent.
        tap(list, 3);
        Intent dial = next(details);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0120", dial.getDataString());
        tap(list, 2);
        Intent chooser = next(details);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("carla.brooks@fire.localhost", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
