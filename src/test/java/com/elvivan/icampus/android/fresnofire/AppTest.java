/*
 * Base class for the app's Robolectric tests. It starts the local feed server once per test class
 * and gives helpers that drive the UI as a user would. waitFor pumps the main looper so that
 * results posted back from background loads reach the views. tap, swipe and touch send clicks and
 * made-up touch sequences to views. open builds the launching intent, and next reads the intent an
 * activity started.
 */
package com.elvivan.icampus.android.fresnofire;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import feeds.FeedServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** What the app's tests share: the feed server, waiting for its answers, and list rows. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Runs once before the tests of each subclass, so every test finds the server already
     * answering.
     */
    @BeforeClass
    public static void startFeeds() throws Exception {
        FeedServer.start();
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of idling with a 10 ms sleep give the five-second bound. The sleep lets
        // background threads make progress between idles.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more, so a loop that ran out fails with "timed out"
        // instead of returning quietly.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The intent the dashboard builds for a screen, with its title. */
    static Intent open(Class<? extends Activity> screen, String title) {
        // The title goes under the same extra key the dashboard uses, so a screen built from this
        // intent reads its title as if the dashboard had launched it.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", title);
    }

    static ListView list(Activity activity) {
        return (ListView) activity.findViewById(android.R.id.list);
    }

    static String row(ListView list, int position) {
        // The row text is the adapter item's toString, so what it returns depends on the item
        // type, such as a header letter or a name.
        return list.getAdapter().getItem(position).toString();
    }

    /** A tap on a row; as with a finger, a disabled row takes none. */
    static void tap(ListView list, int position) {
        // The row view is built fresh for the click, and the position is passed as both the
        // position and the id.
        if (list.getAdapter().isEnabled(position))
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** A finger drawn sideways across a view: leftwards for the next page, else rightwards. */
    static void swipe(View view, boolean toNext) {
        // For example, toNext moves the finger from x = 300 to x = 20, which is 280 pixels
        // leftwards, with y held at 10.
        touch(view, toNext ? 300 : 20, toNext ? 20 : 300);
    }

    /** A finger put down on a view at x = from, moved and lifted at x = to. */
    static void touch(View view, float from, float to) {
        // All three events share one down time. The move at +50 ms goes halfway, so 300 goes to
        // 160 and then to 20. With from equal to to, the gesture is a tap that does not move.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, to, 10, 0));
    }

    static Intent next(Activity activity) {
        // Robolectric removes the intent it returns from its queue, so each call gives the next
        // started intent, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
