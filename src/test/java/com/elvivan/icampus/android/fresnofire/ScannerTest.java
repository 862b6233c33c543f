/*
 * Plays a scanner channel under Robolectric's MediaPlayer and Visualizer shadows. The channel list
 * opens ScannerActivity for FFD Command, and the play button starts a stream with a live waveform
 * view. Pausing, the stream's end, errors and leaving the screen are each checked against the
 * player's state. The player and its PlaybackService are private, so player() reads them by
 * reflection each time. Each play or retry makes a new player, so a reference kept from before
 * goes stale.
 */
package com.elvivan.icampus.android.fresnofire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageButton;

import app.media.PlaybackConfig;
import app.media.PlaybackService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

public class ScannerTest extends AppTest {
    private static final String COMMAND = "http://vs-ch-audio.fresno.gov/ffd3m";

    /**
     * Controller of the scanner last built by scanner(), kept so a test can drive its pause, stop
     * and destroy; each call replaces it.
     */
    private static ActivityController<ScannerActivity> shown;

    private static ScannerActivity scanner() {
        // Registers a 60-second duration and no preparation delay for the stream, since the
        // MediaPlayer shadow rejects a data source it has no info for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(COMMAND), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ScannerListActivity channels = Robolectric.buildActivity(ScannerListActivity.class,
                open(ScannerListActivity.class, "Scanner")).setup().get();
        assertEquals(4, list(channels).getAdapter().getCount());
        tap(list(channels), 1);
        Intent channel = next(channels);
        assertEquals("FFD Command", channel.getStringExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE"));
        shown = Robolectric.buildActivity(ScannerActivity.class, channel).setup();
        return shown.get();
    }

    private static MediaPlayer player(ScannerActivity scanner) {
        PlaybackService playback = ReflectionHelpers.getField(scanner, "playback");
        return ReflectionHelpers.getField(playback, "player");
    }

    private static int image(ImageButton button) {
        // Compares icons by the drawable resource they were made from, such as
        // scanner_button_stop.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playStreamsTheChannelWithAVisualizerAndStopPauses() {
        ScannerActivity scanner = scanner();
        assertEquals(COMMAND, ((EditText) scanner.findViewById(R.id.EditTextSongURL)).getText().toString());
        ImageButton button = (ImageButton) scanner.findViewById(R.id.ButtonTestPlayPause);
        button.performClick();
        // Idled so the player's queued preparation and start run before its state is read.
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = player(scanner);
        assertEquals(State.STARTED, shadowOf(player).getState());
        assertEquals(DataSource.toDataSource(COMMAND), shadowOf(player).getDataSource());
        assertEquals(R.drawable.scanner_button_stop, image(button));
        assertEquals(1, scanner.visualizerParent.getChildCount());
        assertSame(scanner.visualizerView, scanner.visualizerParent.getChildAt(0));
        assertTrue(scanner.visualizer.getEnabled());
        byte[] wave = {1, 2, 3};
        // The fake source copies three bytes into the capture buffer, so after triggerDataCapture
        // the view's bytes hold them: the third is 3.
        shadowOf(scanner.visualizer).setSource(new org.robolectric.shadows.ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                System.arraycopy(wave, 0, waveform, 0, wave.length);
                return android.media.audiofx.Visualizer.SUCCESS;
            }
        });
        shadowOf(scanner.visualizer).triggerDataCapture();
        byte[] drawn = ReflectionHelpers.getField(scanner.visualizerView, "bytes");
        assertEquals(3, drawn[2]);

        button.performClick();
        assertEquals(State.PAUSED, shadowOf(player).getState());
        assertEquals(R.drawable.scanner_button_play, image(button));

        // Play again starts a new player and releases the paused one; leaving releases the new one.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(State.END, shadowOf(player).getState());
        MediaPlayer again = player(scanner);
        assertEquals(State.STARTED, shadowOf(again).getState());
        shown.pause().stop().destroy();
        assertEquals(State.END, shadowOf(again).getState());
    }

    @Test
    public void theStreamsEndResetsTheButtonAndStopsTheVisualizer() {
        ScannerActivity scanner = scanner();
        ImageButton button = (ImageButton) scanner.findViewById(R.id.ButtonTestPlayPause);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(player(scanner)).invokeCompletionListener();
        assertEquals(R.drawable.scanner_button_play, image(button));
        assertFalse(scanner.visualizer.getEnabled());
        button.performClick();
        assertEquals(R.drawable.scanner_button_stop, image(button));
    }

    @Test
    public void anErrorIsRetriedMaxRetriesTimesAndNoMore() {
        ScannerActivity scanner = scanner();
        scanner.findViewById(R.id.ButtonTestPlayPause).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One pass per allowed retry: each error must bring a new player and a new visualizer, and
        // release the old visualizer.
        for (int i = 0; i < new PlaybackConfig().maxRetries; i++) {
            MediaPlayer failed = player(scanner);
            // This local shown hides the static controller field inside the loop.
            Visualizer shown = scanner.visualizer;
            shadowOf(failed).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotSame(failed, player(scanner));
            assertNotSame(shown, scanner.visualizer);
            try {
                // A released Visualizer throws IllegalStateException from getEnabled, so this
                // fails only if it was not released.
                shown.getEnabled();
                fail("the previous visualizer is still live");
            } catch (IllegalStateException released) {
            }
            assertEquals(State.STARTED, shadowOf(player(scanner)).getState());
        }
        MediaPlayer last = player(scanner);
        // With the retries spent, one more error makes no new player, so for a maxRetries of 3 the
        // fourth error is the one that leaves last in place.
        shadowOf(last).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertSame(last, player(scanner));
    }
}
