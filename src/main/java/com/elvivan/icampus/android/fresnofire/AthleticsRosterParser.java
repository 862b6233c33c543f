/*
 * Reads a roster XML string into RosterItem objects. Each data/players/player element starts a new
 * item held in a shared one-slot array, its fullName, height, weight, major and year texts are set
 * on it as strings, and the closing tag appends it.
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
 * Turns a team's <data><players><player> elements into RosterItem objects.
 */
public final class AthleticsRosterParser extends FeedParser {
    private final String xml;

    public AthleticsRosterParser(final String s) {
        xml = s;
    }

    @Override
    public final List parse() {
        final RootElement root = new RootElement("data");
        final ArrayList items = new ArrayList();
        // Holds the player being built; the anonymous listeners can reassign this slot, which they
        // could not do with a final local.
        final RosterItem[] current = new RosterItem[1];
        final Element item = root.getChild("players").getChild("player");
        item.setStartElementListener(new StartElementListener() {
            public void start(Attributes attributes) {
                current[0] = new RosterItem();
            }
        });
        item.setEndElementListener(new EndElementListener() {
            public void end() {
                items.add(current[0]);
            }
        });
        item.getChild("fullName").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setFullName(body);
            }
        });
        // Height, weight and year go to the setters as raw text; no number is parsed here.
        item.getChild("height").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setHeight(body);
            }
        });
        item.getChild("weight").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setWeight(body);
            }
        });
        item.getChild("major").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setMajor(body);
            }
        });
        item.getChild("year").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setYear(body);
            }
        });
        try {
            // Malformed input surfaces as a RuntimeException wrapping the parser's exception, not
            // as an empty list.
            Xml.parse(xml, root.getContentHandler());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // One entry per player element, in document order.
        return items;
    }
}
