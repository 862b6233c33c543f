/*
 * Holds an album's trimmed id and title and a photos list created with the object. getPhotos
 * returns that same list, which PhotosParser fills in place.
 */
package com.elvivan.icampus.android.fresnofire;

import java.util.ArrayList;

/**
 * One photo album: its id, title and photos.
 */
public final class PhotoAlbum {
    private String id;
    private String title;
    private final ArrayList photos = new ArrayList();

    public final String getId() {
        return id;
    }

    public final void setId(final String s) {
        id = s.trim();
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(final String s) {
        title = s.trim();
    }

    public final ArrayList getPhotos() {
        return photos;
    }
}
