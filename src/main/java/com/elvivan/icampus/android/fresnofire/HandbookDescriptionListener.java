/*
 * Stores the trimmed text of an item's description element on the shared handbook entry that the
 * parser reuses across items and copies at the end of each item.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

// Description Listener
final class HandbookDescriptionListener implements EndTextElementListener {
    final HandbookParser parser;
    private final HandbookEntry entry;

    HandbookDescriptionListener(final HandbookParser handbookParser, final HandbookEntry handbookEntry) {
        parser = handbookParser;
        entry = handbookEntry;
    }

    @Override
    public final void end(String body) {
        entry.setDescription(body);
    }
}
