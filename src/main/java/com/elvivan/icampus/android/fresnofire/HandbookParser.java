/*
 * Turns the stored XML string into a list of handbook entries by binding android.sax listeners for
 * data/items/item and its four child elements, then parsing once. parse delegates to parseItems,
 * so each call to either returns a freshly built list.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

public final class HandbookParser extends BaseFeedParser {
    private String xml;

    public HandbookParser(final String s) {
        xml = s;
    }

    public final ArrayList parseItems() {

        final HandbookEntry handbookEntry = new HandbookEntry();
        final RootElement rootElement = new RootElement("data");
        final ArrayList list = new ArrayList();

        // No start listener resets the entry between items, so an item lacking a child element
        // inherits that field from the item before it.
        final Element child = rootElement.getChild("items").getChild("item");
        child.setEndElementListener(new HandbookItemEndListener(this, list, handbookEntry));

        //Bind the "title" tag that is nested in item tag to handbookEntry's title field
        child.getChild("title").setEndTextElementListener(
                new HandbookTitleListener(this, handbookEntry));

        child.getChild("id").setEndTextElementListener(
                new HandbookIdListener(this, handbookEntry));

        child.getChild("height").setEndTextElementListener(
                new HandbookHeightListener(this, handbookEntry));

        child.getChild("description").setEndTextElementListener(
                new HandbookDescriptionListener(this, handbookEntry));

        // Any parse exception becomes an unchecked RuntimeException carrying the cause.
        try {
            Xml.parse(xml, rootElement.getContentHandler());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return list;
    }

    @Override
    public final List parse() {
        return parseItems();
    }
}
