/*
 * At each end event, appends item.copy() to the list it was built with, so every entry is a
 * distinct object even though one DashboardItem takes all the text.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndElementListener;

import java.util.ArrayList;

/**
 * At each closing item tag, adds a copy of the shared item, because the next item overwrites that
 * same instance.
 */
final class DashboardItemEndListener implements EndElementListener {
    final DashboardXmlParser parser;
    private final ArrayList items;
    private final DashboardItem item;

    DashboardItemEndListener(final DashboardXmlParser dashboardXmlParser, final ArrayList list, final DashboardItem dashboardItem) {
        parser = dashboardXmlParser;
        items = list;
        item = dashboardItem;
    }

    @Override
    public final void end() {
        items.add(item.copy());
    }
}
