/*
 * Hosts a map view and paints a white mask over it with a rounded rectangle cut out, giving the
 * map rounded corners. The mask bitmap is built on the first draw after each layout, reused by
 * later draws, and dropped again by onLayout.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.maps.MapView;

public class RoundedMapView extends LinearLayout {

	private MapView mapView;
	private Bitmap bitmap;

	public RoundedMapView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The map is built in code with its API key from a string resource, is clickable, has zoom
		// controls and starts at zoom level 14.
		mapView = new MapView(getContext(), getContext().getString(R.string.google_map_api_key_debug));
		mapView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		mapView.setClickable(true);
		mapView.setBuiltInZoomControls(true);
		mapView.getController().setZoom(14);
		this.addView(mapView);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children draw first, so the mask drawn below lands on top of the map.
		super.dispatchDraw(canvas);
		Canvas bitmapCanvas;

		if (bitmap == null) {
			// The mask is always 500 px high, whatever the view's height; createBitmap throws if
			// the width is still 0.
			bitmap = Bitmap.createBitmap(getWidth(), 500, Bitmap.Config.ARGB_8888);
			bitmapCanvas = new Canvas(bitmap);
			RectF background = new RectF(0, 0, getWidth(), 500);
			// Inset 10 px on the left, top and right, with the bottom edge at 500. For a 480 px
			// width the corner radius is 480 / 18, about 26.7 px.
			RectF roundRectangle = new RectF(10, 10, getWidth() - 10, 500);
			float roundedness = getWidth() / 18.0F;
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// White, as the light theme's window; SRC_OUT then clears the rounded rectangle, where
			// the map shows through.
			paint.setColor(Color.WHITE);
			bitmapCanvas.drawRect(background, paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
			bitmapCanvas.drawRoundRect(roundRectangle, roundedness, roundedness, paint);
		}
		canvas.drawBitmap(bitmap, 0, 0, null);
	}

	// Drops the cached mask so it is rebuilt for the new size.
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		bitmap = null;
	}
}
