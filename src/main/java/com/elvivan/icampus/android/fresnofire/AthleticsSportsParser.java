/*
 * Reads a sports XML string into SportItem objects. Each data/sports/sport element makes a new
 * item in a one-slot array, its name and code texts are set on it, and the closing tag appends it
 * to the returned list.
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
 * Turns <data><sports><sport> elements into SportItem objects.
 */
public final class AthleticsSportsParser extends FeedParser {
    private final String xml;

    public AthleticsSportsParser(final String s) {
        xml = s;
    }

    @Override
    public final List parse() {
        final RootElement root = new RootElement("data");
        final ArrayList items = new ArrayList();
        // One slot that the anonymous listeners share for the sport being built.
        final SportItem[] current = new SportItem[1];
        final Element item = root.getChild("sports").getChild("sport");
        item.setStartElementListener(new StartElementListener() {
            public void start(Attributes attributes) {
                current[0] = new SportItem();
            }
        });
        item.setEndElementListener(new EndElementListener() {
            public void end() {
                items.add(current[0]);
            }
        });
        item.getChild("name").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setName(body);
            }
        });
        // A sport with no code element keeps its code field unset.
        item.getChild("code").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setCode(body);
            }
        });
        // A parse error throws unchecked; no partial list is returned.
        try {
            Xml.parse(xml, root.getContentHandler());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return items;
    }
}
