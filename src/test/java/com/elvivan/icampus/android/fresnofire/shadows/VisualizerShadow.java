/*
 * Robolectric Visualizer shadow that adds fixed static capture limits to the stock
 * ShadowVisualizer.
 */
package com.elvivan.icampus.android.fresnofire.shadows;

import android.media.audiofx.Visualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

/** Gives the capture limits that Robolectric's Visualizer leaves empty. */
@Implements(Visualizer.class)
public class VisualizerShadow extends ShadowVisualizer {

    @Implementation
    protected static int[] getCaptureSizeRange() {
        // Smallest and largest capture sizes, in samples.
        return new int[] {128, 1024};
    }

    @Implementation
    protected static int getMaxCaptureRate() {
        // In millihertz, as Visualizer reports it: 20000 is 20 captures a second.
        return 20000;
    }
}
