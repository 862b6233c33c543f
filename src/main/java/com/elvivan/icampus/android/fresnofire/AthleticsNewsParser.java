/*
 * Parses a news XML string in one pass with android.sax. A start listener on data/items/item puts
 * a new NewsItem in a one-slot array that all the listeners share, text listeners on its children
 * fill its fields, and the end listener appends it to the result. Each call to parse() builds its
 * own listeners and its own list.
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
 * Turns <data><items><item> elements into NewsItem objects.
 */
public final class AthleticsNewsParser extends FeedParser {
    private final String xml;

    public AthleticsNewsParser(final String s) {
        xml = s;
    }

    @Override
    public final List parse() {
        final RootElement root = new RootElement("data");
        final ArrayList items = new ArrayList();
        // A one-slot array, because anonymous classes may capture only final locals, yet each item
        // needs a new object.
        final NewsItem[] current = new NewsItem[1];
        // Only item elements at exactly this path match; same-named elements elsewhere are
        // skipped.
        final Element item = root.getChild("items").getChild("item");
        item.setStartElementListener(new StartElementListener() {
            public void start(Attributes attributes) {
                current[0] = new NewsItem();
            }
        });
        item.setEndElementListener(new EndElementListener() {
            public void end() {
                items.add(current[0]);
            }
        });
        // Child listeners fire only inside an item, after its start listener has set current[0]; a
        // child that is absent leaves that field unset.
        item.getChild("title").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setTitle(body);
            }
        });
        item.getChild("pubDate").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setPubDate(body);
            }
        });
        item.getChild("description").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setDescription(body);
            }
        });
        item.getChild("author").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setAuthor(body);
            }
        });
        item.getChild("link").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setLink(body);
            }
        });
        item.getChild("category").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setCategory(body);
            }
        });
        try {
            // Any failure, malformed XML included, is rethrown unchecked, so a caller never
            // receives a partial list.
            Xml.parse(xml, root.getContentHandler());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Items are in document order; the list is empty when the feed has no item element.
        return items;
    }
}
