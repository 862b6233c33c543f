/*
 * Passes each url element's text, as read, to setUrl on the shared DashboardItem given at
 * construction.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

/**
 * Writes the url text into the shared item before the item's end listener copies it.
 */
final class DashboardUrlTextListener implements EndTextElementListener {
    final DashboardXmlParser parser;
    private final DashboardItem item;

    DashboardUrlTextListener(final DashboardXmlParser dashboardXmlParser, final DashboardItem dashboardItem) {
        parser = dashboardXmlParser;
        item = dashboardItem;
    }

    @Override
    public final void end(final String s) {
        // A later url element in the same item overwrites the earlier one.
        item.setUrl(s);
    }
}
