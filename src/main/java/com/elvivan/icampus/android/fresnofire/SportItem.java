/*
 * Holds one sport parsed from the feed, with both fields trimmed as they are set.
 */
package com.elvivan.icampus.android.fresnofire;

/**
 * One sport of the athletics feed: its name and the code its team feeds use.
 */
public final class SportItem {
    private String name;
    private String code;

    public final String getName() {
        return name;
    }

    public final void setName(final String s) {
        // trim throws on null, so the setters need a string, and the getters give null until a
        // value is set.
        name = s.trim();
    }

    public final String getCode() {
        return code;
    }

    public final void setCode(final String s) {
        code = s.trim();
    }
}
