/*
 * Keeps the row's text and returns it from toString, so anything that shows the item by its string
 * shows that line.
 */
package com.elvivan.icampus.android.shared;

import greendroid.widget.item.Item;

/** A list row of one line of text that leads to another screen. */
public class ActivityListItem extends Item {
	public final String text;

	public ActivityListItem(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
