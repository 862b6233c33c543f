/*
 * Parses one XML string into contact and location lists through android.sax element callbacks.
 * Each parse method builds its own element tree under a root named data, registers listeners that
 * share one mutable item, and runs a full parse of the stored string, so calling both methods
 * reads the document twice. For each item the start listener resets it, the child text listeners
 * fill its fields, and the end listener appends a copy.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

public final class EmergencyParser extends BaseFeedParser {
    private String xml;

    public EmergencyParser(final String s) {
        xml = s;
    }

    public final List parseContacts() {
        // One instance is reused for every contact element; this works only because the end
        // listener stores a copy, not this object.
        final EmergencyContact emergencyContact = new EmergencyContact();

        final RootElement rootElement = new RootElement("data");
        final ArrayList list = new ArrayList();

        // Only contact elements directly under data/contacts are matched; elements of the same
        // name elsewhere trigger nothing.
        final Element child = rootElement.getChild("contacts").getChild("contact");
        child.setStartElementListener(new ContactStartListener(this, emergencyContact));
        child.setEndElementListener(new ContactEndListener(this, list, emergencyContact));

        child.getChild("id").setEndTextElementListener(
                new ContactIdListener(this, emergencyContact));

        child.getChild("title").setEndTextElementListener(
                new ContactTitleListener(this, emergencyContact));

        child.getChild("type").setEndTextElementListener(
                new ContactTypeListener(this, emergencyContact));

        child.getChild("phone_number").setEndTextElementListener(
                new ContactPhoneListener(this, emergencyContact));

        child.getChild("url").setEndTextElementListener(
                new ContactUrlListener(this, emergencyContact));

        // Parse failures from the SAX layer are rethrown unchecked, so callers receive a
        // RuntimeException wrapping the cause instead of a partial list.
        try {
            Xml.parse(xml, rootElement.getContentHandler());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return list;
    }

    public final List parseLocations() {
        EmergencyLocation location = new EmergencyLocation();

        RootElement rootElement = new RootElement("data");
        ArrayList locations = new ArrayList();

        Element child = rootElement.getChild("locations").getChild("location");
        child.setStartElementListener(new LocationStartListener(this, location));
        child.setEndElementListener(new LocationEndListener(this, locations, location));
        child.getChild("id").setEndTextElementListener(
                new LocationIdListener(this, location));
        child.getChild("title").setEndTextElementListener(
                new LocationTitleListener(this, location));
        child.getChild("latitude").setEndTextElementListener(
                new LocationLatitudeListener(this, location));
        child.getChild("longitude").setEndTextElementListener(
                new LocationLongitudeListener(this, location));

        try {
            Xml.parse(xml, rootElement.getContentHandler());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return locations;
    }
}
