/*
 * Listens on the library screen's TabHost so that switching tabs always clears the soft keyboard.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;

/**
 * Hides the soft keyboard whenever the library's tab changes.
 */
final class TabChangeListener implements TabHost.OnTabChangeListener {
    final LibraryActivity activity;

    TabChangeListener(final LibraryActivity libraryActivity) {
        this.activity = libraryActivity;
    }

    @Override
    public final void onTabChanged(final String tabId) {
        final InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getApplicationWindowToken gives the token of the window the TabHost sits in, and that is
        // the window whose keyboard is hidden.
        mgr.hideSoftInputFromWindow(activity.tabHost.getApplicationWindowToken(), 0);
    }
}
