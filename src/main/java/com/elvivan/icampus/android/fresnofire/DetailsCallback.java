/*
 * Handles the directory fetch's reply: message 2 parses the body into the activity's people, and
 * populateList then shows them.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Handler;
import android.os.Message;

/**
 * Receives one person's details and lists them.
 */
final class DetailsCallback extends Handler {
    final DirectoryDetailsActivity activity;

    DetailsCallback(final DirectoryDetailsActivity directoryDetailsActivity) {
        this.activity = directoryDetailsActivity;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            // Only what == 2 is handled, and obj is the response body.
            case 2:
                activity.people = new DirectoryParser((String) message.obj).parse();
                // A static flag, so it is set for every DirectoryDetailsActivity, not only this
                // one.
                DirectoryDetailsActivity.reuseCachedList = true;
                activity.populateList();
                break;
        }
    }
}
