/*
 * Shows one incident from the extras that CrimeMapsListActivity.details writes: EZA_TITLE as
 * window title and heading, EZA_DESCRIPTION as text and EZA_DRAWABLE as image.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import greendroid.app.GDActivity;

/**
 * One incident: its marker image, title and description, as passed in the intent.
 */
public class CrimeMapsDetailsActivity extends GDActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crime_maps_details);
		// getExtras() returns null for an intent without extras, and the next line would then
		// throw.
		Bundle b = getIntent().getExtras();
		setTitle(b.getString("EZA_TITLE"));
		((TextView) findViewById(R.id.eza_title)).setText(b.getString("EZA_TITLE"));
		((TextView) findViewById(R.id.eza_text)).setText(b.getString("EZA_DESCRIPTION"));
		((ImageView) findViewById(R.id.eza_image)).setImageResource(b.getInt("EZA_DRAWABLE"));
	}
}
