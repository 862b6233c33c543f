/*
 * Shows the day tab of EventsItemsActivity: it reads the parent's selected date, asks the parent's
 * EventsRepository for the events starting within that day, and lists them with their colour and
 * subtitle. A DATE_CHANGED broadcast, sent after the feed is stored or the day changes, rebuilds
 * the list. The arrow buttons move the shared selected date by one day.
 */
package com.elvivan.icampus.android.fresnofire;

import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvivan.icampus.android.shared.EventListItem;

import greendroid.widget.ItemAdapter;

import java.util.Calendar;
import java.util.List;

/**
 * The day tab of EventsItemsActivity: the selected day's events, with buttons to the day before
 * and after. A tap on an event opens it.
 */
public class EventsDayActivity extends ListActivity implements View.OnClickListener {
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			showDay();
		}
	};

	private EventsItemsActivity parent() {
		return (EventsItemsActivity) getParent();
	}

	final void showDay() {
		// The parent holds the shared state, so this tab must run inside EventsItemsActivity or
		// the cast in parent fails.
		long day = parent().getSelectedDate().getTime();
		((TextView) findViewById(R.id.events_current_month_text)).setText(DateUtil.format(day, "EEEE, MMMM d, yyyy"));
		ItemAdapter adapter = new ItemAdapter(this);
		// Both bounds are formatted by DateUtil and compared as text with the stored start, so an
		// event is listed only on the day it starts, not on later days it spans.
		for (EventItem event : (List<EventItem>) parent().eventsRepository.getEventsBetween(
				DateUtil.format(DateUtil.startOfDay(day), null), DateUtil.format(DateUtil.endOfDay(day), null))) {
			EventListItem item = new EventListItem(event.getTitle(), event.getColor(), event.getSubtitle(), event.getDetails());
			item.setEvent(event);
			adapter.add(item);
		}
		setListAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.events_day);
		findViewById(R.id.sports_overflow_left_image).setOnClickListener(this);
		findViewById(R.id.sports_overflow_right_image).setOnClickListener(this);
		registerReceiver(receiver, new IntentFilter(EventsItemsActivity.DATE_CHANGED));
		// At creation the repository may still be empty; the broadcast sent after the feed is
		// stored draws the list again.
		showDay();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/** Moves the selected day one back or one on. */
	public void onClick(View v) {
		Calendar day = Calendar.getInstance();
		day.setTime(parent().getSelectedDate());
		day.add(Calendar.DAY_OF_MONTH, v.getId() == R.id.sports_overflow_left_image ? -1 : 1);
		// The calendar is moved first, so it already holds the new day when setSelectedDate
		// broadcasts DATE_CHANGED to both tabs.
		parent().setCalendarDate(day.getTime());
		parent().setSelectedDate(day.getTime());
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		EventItem event = (EventItem) ((EventListItem) l.getAdapter().getItem(position)).getEvent();
		Intent intent = new Intent(this, EventDetailsActivity.class);
		intent.putExtra("EZA_COLOR", event.getColor());
		intent.putExtra("EZA_TITLE", event.getTitle());
		intent.putExtra("EZA_UID", event.getUid());
		startActivity(intent);
	}
}
