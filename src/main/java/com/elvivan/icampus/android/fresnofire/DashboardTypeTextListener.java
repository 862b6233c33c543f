/*
 * Passes each type element's text, as read, to setType on the shared DashboardItem given at
 * construction.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

/**
 * Writes the type text into the shared item before the item's end listener copies it.
 */
final class DashboardTypeTextListener implements EndTextElementListener {
    final DashboardXmlParser parser;
    private final DashboardItem item;

    DashboardTypeTextListener(final DashboardXmlParser dashboardXmlParser, final DashboardItem dashboardItem) {
        parser = dashboardXmlParser;
        item = dashboardItem;
    }

    @Override
    public final void end(final String s) {
        // A later type element in the same item overwrites the earlier one.
        item.setType(s);
    }
}
