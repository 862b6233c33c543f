/*
 * Scrolls the photo viewer's paged view to the page fixed at construction whenever a message
 * arrives.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Handler;
import android.os.Message;

/**
 * Moves the photo viewer to its page when its message comes.
 */
final class DelayedPageHandler extends Handler {
    final PhotoViewerActivity activity;
    private final int page;

    DelayedPageHandler(final PhotoViewerActivity photoViewerActivity, final int page) {
        this.activity = photoViewerActivity;
        this.page = page;
    }

    @Override
    public final void handleMessage(final Message message) {
        // Any message does this; its what and obj are not read.
        activity.pagedView.scrollToPage(page);
    }
}
