/*
 * Runs the About screen, which has three buttons. Feedback opens a send chooser addressed to the
 * support address from resources, share opens a send chooser with the share text, and more opens
 * the info link. onCreate also crops the large app icon into a round image: it draws a white mask
 * and paints the scaled icon only where the mask is.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import greendroid.app.GDActivity;

public class InfoActivity extends GDActivity implements View.OnClickListener {
    private ImageButton feedbackButton;
    private ImageButton shareButton;
    private ImageButton moreButton;

    @Override
    public void onClick(View v) {
        // The three checks compare the clicked view's id with the button ids wired up in onCreate,
        // and only one can match.
        if(v.getId() == R.id.eza_info_feedback) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("plain/text");
            // The EMAIL extra is passed as a String array, here holding the single support
            // address.
            String recipient[] = new String[1];
            recipient[0] = getString(R.string.kProjectInfoSupportEmail);
            intent.putExtra("android.intent.extra.EMAIL", recipient);
            startActivity(Intent.createChooser(intent, "Send Message"));
        }
        if(v.getId() == R.id.eza_info_share) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("plain/text");
            intent.putExtra("android.intent.extra.TEXT", getString(R.string.kProjectShareButtonDescription));
            startActivity(Intent.createChooser(intent, "Send Message"));
        }
        if(v.getId() == R.id.eza_info_more) {
            Intent intent = new Intent("android.intent.action.VIEW");
            Uri uri = Uri.parse(getString(R.string.kProjectInfoLink));
            intent.setData(uri);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        setTitle("About");
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_large);
        // The icon is sized as 100 density-independent pixels: at a density of 2.0, size is 200
        // pixels and radius is 100.
        float scale = getResources().getDisplayMetrics().density;
        int size = Math.round(100F * scale);
        Bitmap scaledIcon = Bitmap.createScaledBitmap(icon, size, size, true);
        Bitmap roundIcon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundIcon);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float radius = scale * 50F;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        // Clears the new bitmap to fully transparent, so pixels outside the mask stay transparent
        // after the icon is drawn.
        canvas.drawARGB(0, 0, 0, 0);
        // Because radius is half of size (apart from rounding), the four corner circles share one
        // center and the four rectangles below collapse to zero width or height. With size 200,
        // every circle is centered at (100, 100), so the mask is a single circle of diameter 200.
        canvas.drawCircle(radius, radius, radius, paint);
        canvas.drawCircle(width - radius, radius, radius, paint);
        canvas.drawCircle(width - radius, height - radius, radius, paint);
        canvas.drawCircle(radius, height - radius, radius, paint);
        RectF topRect = new RectF(radius, 0.0F, width - radius, height / 2);
        RectF rightRect = new RectF(width / 2, radius, width, height - radius);
        RectF bottomRect = new RectF(radius, height / 2, width - radius, height);
        RectF leftRect = new RectF(0.0F, radius, width / 2, height - radius);
        canvas.drawRect(topRect, paint);
        canvas.drawRect(rightRect, paint);
        canvas.drawRect(bottomRect, paint);
        canvas.drawRect(leftRect, paint);
        Rect rect = new Rect(0, 0, width, height);
        // SRC_IN keeps the icon's pixels only where the white mask already has alpha, which cuts
        // the square icon to the mask shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scaledIcon, rect, rect, paint);
        ImageView view = (ImageView)findViewById(R.id.push_for_help);
        feedbackButton = (ImageButton)findViewById(R.id.eza_info_feedback);
        shareButton = (ImageButton)findViewById(R.id.eza_info_share);
        moreButton = (ImageButton)findViewById(R.id.eza_info_more);
        feedbackButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        view.setImageBitmap(roundIcon);
    }
}
