/*
 * Sets up a two-tab screen. addTab inflates a custom indicator showing the label in bold and picks
 * the tab's activity from the label. TabChangeListener is attached after both tabs exist.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import greendroid.app.GDTabActivity;

public class LibraryActivity extends GDTabActivity {

	TabHost tabHost;


	private void addTab(String labelId) {


		Intent intent = new Intent(this, LibrarySearchActivity.class);
		
        View tabIndicator;

        
        tabIndicator = LayoutInflater.from(tabHost.getContext()).inflate(R.layout.eza_tabs_bg, null);
        
        TextView tv = (TextView) tabIndicator.findViewById(R.id.tabsText);
        tv.setText(labelId);
        tv.setTypeface(null, Typeface.BOLD);

        // Any label other than "Information" keeps LibrarySearchActivity.
        if (labelId.equals("Information")) {
        intent = new Intent(this, LibraryInformationActivity.class);
        }
  
        
		// The label also serves as the tab tag, so the tags are "Search" and "Information".
		TabHost.TabSpec spec = tabHost.newTabSpec(labelId)
				.setIndicator(tabIndicator)
				.setContent(intent);
		tabHost.addTab(spec);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.library);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);

		addTab("Search");
		addTab("Information");
		
		tabHost.setOnTabChangedListener(new TabChangeListener(this));

	}

}
