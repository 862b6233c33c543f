package com.elvivan.icampus.android.fresnofire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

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
        final Category[] current = new Category[1];
        final Element category = root.getChild("categories").getChild("category");
        category.setStartElementListener(attributes -> current[0] = new Category());
        category.setEndElementListener(() -> categories.add(current[0]));
        category.getChild("id").setEndTextElementListener(body -> current[0].setId(body));
        category.getChild("title").setEndTextElementListener(body -> current[0].setTitle(body));
        try {
            Xml.parse(xml, root.getContentHandler());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return categories;
    }
}
