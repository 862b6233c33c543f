package com.elvivan.icampus.android.fresnofire;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import greendroid.app.GDTabActivity;

/**
 * Library screen with two tabs, Search and Information.
 */
public class LibraryActivity extends GDTabActivity {

	TabHost tabHost;


	/**
	 * The label is used as the tab tag and as its text. "Information" opens
	 * LibraryInformationActivity, and every other label opens LibrarySearchActivity.
	 */
	private void addTab(String labelId) {


		Intent intent = new Intent(this, LibrarySearchActivity.class);
		Intent intent2 = intent;
		
        View tabIndicator;

        
        tabIndicator = LayoutInflater.from(tabHost.getContext()).inflate(R.layout.eza_tabs_bg, null);
        
        TextView tv = (TextView) tabIndicator.findViewById(R.id.tabsText);
        tv.setText(labelId);
        tv.setTypeface(null, Typeface.BOLD);

        if (labelId.equals("Information")) {
        intent2 = new Intent(this, LibraryInformationActivity.class);
        }
  
        
		TabHost.TabSpec spec = tabHost.newTabSpec(labelId)
				.setIndicator(tabIndicator)
				.setContent(intent2);
		tabHost.addTab(spec);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.library);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);

	    TextView tv1 = new TextView(this);

		// Tabs appear in call order, so Search comes first.
		addTab("Search");
		TextView tv2 = new TextView(this);

		addTab("Information");
		
		tabHost.setOnTabChangedListener(new TabChangeListener(this));

	}

}
