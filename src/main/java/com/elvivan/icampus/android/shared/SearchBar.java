/*
 * Builds its text field and button in code even when inflated from XML, with the field taking all
 * the width the button leaves. A click passes the field's current text to whichever SearchListener
 * setActivity registered.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A text field with a search button; the button hands the text to the screen's listener. */
public class SearchBar extends LinearLayout implements View.OnClickListener {
	private final EditText field;
	private final Button button;
	private SearchListener activity;

	public SearchBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		field = new EditText(context);
		field.setSingleLine(true);
		button = new Button(context);
		button.setText("Search");
		button.setOnClickListener(this);
		addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setActivity(SearchListener activity) {
		this.activity = activity;
	}

	public void setHint(String hint) {
		field.setHint(hint);
	}

	public void onClick(View v) {
		// setActivity must run before the first click, because a null listener makes this line
		// throw. The text is passed untrimmed, and an empty string is passed too.
		activity.onSearchButtonClicked(field.getText().toString());
	}
}
