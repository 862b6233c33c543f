/*
 * Serves either the directory search or the events search, fixed at construction, so exactly one
 * of its two activity fields is non-null. handleMessage picks the parser, the static flag and the
 * display method according to which field is set.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Handler;
import android.os.Message;

/**
 * Receives a search response and shows it on the screen that asked for it.
 */
final class SearchCallback extends Handler {
    final DirectorySearchActivity directoryActivity;
    final EventsSearchActivity eventsActivity;

    /**
     * Each constructor sets the other screen's field to null, and that null is how handleMessage
     * tells the two cases apart.
     */
    SearchCallback(final DirectorySearchActivity directorySearchActivity) {
        this.directoryActivity = directorySearchActivity;
        this.eventsActivity = null;
    }

    SearchCallback(final EventsSearchActivity eventsSearchActivity) {
        this.directoryActivity = null;
        this.eventsActivity = eventsSearchActivity;
    }

    @Override
    public final void handleMessage(final Message message) {
        // The directory's searching flag is cleared before the switch, so it is reset on every
        // message, including a failed request that shows nothing.
        if (directoryActivity != null) {
            directoryActivity.searching = false;
        }
        switch (message.what) {
            // Only what == 2 is handled, and obj is the response body.
            case 2:
                final String body = (String) message.obj;
                // The events screen is tested first. Otherwise the else branch parses people with
                // DirectoryParser and raises reuseCachedList before populateList runs.
                if (eventsActivity != null) {
                    eventsActivity.results = new EventsParser(body).parse();
                    EventsSearchActivity.restoring = true;
                    eventsActivity.displayResults();
                } else {
                    directoryActivity.people = new DirectoryParser(body).parse();
                    DirectorySearchActivity.reuseCachedList = true;
                    directoryActivity.populateList();
                }
                break;
        }
    }
}
