/*
 * Hosts the Day and Month tabs for one category. It fetches that category's events by the
 * categoryID extra and stores them in a SQLite-backed EventsRepository, which both tabs query. It
 * also owns the shared calendar and selected date; the tabs read and set them through the package
 * methods and redraw on DATE_CHANGED.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.elvivan.icampus.android.shared.UrlFetcher;

import greendroid.app.GDTabActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * One category's events: it stores them in EventsRepository and keeps the calendar and the
 * selected day that its two tabs, the day's events and the month, share. The loaded feed and each
 * change of the selected day are broadcast as DATE_CHANGED.
 */
public class EventsItemsActivity extends GDTabActivity implements FeedScreen {
	static final String DATE_CHANGED = "com.elvivan.icampus.android.fresnofire.events.DATE_CHANGED";

	private final Calendar calendar = Calendar.getInstance();
	/**
	 * The selected day starts as the moment the activity was built, time of day included.
	 */
	private Date selectedDate = calendar.getTime();
	EventsRepository eventsRepository;

	private void addTab(String label, Class tab) {
		View indicator = LayoutInflater.from(this).inflate(R.layout.eza_tabs_bg, null);
		TextView title = (TextView) indicator.findViewById(R.id.tabsText);
		title.setText(label);
		title.setTypeface(null, Typeface.BOLD);
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec(label).setIndicator(indicator).setContent(new Intent(this, tab)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.athletics_team);
		eventsRepository = new EventsRepository(this);
		addTab("Day", EventsDayActivity.class);
		addTab("Month", EventsItemsMonthActivity.class);
		new UrlFetcher(new FeedCallback(this)).fetch(getString(R.string.kEventsAPICategoryURL)
				+ getIntent().getStringExtra("categoryID"));
	}

	public void onFeed(String body) {
		// Storing replaces all events, so rows from another category are never mixed in. The
		// broadcast comes afterwards, so the tabs query the new data.
		eventsRepository.store(new EventsParser(body).parse());
		sendBroadcast(new Intent(DATE_CHANGED));
	}

	Calendar getCalendar() {
		return calendar;
	}

	void setCalendarDate(Date date) {
		calendar.setTime(date);
	}

	Date getSelectedDate() {
		return selectedDate;
	}

	void setSelectedDate(Date date) {
		// Date.equals compares milliseconds, so only the very same instant is skipped; setting an
		// equal date sends no broadcast and redraws nothing.
		if (date.equals(selectedDate)) {
			return;
		}
		selectedDate = date;
		sendBroadcast(new Intent(DATE_CHANGED));
	}
}
