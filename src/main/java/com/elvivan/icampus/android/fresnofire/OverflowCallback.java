/*
 * Handles the sports feed response: AthleticsSportsParser gives the sports, which are cut into
 * consecutive pages of at most PAGE_SIZE. The sports and pages are stored on the activity, the
 * static restoring flag is set, and populateSports is called last so it reads the new values.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the sports feed (<data><sports><sport>), keeps the sports and splits them into pages
 * of PAGE_SIZE for the overflow strip, then shows them.
 */
final class OverflowCallback extends Handler {
    static final int PAGE_SIZE = 3;
    final AthleticsActivity activity;

    OverflowCallback(final AthleticsActivity athleticsActivity) {
        this.activity = athleticsActivity;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            // Only what == 2 is handled, and obj is the response body.
            case 2:
                final List sports = new AthleticsSportsParser((String) message.obj).parse();
                final ArrayList pages = new ArrayList();
                // With 7 sports the pages cover indices 0 to 2, 3 to 5 and 6, holding 3, 3 and 1
                // sports; an empty feed gives no pages.
                for (int i = 0; i < sports.size(); i += PAGE_SIZE) {
                    // Copies each subList into its own ArrayList, so a page is not a view backed
                    // by the sports list.
                    pages.add(new ArrayList(sports.subList(i, Math.min(i + PAGE_SIZE, sports.size()))));
                }
                activity.sportItems = sports;
                activity.pageList = pages;
                AthleticsActivity.isRestoring = true;
                activity.populateSports();
                break;
        }
    }
}
