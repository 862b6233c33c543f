package com.elvivan.icampus.android.shared;

import greendroid.widget.a.g;

/** A list row of one line of text that leads to another screen. */
public class ActivityListItem extends g {
	public final String text;

	public ActivityListItem(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
