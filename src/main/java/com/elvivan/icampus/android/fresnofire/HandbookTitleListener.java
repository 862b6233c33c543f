/*
 * Stores the trimmed text of an item's title element on the shared entry; that title is what
 * entries sort by, in descending order.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

final class HandbookTitleListener implements EndTextElementListener {
    final HandbookParser parser;
    private final HandbookEntry entry;

    HandbookTitleListener(final HandbookParser handbookParser, final HandbookEntry handbookEntry) {
        parser = handbookParser;
        entry = handbookEntry;
    }

    @Override
    public final void end(final String s) {
        entry.setTitle(s);
    }
}
