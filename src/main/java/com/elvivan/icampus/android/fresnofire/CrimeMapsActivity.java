package com.elvivan.icampus.android.fresnofire;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.elvivan.icampus.android.shared.UrlFetcher;

import greendroid.app.GDTabActivity;

import java.util.List;

public class CrimeMapsActivity extends GDTabActivity {
	static Boolean isRestoring = false;

	public List crimes;
	public Boolean loaded;

	private TabHost tabHost;

	/**
	 * Every label opens the list activity except "Map", which opens the map activity.
	 */
	private void addTab(String labelId) {
		Intent intent = new Intent(this, CrimeMapsListActivity.class);
		// inflate the view to add to tabs
		LayoutInflater inflater = LayoutInflater.from(tabHost.getContext());
		View view = inflater.inflate(R.layout.eza_tabs_bg, null);
		TextView title = (TextView) view.findViewById(R.id.tabsText);
		title.setText(labelId);
		title.setTypeface(null, Typeface.BOLD);

		if (labelId.equals("Map")) {
			intent = new Intent(this, CrimeMapsVTwoActivity.class);
		}
		TabHost.TabSpec spec = tabHost.newTabSpec(labelId).setIndicator(view).setContent(intent);

		tabHost.addTab(spec);
	}

	final void broadcastDataLoaded() {
		Intent broadcastIntent = new Intent();
		// Receivers must match this exact action string to learn that crimes are available.
		broadcastIntent.setAction("com.elvivan.icampus.android.scpd.crime_maps.DATA_LOADED");
		sendBroadcast(broadcastIntent);
	}

	// return crime info for reuse
	@Override
	public Object onRetainNonConfigurationInstance() {
		// This is a single slot, and onCreate reads slot 0 back as the crimes list.
		Object[] results = new Object[1];
		results[0] = crimes;
		return results;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reset on every creation; in this method it is set true only when crimes are restored.
		loaded = false;
		setContentView(R.layout.crime_maps);

		tabHost = (TabHost) findViewById(android.R.id.tabhost);

		// set up tab activities and spec
		// Tabs are added before any data is restored or fetched.
		addTab("List");
		addTab("Map");

		CrimeMapsCallback callback = new CrimeMapsCallback(this);

		Object[] retained = (Object[]) getLastNonConfigurationInstance();

		// Restored data skips the fetch and is announced by broadcast at once.
		if (isRestoring && retained != null) {
			// restore the previous data and update the ui
			crimes = (List) retained[0];
			loaded = true;
			broadcastDataLoaded();
		} else {
			UrlFetcher urlFetcher = new UrlFetcher(callback);
			// Find All Crimes URL
			urlFetcher.fetch(getString(R.string.kCrimeMapsAllCrimesURL));
		}
	}

	public final void locateMyself() {
		addActionBarItem(greendroid.widget.ActionBarItem.Type.LocateMyself);
	}
}
