/*
 * Holds the five text fields of one parsed player. Each field is trimmed of surrounding whitespace
 * as it is set, and a getter gives null for any field never set.
 */
package com.elvivan.icampus.android.fresnofire;

/**
 * One player of a team roster.
 */
public final class RosterItem {
    private String fullName;
    private String height;
    private String weight;
    private String major;
    private String year;

    public final String getFullName() {
        return fullName;
    }

    public final void setFullName(final String s) {
        // Calling trim means every setter throws NullPointerException when given null, so callers
        // must pass a string. For example " 6-2 " is stored as "6-2".
        fullName = s.trim();
    }

    public final String getHeight() {
        return height;
    }

    public final void setHeight(final String s) {
        height = s.trim();
    }

    public final String getWeight() {
        return weight;
    }

    public final void setWeight(final String s) {
        weight = s.trim();
    }

    public final String getMajor() {
        return major;
    }

    public final void setMajor(final String s) {
        major = s.trim();
    }

    public final String getYear() {
        return year;
    }

    public final void setYear(final String s) {
        year = s.trim();
    }
}
