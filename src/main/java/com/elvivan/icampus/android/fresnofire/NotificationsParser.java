/*
 * Registers android.sax listeners on the data/items/item path and its five child elements, then
 * runs one parse over the XML string. The start of an item puts a fresh array in the one-element
 * current holder. Each child's end text is stored, trimmed, in the slot of its FIELDS index, and
 * the item's end appends the array to the result.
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
 * Turns the alerts' <data><items><item> elements into arrays of their trimmed id, alert,
 * category, date and details.
 */
public final class NotificationsParser extends FeedParser {
    /**
     * The order fixes the array indices that callers read: 0 id, 1 alert, 2 category, 3 date, 4
     * details.
     */
    private static final String[] FIELDS = {"id", "alert", "category", "date", "details"};
    private final String xml;

    public NotificationsParser(final String s) {
        xml = s;
    }

    @Override
    public final List parse() {
        final RootElement root = new RootElement("data");
        final ArrayList items = new ArrayList();
        // A one-element array lets the anonymous listeners replace the current item, since they
        // can only capture final locals.
        final String[][] current = new String[1][];
        final Element item = root.getChild("items").getChild("item");
        item.setStartElementListener(new StartElementListener() {
            public void start(Attributes attributes) {
                // A new array for each item keeps arrays already added from being overwritten. A
                // child missing from an item leaves its slot null.
                current[0] = new String[FIELDS.length];
            }
        });
        item.setEndElementListener(new EndElementListener() {
            public void end() {
                items.add(current[0]);
            }
        });
        for (int i = 0; i < FIELDS.length; i++) {
            // A final copy of the loop index for the listener to capture, because i itself
            // changes.
            final int field = i;
            item.getChild(FIELDS[i]).setEndTextElementListener(new EndTextElementListener() {
                public void end(String body) {
                    current[0][field] = body.trim();
                }
            });
        }
        try {
            Xml.parse(xml, root.getContentHandler());
        } catch (Exception e) {
            // Any parse failure is rethrown unchecked, so no partial list is ever returned.
            throw new RuntimeException(e);
        }
        return items;
    }
}
