/*
 * Handles a photo search response: PhotosParser's album list, each album holding its matching
 * photos, is stored as the activity's searchResults. The static retainState flag is then set, and
 * showResults is called last.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Handler;
import android.os.Message;

/**
 * Receives a photo search: the albums with their matching photos, then shows them.
 */
final class PhotoSearchCallback extends Handler {
    final PhotosSearchActivity activity;

    PhotoSearchCallback(final PhotosSearchActivity photosSearchActivity) {
        this.activity = photosSearchActivity;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            // Only what == 2 is handled, and obj is the response body.
            case 2:
                // Kept as parsed; no filtering is done here.
                activity.searchResults = new PhotosParser((String) message.obj).parse();
                PhotosSearchActivity.retainState = true;
                activity.showResults();
                break;
        }
    }
}
