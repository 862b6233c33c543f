/*
 * Holds a feed category's id and title, trimming both on set; a null argument makes trim() throw
 * NullPointerException.
 */
package com.elvivan.icampus.android.fresnofire;

/**
 * One category of a feed: its id and title.
 */
public final class Category {
    private String id;
    private String title;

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
}
