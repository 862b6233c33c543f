/*
 * Handles the crime fetch's reply: message 2 parses the body into the activity's crimes, marks it
 * loaded, then broadcasts to its tabs.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Handler;
import android.os.Message;

/**
 * Receives the crime feed, parses its incidents into the activity and tells its tabs.
 */
final class CrimeMapsCallback extends Handler {
    final CrimeMapsActivity activity;

    CrimeMapsCallback(final CrimeMapsActivity crimeMapsActivity) {
        this.activity = crimeMapsActivity;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            // Only what == 2 is handled, and obj is the response body.
            case 2:
                activity.crimes = new CrimeReportParser((String) message.obj).parse();
                // Set before the broadcast, so a tab created afterwards finds loaded true and
                // draws the data in its own onCreate.
                activity.loaded = true;
                CrimeMapsActivity.isRestoring = true;
                activity.broadcastDataLoaded();
                break;
        }
    }
}
