/*
 * Runs when a schedule request finishes. The body is parsed by AthleticsScheduleParser, the list
 * is stored on the activity, and the static isRestoring flag is raised before showSchedule
 * redraws.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Handler;
import android.os.Message;

import java.util.List;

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
        // A failed request, or any code other than 2, falls through the switch and leaves the
        // screen as it was.
        switch (message.what) {
            // Only what == 2 is handled, and obj is the response body.
            case 2:
                final List games = new AthleticsScheduleParser((String) message.obj).parse();
                activity.scheduleItems = games;
                AthleticsScheduleActivity.isRestoring = true;
                activity.showSchedule();
                break;
        }
    }
}
