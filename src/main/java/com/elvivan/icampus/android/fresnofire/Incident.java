/*
 * Holds one crime incident from the crime maps feed and picks its map marker image. clear and copy
 * let one instance be filled through the setters, copied out for a result list, and emptied for
 * the next item.
 */
package com.elvivan.icampus.android.fresnofire;

/**
 * One reported crime incident of the crime maps feed. Every setter trims its argument.
 */
public final class Incident {
    private String id;
    private String title;
    private String description;
    private String caseNumber;
    private String dateOccurred;
    private String blockAddress;
    private String city;
    private String state;
    private String zip;
    private String latitude;
    private String longitude;
    private String incidentId;

    public final String getId() {
        return id;
    }

    public final void setId(final String s) {
        // trim is called on the argument, so a null value throws a NullPointerException; a field
        // that is never set stays null.
        id = s.trim();
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(final String s) {
        title = s.trim();
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(final String s) {
        description = s.trim();
    }

    public final void setCaseNumber(final String s) {
        caseNumber = s.trim();
    }

    public final String getDateOccurred() {
        return dateOccurred;
    }

    public final void setDateOccurred(final String s) {
        dateOccurred = s.trim();
    }

    public final String getBlockAddress() {
        return blockAddress;
    }

    public final void setBlockAddress(final String s) {
        blockAddress = s.trim();
    }

    public final void setCity(final String s) {
        city = s.trim();
    }

    public final void setState(final String s) {
        state = s.trim();
    }

    public final void setZip(final String s) {
        zip = s.trim();
    }

    public final String getLatitude() {
        return latitude;
    }

    public final void setLatitude(final String s) {
        latitude = s.trim();
    }

    public final String getLongitude() {
        return longitude;
    }

    public final void setLongitude(final String s) {
        longitude = s.trim();
    }

    public final void setIncidentId(final String s) {
        incidentId = s.trim();
    }

    /**
     * The marker image of the incident's kind, read from its title: violent, property or other.
     */
    public final int getDrawable() {
        // Matching runs on the lower-cased title, so "ASSAULT" and "Assault" both match; a null
        // title gets the other image.
        final String kind = title == null ? "" : title.toLowerCase();
        // Violent words are checked first, so "Robbery and Theft" gets the violent image, not the
        // property one.
        if (kind.contains("assault") || kind.contains("robbery")) {
            return R.drawable.incident_violent;
        }
        // Substring matching also catches longer titles: "Auto Theft" gets the property image.
        if (kind.contains("burglary") || kind.contains("theft") || kind.contains("vandalism")) {
            return R.drawable.incident_property;
        }
        return R.drawable.incident_other;
    }

    /** Empties every field, for the next item of the feed. */
    public final void clear() {
        // Every field is set to null, so anything the next item lacks reads as null rather than as
        // the previous item's value.
        id = null;
        title = null;
        description = null;
        caseNumber = null;
        dateOccurred = null;
        blockAddress = null;
        city = null;
        state = null;
        zip = null;
        latitude = null;
        longitude = null;
        incidentId = null;
    }

    public final Incident copy() {
        // The copy shares the same String objects, which is enough because Strings are immutable;
        // clearing this instance afterwards leaves the copy intact.
        final Incident copy = new Incident();
        copy.id = id;
        copy.title = title;
        copy.description = description;
        copy.caseNumber = caseNumber;
        copy.dateOccurred = dateOccurred;
        copy.blockAddress = blockAddress;
        copy.city = city;
        copy.state = state;
        copy.zip = zip;
        copy.latitude = latitude;
        copy.longitude = longitude;
        copy.incidentId = incidentId;
        return copy;
    }
}
