/*
 * Fills a details screen from the launching intent's extras. It then fetches the event's feed and
 * writes the event's time, subtitle and details below the title.
 */
package com.elvivan.icampus.android.fresnofire;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvivan.icampus.android.shared.UrlFetcher;

import greendroid.app.GDActivity;

import java.util.List;

/**
 * One event: its title in its colour, then its time, place and details, fetched by EZA_UID.
 */
public class EventDetailsActivity extends GDActivity implements FeedScreen {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crime_maps_details);
		// The image view of this reused layout has no use here and is hidden.
		findViewById(R.id.eza_image).setVisibility(View.GONE);
		Bundle b = getIntent().getExtras();
		TextView title = (TextView) findViewById(R.id.eza_title);
		title.setText(b.getString("EZA_TITLE"));
		// Color.parseColor throws IllegalArgumentException unless EZA_COLOR holds a colour string
		// such as "#FF0000".
		title.setTextColor(Color.parseColor(b.getString("EZA_COLOR")));
		new UrlFetcher(new FeedCallback(this)).fetch(getString(R.string.kEventsAPIDetailsURL) + b.getString("EZA_UID"));
	}

	public void onFeed(String body) {
		// Every parsed event overwrites the same text view, so when the feed holds several events
		// the last one is shown.
		for (EventItem event : (List<EventItem>) new EventsParser(body).parse()) {
			((TextView) findViewById(R.id.eza_text)).setText(event.getStart() + " to " + event.getEnd() + "\n"
					+ event.getSubtitle() + "\n\n" + event.getDetails());
		}
	}
}
