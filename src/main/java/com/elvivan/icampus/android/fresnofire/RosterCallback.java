/*
 * Runs on the handler's thread when a roster request finishes. It parses the body with
 * AthleticsRosterParser and hands the resulting list both to the activity's rosterItems field and
 * to showRoster.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Handler;
import android.os.Message;

import java.util.List;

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
                final List players = new AthleticsRosterParser((String) message.obj).parse();
                // The list is kept on the activity as well as passed on, and the static
                // isRestoring flag is raised before showRoster runs. A failed request arrives with
                // another what code and changes nothing.
                activity.rosterItems = players;
                AthleticsRosterActivity.isRestoring = true;
                activity.showRoster(players);
                break;
        }
    }
}
