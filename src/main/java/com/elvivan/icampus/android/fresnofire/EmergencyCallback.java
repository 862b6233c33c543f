/*
 * Handles the message carrying downloaded emergency XML: for what code 2 it parses contacts and
 * locations into the activity, and it ignores every other code.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class EmergencyCallback extends Handler {
    final EmergencyActivity activity;

    EmergencyCallback(final EmergencyActivity emergencyActivity) {
        this.activity = emergencyActivity;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            case 2:
                final String obj = (String) message.obj;
                Log.v("Succeeded", obj);
                final EmergencyParser emergencyParser = new EmergencyParser(obj);
                activity.contacts = emergencyParser.parseContacts();
                activity.locations = emergencyParser.parseLocations();
                activity.dataLoaded = true;
                EmergencyActivity.reuseCachedData = true;
                // This call comes last, so anything reacting to it already sees both lists and
                // both flags set.
                activity.broadcastDataLoaded();
                break;
        }
    }
}
