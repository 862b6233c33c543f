/*
 * Fetches the alerts feed and adds NotificationsParser's arrays to alerts. Each array is a row
 * titled by its alert text, with its category and date as detail. A click opens
 * NotificationsDetailsActivity with the alert's id, its title and the image for its category.
 * drawableFor maps a category name to an image through two parallel arrays.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.elvivan.icampus.android.shared.DetailItem;
import com.elvivan.icampus.android.shared.UrlFetcher;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the past alerts that NotificationsParser reads; a tap opens one.
 */
public class NotificationsActivity extends GDListActivity implements FeedScreen {
	/**
	 * Parallel to DRAWABLES: the category at index i uses the image at index i, so both arrays
	 * must keep the same length and order.
	 */
	private static final String[] CATEGORIES = {"emergency", "crime", "missing", "weather", "traffic", "wanted"};
	private static final int[] DRAWABLES = {R.drawable.notification_emergency, R.drawable.notification_crime,
		R.drawable.notification_missing, R.drawable.notification_weather, R.drawable.notification_traffic,
		R.drawable.notification_wanted};

	/**
	 * Holds one String[] per alert in NotificationsParser's field order: id, alert, category,
	 * date, details.
	 */
	final ArrayList alerts = new ArrayList();

	/** The image GcmIntentService gives an alert's category, matched in any case; null for others. */
	static Integer drawableFor(String category) {
		// Lowercases before the lookup, so "Crime" finds index 1 and yields notification_crime. A
		// null category throws a NullPointerException.
		int i = Arrays.asList(CATEGORIES).indexOf(category.toLowerCase());
		return i < 0 ? null : Integer.valueOf(DRAWABLES[i]);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_list);
		new UrlFetcher(new FeedCallback(this)).fetch(getString(R.string.kNotificationsURL));
	}

	public void onFeed(String body) {
		alerts.addAll(new NotificationsParser(body).parse());
		ItemAdapter adapter = new ItemAdapter(this);
		for (String[] alert : (ArrayList<String[]>) alerts) {
			// The detail line joins category and date with a middle dot.
			adapter.add(new DetailItem(alert[1], alert[2] + " \u00b7 " + alert[3]));
		}
		setListAdapter(adapter);
		findViewById(R.id.loading_layout).setVisibility(View.GONE);
		getListView().setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onListItemClick(ListView l, int position) {
		String[] alert = (String[]) alerts.get(position);
		Intent i = new Intent(this, NotificationsDetailsActivity.class);
		i.putExtra("EZA_UID", alert[0]);
		i.putExtra("EZA_TITLE", alert[1]);
		// May be null for an unknown category; the details screen then hides its image.
		i.putExtra("EZA_DRAWABLE", drawableFor(alert[2]));
		startActivity(i);
	}
}
