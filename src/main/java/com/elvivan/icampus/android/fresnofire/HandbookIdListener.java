/*
 * Sets the shared handbook entry's id from the id element's text, trimmed, before the item's end
 * listener stores a copy in the result list.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

// Id listener
final class HandbookIdListener implements EndTextElementListener {
    final HandbookParser parser;
    private final HandbookEntry entry;

    HandbookIdListener(final HandbookParser handbookParser, final HandbookEntry handbookEntry) {
        parser = handbookParser;
        entry = handbookEntry;
    }

    @Override
    public final void end(String body) {
        entry.setId(body);
    }
}
