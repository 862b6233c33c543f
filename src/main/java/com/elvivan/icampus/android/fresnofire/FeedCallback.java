/*
 * Runs on the thread of the Looper it was created on, which is the screen's thread when it is
 * built in onCreate, so onFeed may touch views. Any other message code is ignored.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Handler;
import android.os.Message;

/**
 * Hands a fetched feed to the screen that asked for it.
 */
final class FeedCallback extends Handler {
    final FeedScreen screen;

    FeedCallback(final FeedScreen feedScreen) {
        this.screen = feedScreen;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            // Only what == 2 is handled, and obj is the response body.
            case 2:
                screen.onFeed((String) message.obj);
                break;
        }
    }
}
