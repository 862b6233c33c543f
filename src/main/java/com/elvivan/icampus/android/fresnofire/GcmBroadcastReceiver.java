package com.elvivan.icampus.android.fresnofire;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives a push, keeps the device awake and hands the push to GcmIntentService, which releases
 * the wake lock through completeWakefulIntent when it is done.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {
    private static final String WAKE_LOCK_ID = "com.elvivan.icampus.android.fresnofire.wakelockid";
    private static final Map<Integer, PowerManager.WakeLock> wakeLocks = new HashMap<Integer, PowerManager.WakeLock>();
    private static int nextId = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "fresnofire:push");
        synchronized (wakeLocks) {
            int id = nextId++;
            intent.putExtra(WAKE_LOCK_ID, id);
            lock.acquire(60 * 1000);
            wakeLocks.put(id, lock);
        }
        context.startService(intent.setComponent(new ComponentName(context.getPackageName(),
                GcmIntentService.class.getName())));
    }

    /** Releases the wake lock taken for the intent; false when it holds none. */
    public static boolean completeWakefulIntent(Intent intent) {
        int id = intent.getIntExtra(WAKE_LOCK_ID, 0);
        synchronized (wakeLocks) {
            PowerManager.WakeLock lock = wakeLocks.remove(id);
            if (lock == null) {
                return false;
            }
            lock.release();
            return true;
        }
    }
}
