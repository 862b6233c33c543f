/*
 * Extends the two-line row with a colour string and a details text. It also carries an event
 * object that the caller attaches after construction, and that object stays null until setEvent
 * runs.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** An event row: the title in the event's colour, with its subtitle under it; it keeps its event. */
public class EventListItem extends DetailItem {
	public final String color;
	public final String details;
	private Object event;

	public EventListItem(String title, String color, String subtitle, String details) {
		super(title, subtitle);
		this.color = color;
		this.details = details;
	}

	public void setEvent(Object event) {
		this.event = event;
	}

	public Object getEvent() {
		return event;
	}

	@Override
	public View newView(Context context, ViewGroup parent) {
		View view = super.newView(context, parent);
		((TextView) view.findViewById(android.R.id.text1)).setTextColor(Color.parseColor(color));
		return view;
	}
}
