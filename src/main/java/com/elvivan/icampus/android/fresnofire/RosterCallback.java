package com.elvivan.icampus.android.fresnofire;

import android.os.Handler;
import android.os.Message;
import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;

/**
 * Receives a team's roster (<data><players><player>) and shows it.
 */
final class RosterCallback extends Handler {
    final AthleticsRosterActivity activity;

    RosterCallback(final AthleticsRosterActivity athleticsRosterActivity) {
        this.activity = athleticsRosterActivity;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            // Only what == 2 is handled, and obj is the response body.
            case 2:
                final RootElement root = new RootElement("data");
                final ArrayList players = new ArrayList();
                final RosterItem[] current = new RosterItem[1];
                final Element player = root.getChild("players").getChild("player");
                player.setStartElementListener(attributes -> current[0] = new RosterItem());
                player.setEndElementListener(() -> players.add(current[0]));
                player.getChild("fullName").setEndTextElementListener(body -> current[0].setFullName(body));
                player.getChild("height").setEndTextElementListener(body -> current[0].setHeight(body));
                player.getChild("weight").setEndTextElementListener(body -> current[0].setWeight(body));
                player.getChild("major").setEndTextElementListener(body -> current[0].setMajor(body));
                player.getChild("year").setEndTextElementListener(body -> current[0].setYear(body));
                try {
                    Xml.parse((String) message.obj, root.getContentHandler());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                activity.rosterItems = players;
                AthleticsRosterActivity.isRestoring = true;
                activity.showRoster(players);
                break;
        }
    }
}
