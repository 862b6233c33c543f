/*
 * Drives the tabbed library screen. The search tab sends the typed text to the catalogue as a web
 * address. Switching to the information tab hides the soft keyboard and shows the library's HTML
 * page.
 */
package com.elvivan.icampus.android.fresnofire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.elvivan.icampus.android.shared.SearchBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowInputMethodManager;

public class LibraryTest extends AppTest {

    @Test
    public void searchOpensTheCatalogueAndInformationShowsThePageAndTabsHideTheKeyboard() {
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class,
                open(LibraryActivity.class, "Library")).setup().get();
        LibrarySearchActivity search = (LibrarySearchActivity) library.getCurrentActivity();
        SearchBar bar = (SearchBar) search.findViewById(R.id.testSearchBar);
        ((EditText) bar.getChildAt(0)).setText(" fire safety ");
        bar.getChildAt(1).performClick();
        Intent view = next(search);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The padding is trimmed and the inner space form-encoded as +, so " fire safety " becomes
        // q=fire+safety.
        assertEquals("http://localhost:8089/library/search?q=fire+safety", view.getDataString());

        InputMethodManager input = (InputMethodManager) library.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown on purpose first, so its later hiding can only come from the tab
        // switch.
        input.showSoftInput(bar.getChildAt(0), 0);
        ShadowInputMethodManager keyboard = shadowOf(input);
        assertTrue(keyboard.isSoftInputVisible());
        library.tabHost.setCurrentTab(1);
        // Idled before checking, so any task the tab change queued has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(keyboard.isSoftInputVisible());
        LibraryInformationActivity info = (LibraryInformationActivity) library.getCurrentActivity();
        // The information tab's page is read from its loadDataWithBaseURL call.
        String html = shadowOf((WebView) info.findViewById(R.id.eza_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Monday to Friday") && html.contains("555-0150"));
    }
}
