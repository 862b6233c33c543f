/*
 * Parses the directory feed's XML text into a list of DirectoryEntry objects using Android's
 * android.sax path listeners. Only person elements under data/people are seen. A person start
 * makes a fresh entry, each known child element's end sets one trimmed field on it, and the person
 * end appends the entry to the result. Parse failures come out as unchecked exceptions.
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
 * Turns <data><people><person> elements into DirectoryEntry objects. A field missing from a
 * person stays null.
 */
public final class DirectoryParser extends FeedParser {
    /**
     * The whole XML document as text, kept until parse is called; each call parses it again into a
     * new list.
     */
    private final String xml;

    public DirectoryParser(final String s) {
        xml = s;
    }

    @Override
    public final List parse() {
        final RootElement root = new RootElement("data");
        final ArrayList people = new ArrayList();
        // A one-slot array lets the anonymous listeners, which can only capture final locals,
        // share the entry being built; it always points at the person started most recently.
        final DirectoryEntry[] current = new DirectoryEntry[1];
        final Element person = root.getChild("people").getChild("person");
        person.setStartElementListener(new StartElementListener() {
            public void start(Attributes attributes) {
                // A fresh entry per person means no field of one person carries over into the
                // next.
                current[0] = new DirectoryEntry();
            }
        });
        person.setEndElementListener(new EndElementListener() {
            public void end() {
                // Entries are appended in document order; nothing is sorted here.
                people.add(current[0]);
            }
        });
        // Each child listener fires when its element closes and receives that element's text. An
        // empty element gives an empty string, which the setter keeps as empty rather than null.
        person.getChild("uid").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setUid(body);
            }
        });
        person.getChild("fullName").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setFullName(body);
            }
        });
        person.getChild("sortKey").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setSortKey(body);
            }
        });
        person.getChild("title").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setTitle(body);
            }
        });
        person.getChild("department").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setDepartment(body);
            }
        });
        person.getChild("affiliation").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setAffiliation(body);
            }
        });
        person.getChild("email").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setEmail(body);
            }
        });
        person.getChild("workPhone").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setWorkPhone(body);
            }
        });
        person.getChild("fax").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setFax(body);
            }
        });
        person.getChild("homePhone").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setHomePhone(body);
            }
        });
        person.getChild("address").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setAddress(body);
            }
        });
        person.getChild("room").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setRoom(body);
            }
        });
        try {
            // The parser pushes SAX events through the handler built from root, so every listener
            // above must be set before this call.
            Xml.parse(xml, root.getContentHandler());
        } catch (Exception e) {
            // Any parse failure, such as malformed XML, is wrapped in a RuntimeException, so
            // callers get an unchecked exception and never a partial list.
            throw new RuntimeException(e);
        }
        return people;
    }
}
