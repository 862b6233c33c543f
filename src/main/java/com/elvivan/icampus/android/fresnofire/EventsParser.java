/*
 * Parses the events feed's XML text into a list of EventItem objects using android.sax path
 * listeners, in document order. Each event element under data/events starts a fresh item, its
 * child elements set the matching trimmed fields, and its close appends the item.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import org.xml.sax.Attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns <data><events><event> elements into EventItem objects.
 */
public final class EventsParser extends FeedParser {
    /**
     * The whole document as text; parse can be called again and builds a new list each time.
     */
    private final String xml;

    public EventsParser(final String s) {
        xml = s;
    }

    @Override
    public final List parse() {
        final RootElement root = new RootElement("data");
        final ArrayList events = new ArrayList();
        // A one-slot array lets the anonymous listeners share the item being built, since they can
        // capture only final locals.
        final EventItem[] current = new EventItem[1];
        final Element event = root.getChild("events").getChild("event");
        event.setStartElementListener(new StartElementListener() {
            public void start(Attributes attributes) {
                current[0] = new EventItem();
            }
        });
        event.setEndElementListener(new EndElementListener() {
            public void end() {
                // An event element with no children still yields an item, with every field null.
                events.add(current[0]);
            }
        });
        event.getChild("uid").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setUid(body);
            }
        });
        event.getChild("title").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setTitle(body);
            }
        });
        event.getChild("color").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setColor(body);
            }
        });
        event.getChild("subtitle").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setSubtitle(body);
            }
        });
        event.getChild("details").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setDetails(body);
            }
        });
        // Start and end are kept as the text that was sent, trimmed. EventGrouper and
        // EventsRepository later rely on this text sorting in time order.
        event.getChild("start").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setStart(body);
            }
        });
        event.getChild("end").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setEnd(body);
            }
        });
        try {
            Xml.parse(xml, root.getContentHandler());
        } catch (Exception e) {
            // A parse failure becomes an unchecked exception, and no partial list is returned.
            throw new RuntimeException(e);
        }
        return events;
    }
}
