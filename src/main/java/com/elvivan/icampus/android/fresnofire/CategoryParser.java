/*
 * Reads a category XML string into Category objects with android.sax. Each
 * data/categories/category element starts a new Category in a shared one-slot array, its id and
 * title texts are set on it and trimmed by the setters, and the closing tag appends it.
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
 * Turns <data><categories><category> elements into Category objects.
 */
public final class CategoryParser extends FeedParser {
    private final String xml;

    public CategoryParser(final String s) {
        xml = s;
    }

    @Override
    public final List parse() {
        final RootElement root = new RootElement("data");
        final ArrayList categories = new ArrayList();
        // The slot lets the anonymous listeners swap in a new Category for each element.
        final Category[] current = new Category[1];
        final Element category = root.getChild("categories").getChild("category");
        category.setStartElementListener(new StartElementListener() {
            public void start(Attributes attributes) {
                current[0] = new Category();
            }
        });
        category.setEndElementListener(new EndElementListener() {
            public void end() {
                categories.add(current[0]);
            }
        });
        // A category without an id or title element keeps that field null, since its setter is
        // never called.
        category.getChild("id").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setId(body);
            }
        });
        category.getChild("title").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setTitle(body);
            }
        });
        // Failures are rethrown unchecked, so the caller gets either the whole list or an
        // exception.
        try {
            Xml.parse(xml, root.getContentHandler());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return categories;
    }
}
