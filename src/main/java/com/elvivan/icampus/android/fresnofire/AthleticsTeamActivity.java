/*
 * Tabbed screen for one sport. It reads SPORT_NAME and SPORT_CODE from the launching intent,
 * titles the screen with the name, and adds News, Schedule and Roster tabs. Each tab is an intent
 * to the matching list activity and carries the same code. addTab needs tabHost to be assigned, so
 * onCreate looks it up before adding any tabs.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import greendroid.app.GDTabActivity;

public class AthleticsTeamActivity extends GDTabActivity {

	private TabHost tabHost;
	private String sportName;
	private String sportCode;

	/**
	 * Any label other than the three known ones falls back to the news screen. The label also
	 * becomes the tab's tag and its bold indicator text.
	 */
	private void addTab(String labelId) {
		Intent intent = null;
		if (labelId.equals("News")) {
			intent = new Intent(this, AthleticsNewsActivity.class);
		} else if (labelId.equals("Schedule")) {
			intent = new Intent(this, AthleticsScheduleActivity.class);
		} else if (labelId.equals("Roster")) {
			intent = new Intent(this, AthleticsRosterActivity.class);
		} else {
			intent = new Intent(this, AthleticsNewsActivity.class);
		}

		// Passed even when null, in which case the news and roster screens fetch nothing and the
		// schedule screen shows an empty list.
		intent.putExtra("SPORT_CODE", sportCode);

		// inflate the view to add to tabs
		LayoutInflater inflater = LayoutInflater.from(tabHost.getContext());
		View view = inflater.inflate(R.layout.eza_tabs_bg, null);
		TextView title = (TextView) view.findViewById(R.id.tabsText);
		title.setText(labelId);
		title.setTypeface(null, Typeface.BOLD);

		TabHost.TabSpec spec = tabHost.newTabSpec(labelId).setIndicator(view).setContent(intent);

		tabHost.addTab(spec);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.athletics_team);
		
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		
		final Bundle b = getIntent().getExtras();
		if (b != null) {
			sportName = b.getString("SPORT_NAME");
			sportCode = b.getString("SPORT_CODE");
			// A missing or empty name leaves the default title in place.
			if (sportName != null && sportName.length() > 0) {
				setTitle(sportName);
			}
		} else {
			Log.v("FUCKED IT UP", "OOPS");
		}

		// set up tab activities and spec
		// Tabs show in the order they are added, so News comes first.
		addTab("News");
		addTab("Schedule");
		addTab("Roster");
	}
}
