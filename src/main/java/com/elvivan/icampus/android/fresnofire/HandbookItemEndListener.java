/*
 * When an item element closes, appends a copy of the shared entry to the parser's list; storing
 * the shared object itself would leave every slot pointing at the last item's values.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndElementListener;

import java.util.ArrayList;

final class HandbookItemEndListener implements EndElementListener {
    final HandbookParser parser;
    private final ArrayList items;
    private final HandbookEntry entry;

    HandbookItemEndListener(final HandbookParser handbookParser, final ArrayList list, final HandbookEntry handbookEntry) {
        parser = handbookParser;
        items = list;
        entry = handbookEntry;
    }

    @Override
    public final void end() {
        items.add(entry.copy());
    }
}
