/*
 * Holds one handbook item with title, id, height and description, all trimmed strings, filled into
 * one shared instance by the handbook parser's listeners and captured with copy. Height has a
 * setter but no getter, yet it still takes part in equality and hashing. Comparison orders entries
 * by title, descending.
 */
package com.elvivan.icampus.android.fresnofire;

public final class HandbookEntry implements Comparable {
    private String title;
    private String id;
    private String height;
    private String description;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(final String s) {
        title = s.trim();
    }

    public final String getId() {
        return id;
    }

    public final void setId(final String s) {
        id = s.trim();
    }

    public final String getDescription() {
        return description;
    }

    public final void setHeight(final String s) {
        height = s.trim();
    }

    /**
     * Sharing the immutable strings gives an independent snapshot, so later setter calls on the
     * parser's shared entry leave stored copies unchanged.
     */
    public final HandbookEntry copy() {
        final HandbookEntry copy = new HandbookEntry();
        copy.title = title;
        copy.id = id;
        copy.height = height;
        copy.description = description;
        return copy;
    }

    public final void setDescription(final String s) {
        description = s.trim();
    }

    /**
     * Compares the argument's title against this one, reversing natural order, so "Zoning" sorts
     * before "Alcohol". A null argument returns 1; both titles must be non-null.
     */
    @Override
    public final int compareTo(final Object o) {
        final HandbookEntry handbookEntry = (HandbookEntry) o;
        int result = 1;
        if (handbookEntry != null)
            result = handbookEntry.title.compareTo(title);
        return result;
    }

    /**
     * Checks height, id, description and title in that order and returns false at the first
     * mismatch; result stays true only for the same object or when every field matches.
     */
    @Override
    public final boolean equals(final Object obj) {
        boolean result = true;
        if (this == obj) {
            result = true;
        } else if (obj == null) {
            result = false;
        } else if (getClass() != obj.getClass()) {
            result = false;
        } else {
            final HandbookEntry handbookEntry = (HandbookEntry) obj;
            if (height == null) {
                if (handbookEntry.height != null) {
                    return false;
                }
            } else if (!height.equals(handbookEntry.height)) {
                return false;
            }
            if (id == null) {
                if (handbookEntry.id != null) {
                    return false;
                }
            } else if (!id.equals(handbookEntry.id)) {
                return false;
            }
            if (description == null) {
                if (handbookEntry.description != null) {
                    return false;
                }
            } else if (!description.equals(handbookEntry.description)) {
                return false;
            }
            if (title == null) {
                if (handbookEntry.title != null) {
                    return false;
                }
            } else if (!title.equals(handbookEntry.title)) {
                return false;
            }
        }
        return result;
    }

    /**
     * Combines height, id, description and title with multiplier 31, counting null as 0, matching
     * the fields equals checks; with all four null the result is 923521.
     */
    @Override
    public final int hashCode() {
        int _height = 0;
        if (height != null) {
            _height = height.hashCode();
        }
        int hash = (_height + 31) * 31;

        int _id = 0;
        if (id != null) {
            _id = id.hashCode();
        }
        hash = (_id + hash) * 31;

        int _description = 0;
        if (description != null) {
            _description = description.hashCode();
        }
        hash = (_description + hash) * 31;

        int _title = 0;
        if (title != null) {
            _title = title.hashCode();
        }
        hash = _title + hash;

        return hash;
    }

    @Override
    public final String toString() {
        return "Title: " + title + "\n";
    }
}
