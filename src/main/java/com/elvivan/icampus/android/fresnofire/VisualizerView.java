/*
 * Keeps the last waveform array it was handed and requests a redraw. onDraw joins each sample to
 * the next with one line segment, scaled to the view's current size.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws the latest waveform it was given as a line across its width.
 */
public class VisualizerView extends View {
    private byte[] bytes;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VisualizerView(final Context context) {
        super(context);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.rgb(229, 57, 53));
    }

    public void updateVisualizer(final byte[] waveform) {
        bytes = waveform;
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Fewer than two samples make no segment.
        if (bytes == null || bytes.length < 2) {
            return;
        }
        // Each segment takes four floats (x0, y0, x1, y1), so n samples give n - 1 segments.
        final float[] points = new float[(bytes.length - 1) * 4];
        for (int i = 0; i < bytes.length - 1; i++) {
            // Waveform bytes are unsigned 8-bit samples centred on 128.
            points[i * 4] = getWidth() * i / (float) (bytes.length - 1);
            // Adding 128 and casting back to byte gives the sample minus 128 as a signed value. In
            // a 200-high view, unsigned 255 becomes 127, so y = 100 + 127 * 100 / 128 ≈ 199.2,
            // near the bottom, while unsigned 128 becomes 0 and lands in the middle.
            points[i * 4 + 1] = getHeight() / 2f + ((byte) (bytes[i] + 128)) * (getHeight() / 2f) / 128;
            points[i * 4 + 2] = getWidth() * (i + 1) / (float) (bytes.length - 1);
            points[i * 4 + 3] = getHeight() / 2f + ((byte) (bytes[i + 1] + 128)) * (getHeight() / 2f) / 128;
        }
        canvas.drawLines(points, paint);
    }
}
