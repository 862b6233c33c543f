/*
 * Handles an album response: PhotosParser's result is read for its first album's photo list, which
 * is stored on the activity. The static retainState flag is then set, and showPhotos is called
 * last.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * Receives an album and shows its photos.
 */
final class PhotoAlbumCallback extends Handler {
    final PhotosActivity activity;

    PhotoAlbumCallback(final PhotosActivity photosActivity) {
        this.activity = photosActivity;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            // Only what == 2 is handled, and obj is the response body.
            case 2:
                final List albums = new PhotosParser((String) message.obj).parse();
                // Only the first album is used; an empty result throws IndexOutOfBoundsException.
                activity.photos = ((PhotoAlbum) albums.get(0)).getPhotos();
                PhotosActivity.retainState = true;
                activity.showPhotos();
                break;
        }
    }
}
