/*
 * Serves as the base row for the shared list items: subclasses pass the first and second lines to
 * this constructor, and newView fills the platform's two-line layout with them.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import greendroid.widget.item.Item;

/** A two-line row: a text with a label under it. */
public class DetailItem extends Item {
	public final String text;
	public final String label;

	public DetailItem(String text, String label) {
		this.text = text;
		this.label = label;
	}

	@Override
	public View newView(Context context, ViewGroup parent) {
		// Inflating with attachToRoot false takes layout params from the parent without adding the
		// view to it; the list adds the view itself.
		View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		((TextView) view.findViewById(android.R.id.text1)).setText(text);
		((TextView) view.findViewById(android.R.id.text2)).setText(label);
		return view;
	}

	@Override
	public String toString() {
		return text;
	}
}
