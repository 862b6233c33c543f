/*
 * Registers android.sax listeners for albums and their nested photos, then runs one parse. An
 * album's start creates a PhotoAlbum in a one-element holder, its id and title fill it, and its
 * end adds it to the result. Inside it, each photo's start clears a single shared PhotoItem, the
 * photo's children set its fields, and its end adds photo.copy() to the current album's list.
 * Listeners fire only on their exact element path, so an album's title and a photo's title never
 * mix.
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
 * Turns <data><albums><album> elements, each with <photos><photo> children, into PhotoAlbum
 * objects. A photo's date must be in PhotoItem.dateFormat's form, with or without " UTC".
 */
public final class PhotosParser extends FeedParser {
    private final String xml;

    public PhotosParser(final String s) {
        xml = s;
    }

    @Override
    public final List parse() {
        final RootElement root = new RootElement("data");
        final ArrayList albums = new ArrayList();
        // A one-element holder lets the anonymous listeners swap in each new album, since they can
        // only capture final locals.
        final PhotoAlbum[] album = new PhotoAlbum[1];
        // A single PhotoItem is reused for every photo: cleared at each photo's start, with its
        // copy() being what gets stored.
        final PhotoItem photo = new PhotoItem();
        final Element albumElement = root.getChild("albums").getChild("album");
        albumElement.setStartElementListener(new StartElementListener() {
            public void start(Attributes attributes) {
                album[0] = new PhotoAlbum();
            }
        });
        albumElement.setEndElementListener(new EndElementListener() {
            public void end() {
                albums.add(album[0]);
            }
        });
        // Matches only an id that is a direct child of album; elements with no listener are
        // skipped.
        albumElement.getChild("id").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                album[0].setId(body);
            }
        });
        albumElement.getChild("title").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                album[0].setTitle(body);
            }
        });
        final Element photoElement = albumElement.getChild("photos").getChild("photo");
        photoElement.setStartElementListener(new StartElementListener() {
            public void start(Attributes attributes) {
                photo.clear();
            }
        });
        photoElement.setEndElementListener(new EndElementListener() {
            public void end() {
                // getPhotos returns the album's own list, so this adds to the album already
                // created at its start.
                album[0].getPhotos().add(photo.copy());
            }
        });
        photoElement.getChild("title").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                photo.setTitle(body);
            }
        });
        photoElement.getChild("description").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                photo.setDescription(body);
            }
        });
        photoElement.getChild("link").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                photo.setLink(body);
            }
        });
        photoElement.getChild("thumbnailUrl").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                photo.setThumbnailUrl(body);
            }
        });
        photoElement.getChild("date").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                photo.setDate(body);
            }
        });
        try {
            Xml.parse(xml, root.getContentHandler());
        } catch (Exception e) {
            // Any parse failure, including a date the setter rejects, is rethrown unchecked and no
            // partial list is returned.
            throw new RuntimeException(e);
        }
        return albums;
    }
}
