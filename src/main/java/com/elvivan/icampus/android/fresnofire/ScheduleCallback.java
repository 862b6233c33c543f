package com.elvivan.icampus.android.fresnofire;

import android.os.Handler;
import android.os.Message;
import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;

/**
 * Receives a team's schedule (<data><games><game>) and shows it.
 */
final class ScheduleCallback extends Handler {
    final AthleticsScheduleActivity activity;

    ScheduleCallback(final AthleticsScheduleActivity athleticsScheduleActivity) {
        this.activity = athleticsScheduleActivity;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            // Only what == 2 is handled, and obj is the response body.
            case 2:
                final RootElement root = new RootElement("data");
                final ArrayList games = new ArrayList();
                final ScheduleItem[] current = new ScheduleItem[1];
                final Element game = root.getChild("games").getChild("game");
                game.setStartElementListener(attributes -> current[0] = new ScheduleItem());
                game.setEndElementListener(() -> games.add(current[0]));
                game.getChild("opponent").setEndTextElementListener(body -> current[0].setOpponent(body));
                game.getChild("date").setEndTextElementListener(body -> current[0].setDate(body));
                game.getChild("time").setEndTextElementListener(body -> current[0].setTime(body));
                game.getChild("win").setEndTextElementListener(body -> current[0].setWin(body));
                game.getChild("teamScore").setEndTextElementListener(body -> current[0].setTeamScore(body));
                game.getChild("oppScore").setEndTextElementListener(body -> current[0].setOppScore(body));
                game.getChild("location").setEndTextElementListener(body -> current[0].setLocation(body));
                game.getChild("conference").setEndTextElementListener(body -> current[0].setConference(body));
                try {
                    Xml.parse((String) message.obj, root.getContentHandler());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                activity.scheduleItems = games;
                AthleticsScheduleActivity.isRestoring = true;
                activity.showSchedule();
                break;
        }
    }
}
