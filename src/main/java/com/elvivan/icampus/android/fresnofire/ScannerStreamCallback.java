/*
 * Acts as the single listener object for the scanner's stream. The media layer reports the audio
 * session id here, the Visualizer delivers waveform bytes, and the player's completion and
 * buffering events go straight on to ScannerActivity's own methods. All state lives on the
 * activity, in its visualizer and visualizerView fields.
 */
package com.elvivan.icampus.android.fresnofire;

import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;

import app.media.AudioSessionListener;

/**
 * Joins the scanner screen to its stream: given the audio session it makes the visualizer that
 * feeds the screen's VisualizerView, and passes the player's buffering and end to the screen.
 */
final class ScannerStreamCallback implements AudioSessionListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, Visualizer.OnDataCaptureListener {
    final ScannerActivity activity;

    ScannerStreamCallback(final ScannerActivity scannerActivity) {
        this.activity = scannerActivity;
    }

    @Override
    public final void onAudioSessionId(final int audioSessionId) {
        // The view is attached first, before the visualizer whose callbacks draw into
        // visualizerView is created.
        ScannerActivity.attachVisualizerView(activity);
        // One visualizer at a time: the previous session's is released.
        if (activity.visualizer != null) {
            activity.visualizer.release();
        }
        activity.visualizer = new Visualizer(audioSessionId);
        // getCaptureSizeRange gives {min, max}, so index 1 picks the largest capture size. It is
        // set while the new Visualizer is still disabled, as Visualizer requires.
        activity.visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        // The rate is given in milliHertz and is half the maximum. The flags ask for waveform data
        // only, so onFftDataCapture is not fed.
        activity.visualizer.setDataCaptureListener(this, Visualizer.getMaxCaptureRate() / 2, true, false);
        activity.visualizer.setEnabled(true);
    }

    @Override
    public final void onWaveFormDataCapture(final Visualizer visualizer, final byte[] waveform, final int samplingRate) {
        activity.visualizerView.updateVisualizer(waveform);
    }

    @Override
    public final void onFftDataCapture(final Visualizer visualizer, final byte[] fft, final int samplingRate) {
    }

    @Override
    public final void onCompletion(final MediaPlayer mp) {
        activity.onCompletion(mp);
    }

    @Override
    public final void onBufferingUpdate(final MediaPlayer mp, final int percent) {
        activity.onBufferingUpdate(mp, percent);
    }
}
