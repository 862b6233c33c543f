/*
 * Redirects the incoming push intent to GcmIntentService by setting an explicit component on it,
 * then starts that service while holding a wake lock.
 */
package com.elvivan.icampus.android.fresnofire;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives a push, keeps the device awake and hands the push to GcmIntentService, which releases
 * the wake lock through completeWakefulIntent when it is done.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName comp = new ComponentName(context.getPackageName(), GcmIntentService.class.getName());
        startWakefulService(context, intent.setComponent(comp));
        // Marks the broadcast as handled for the sender of an ordered broadcast.
        setResultCode(Activity.RESULT_OK);
    }
}
