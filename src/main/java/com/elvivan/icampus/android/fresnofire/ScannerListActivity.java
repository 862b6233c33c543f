/*
 * Lists four fixed scanner channels and opens ScannerActivity for the one tapped, passing its
 * title under the action bar title key and its stream URL as EZA_CHANNEL. The adapter built in
 * onCreate and the position tests in onListItemClick must keep the same order: position 0 is the
 * first item added.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.ActivityListItem;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;

public class ScannerListActivity extends GDListActivity {
	
	private ListView list;
	private RelativeLayout loadingLayout;

	@Override
	protected final void onListItemClick(ListView parent, int position) {
		
		if(position == 0) {	
			Intent intent = new Intent(this, ScannerActivity.class);
			// This key is GreenDroid's action bar title extra, spelled out as a string.
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "FFD Metro");
			intent.putExtra("EZA_CHANNEL", "http://vs-ch-audio.fresno.gov/ffd1m");
			startActivity(intent);
		}
		if(position == 1) {
			Intent intent = new Intent(this, ScannerActivity.class);
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "FFD Command");
			intent.putExtra("EZA_CHANNEL", "http://vs-ch-audio.fresno.gov/ffd3m");
			startActivity(intent);
		}
		if(position == 2) {
			Intent intent = new Intent(this, ScannerActivity.class);
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "FFD Fire 1");
			intent.putExtra("EZA_CHANNEL", "http://vs-ch-audio.fresno.gov/ffd4m");
			startActivity(intent);
		}
		if(position == 3) {
			Intent intent = new Intent(this, ScannerActivity.class);
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "FFD Fire 2");
			intent.putExtra("EZA_CHANNEL", "http://vs-ch-audio.fresno.gov/ffd5m");
			startActivity(intent);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_list);
		
		loadingLayout = (RelativeLayout)findViewById(R.id.loading_layout);
		list = (ListView)findViewById(android.R.id.list);
	
		// No data is loaded, so the list is shown at once and the loading layout is hidden.
		loadingLayout.setVisibility(View.GONE);
		list.setVisibility(View.VISIBLE);
		
		ItemAdapter scannerListAdapter = new ItemAdapter(this);
		ActivityListItem item1 = new ActivityListItem("FFD Metro");
		ActivityListItem item2 = new ActivityListItem("FFD Command");
		ActivityListItem item3 = new ActivityListItem("FFD Fire 1");
		ActivityListItem item4 = new ActivityListItem("FFD Fire 2");
		scannerListAdapter.add(item1);
		scannerListAdapter.add(item2);
		scannerListAdapter.add(item3);
		scannerListAdapter.add(item4);
		
		setListAdapter(scannerListAdapter);
	}
}
