/*
 * Holds one story's fields as plain strings. Each setter trims its input before storing, so values
 * taken from a parsed feed carry no surrounding whitespace. Passing null to a setter throws a
 * NullPointerException from trim, and a field that was never set reads as null.
 */
package com.elvivan.icampus.android.fresnofire;

/**
 * One news story or video: title, date, text, author, link and the category it is filed under.
 */
public final class NewsItem {
    private String title;
    private String pubDate;
    private String description;
    private String author;
    private String link;
    private String category;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(final String s) {
        title = s.trim();
    }

    public final String getPubDate() {
        return pubDate;
    }

    public final void setPubDate(final String s) {
        // Kept as the feed's text; nothing here parses or checks the date.
        pubDate = s.trim();
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(final String s) {
        description = s.trim();
    }

    public final String getAuthor() {
        return author;
    }

    public final void setAuthor(final String s) {
        author = s.trim();
    }

    public final String getLink() {
        return link;
    }

    public final void setLink(final String s) {
        link = s.trim();
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(final String s) {
        category = s.trim();
    }
}
