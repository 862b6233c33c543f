/*
 * Writes the trimmed height element text onto the shared entry; height travels with copy and
 * counts in equality, although no getter exposes it.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

// Height Listener
final class HandbookHeightListener implements EndTextElementListener {
    final HandbookParser parser;
    private final HandbookEntry entry;

    HandbookHeightListener(final HandbookParser handbookParser, final HandbookEntry handbookEntry) {
        parser = handbookParser;
        entry = handbookEntry;
    }

    @Override
    public final void end(String body) {
        entry.setHeight(body);
    }
}
