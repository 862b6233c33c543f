package com.elvivan.icampus.android.fresnofire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns <data><events><event> elements into EventItem objects.
 */
public final class EventsParser extends FeedParser {
    private final String xml;

    public EventsParser(final String s) {
        xml = s;
    }

    @Override
    public final List parse() {
        final RootElement root = new RootElement("data");
        final ArrayList events = new ArrayList();
        final EventItem[] current = new EventItem[1];
        final Element event = root.getChild("events").getChild("event");
        event.setStartElementListener(attributes -> current[0] = new EventItem());
        event.setEndElementListener(() -> events.add(current[0]));
        event.getChild("uid").setEndTextElementListener(body -> current[0].setUid(body));
        event.getChild("title").setEndTextElementListener(body -> current[0].setTitle(body));
        event.getChild("color").setEndTextElementListener(body -> current[0].setColor(body));
        event.getChild("subtitle").setEndTextElementListener(body -> current[0].setSubtitle(body));
        event.getChild("details").setEndTextElementListener(body -> current[0].setDetails(body));
        event.getChild("start").setEndTextElementListener(body -> current[0].setStart(body));
        event.getChild("end").setEndTextElementListener(body -> current[0].setEnd(body));
        try {
            Xml.parse(xml, root.getContentHandler());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return events;
    }
}
