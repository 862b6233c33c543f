/*
 * Shows an alert from its extras: the title is set at once, and the image is set from EZA_DRAWABLE
 * or hidden when that is null. The alert's details are then fetched by appending EZA_UID to the
 * details URL. FeedCallback hands the response to onFeed, which parses it with NotificationsParser
 * and puts the details text in place.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivan.icampus.android.shared.UrlFetcher;

import greendroid.app.GDActivity;

import java.util.List;

/**
 * One alert: its title, its category's image when it has one, and its full text fetched by
 * EZA_UID.
 */
public class NotificationsDetailsActivity extends GDActivity implements FeedScreen {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the crime_maps_details layout for its title, image and text views.
		setContentView(R.layout.crime_maps_details);
		Bundle b = getIntent().getExtras();
		((TextView) findViewById(R.id.eza_title)).setText(b.getString("EZA_TITLE"));
		ImageView image = (ImageView) findViewById(R.id.eza_image);
		// Read with get and a cast, since the extra may hold null rather than an int.
		Integer drawable = (Integer) b.get("EZA_DRAWABLE");
		if (drawable != null) {
			image.setImageResource(drawable.intValue());
		} else {
			image.setVisibility(View.GONE);
		}
		new UrlFetcher(new FeedCallback(this)).fetch(getString(R.string.kNotificationsDetailsURL) + b.getString("EZA_UID"));
	}

	/** Shows the details of the alert that the feed gives for the id. */
	public void onFeed(String body) {
		TextView text = (TextView) findViewById(R.id.eza_text);
		// Each parsed alert overwrites the text, so the last one's details stay; an empty result
		// leaves the text as it was.
		for (String[] alert : (List<String[]>) new NotificationsParser(body).parse()) {
			text.setText(alert[4]);
		}
	}
}
