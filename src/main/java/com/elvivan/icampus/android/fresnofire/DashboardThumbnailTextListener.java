/*
 * Passes each thumbnail element's text, as read, to setThumbnailResource on the shared
 * DashboardItem given at construction.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

/**
 * Writes the thumbnail text into the shared item before the item's end listener copies it.
 */
final class DashboardThumbnailTextListener implements EndTextElementListener {
    final DashboardXmlParser parser;
    private final DashboardItem item;

    DashboardThumbnailTextListener(final DashboardXmlParser dashboardXmlParser, final DashboardItem dashboardItem) {
        parser = dashboardXmlParser;
        item = dashboardItem;
    }

    @Override
    public final void end(final String s) {
        // A later thumbnail element in the same item overwrites the earlier one.
        item.setThumbnailResource(s);
    }
}
