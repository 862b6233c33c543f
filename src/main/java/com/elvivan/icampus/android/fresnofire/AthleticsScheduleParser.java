/*
 * Reads a schedule XML string into ScheduleItem objects in a single android.sax pass. The start of
 * each data/games/game makes a new item in a one-slot array shared by the listeners, eight child
 * text listeners fill it, and the end of the game appends it to the list that parse() returns.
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
 * Turns a team's <data><games><game> elements into ScheduleItem objects.
 */
public final class AthleticsScheduleParser extends FeedParser {
    private final String xml;

    public AthleticsScheduleParser(final String s) {
        xml = s;
    }

    @Override
    public final List parse() {
        final RootElement root = new RootElement("data");
        final ArrayList items = new ArrayList();
        // Slot for the game in progress; it is replaced at each game start, so one game's fields
        // never land in the next game's object.
        final ScheduleItem[] current = new ScheduleItem[1];
        final Element item = root.getChild("games").getChild("game");
        item.setStartElementListener(new StartElementListener() {
            public void start(Attributes attributes) {
                current[0] = new ScheduleItem();
            }
        });
        item.setEndElementListener(new EndElementListener() {
            public void end() {
                items.add(current[0]);
            }
        });
        item.getChild("opponent").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setOpponent(body);
            }
        });
        item.getChild("date").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setDate(body);
            }
        });
        item.getChild("time").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setTime(body);
            }
        });
        // Win and both scores pass through as text; a game element without them leaves those
        // fields unset.
        item.getChild("win").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setWin(body);
            }
        });
        item.getChild("teamScore").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setTeamScore(body);
            }
        });
        item.getChild("oppScore").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setOppScore(body);
            }
        });
        item.getChild("location").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setLocation(body);
            }
        });
        item.getChild("conference").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                current[0].setConference(body);
            }
        });
        // Wrapping in RuntimeException means a bad document aborts the whole parse instead of
        // yielding the games read so far.
        try {
            Xml.parse(xml, root.getContentHandler());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Games come in the order they appear; the list is empty when there is no game element.
        return items;
    }
}
