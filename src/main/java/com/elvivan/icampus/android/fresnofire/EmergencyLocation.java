/*
 * Holds one emergency location, with coordinates kept as the trimmed strings read from the feed
 * rather than numbers. The parser's listeners fill a single shared instance, reset it at each
 * location element and store copies of it. Ordering uses the title, while equality and hashing use
 * all four fields.
 */
package com.elvivan.icampus.android.fresnofire;

public final class EmergencyLocation implements Comparable {
    private String id;
    private String title;
    private String latitude;
    private String longitude;

    public final String getTitle() {
        return title;
    }

    public final void setId(final String s) {
        id = s.trim();
    }

    public final String getLatitude() {
        return latitude;
    }

    public final void setTitle(final String s) {
        title = s.trim();
    }

    public final String getLongitude() {
        return longitude;
    }

    public final void setLatitude(final String s) {
        latitude = s.trim();
    }

    /**
     * Compares titles lexicographically, so "Library" against "Union" is negative and Library
     * sorts first; a null argument gives 1, and both titles must be non-null.
     */
    @Override
    public final int compareTo(final Object o) {
        final EmergencyLocation location = (EmergencyLocation) o;
        int result = 1;
        if (location != null) {
            result = title.compareTo(location.title);
        }
        return result;
    }

    /**
     * The id default of "0" means a location lacking an id element still carries a non-null id.
     */
    public final void reset() {
        id = "0";
        title = null;
        latitude = null;
        longitude = null;
    }

    public final void setLongitude(final String s) {
        longitude = s.trim();
    }

    public final EmergencyLocation copy() {
        final EmergencyLocation copy = new EmergencyLocation();
        copy.id = id;
        copy.title = title;
        copy.latitude = latitude;
        copy.longitude = longitude;
        return copy;
    }

    /**
     * Fields are compared in the order id, title, latitude, longitude, stopping at the first
     * difference; coordinates compare as text, so "36.8" and "36.80" are unequal.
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
            final EmergencyLocation location = (EmergencyLocation) obj;
            if (id == null ? location.id != null : !id.equals(location.id)) {
                result = false;
            } else if (title == null ? location.title != null : !title.equals(location.title)) {
                result = false;
            } else if (latitude == null ? location.latitude != null : !latitude.equals(location.latitude)) {
                result = false;
            } else if (longitude == null ? location.longitude != null : !longitude.equals(location.longitude)) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Null fields count as 0; with all four null the result is 31 to the fourth power, 923521.
     */
    @Override
    public final int hashCode() {
        int _longitude = 0;
        if (longitude != null) {
            _longitude = longitude.hashCode();
        }
        int hash = (_longitude + 31) * 31;

        int _latitude = 0;
        if (latitude != null) {
            _latitude = latitude.hashCode();
        }
        hash = (_latitude + hash) * 31;

        int _id = 0;
        if (id != null) {
            _id = id.hashCode();
        }
        hash = (_id + hash) * 31;

        int _title = 0;
        if (title != null) {
            _title = title.hashCode();
        }
        hash = _title + hash;

        return hash;
    }

    @Override
    public final String toString() {
        return "Title: " + title;
    }
}
