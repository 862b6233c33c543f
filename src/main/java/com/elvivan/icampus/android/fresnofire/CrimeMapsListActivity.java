/*
 * Lists the parent CrimeMapsActivity's crimes, one row each, once they are loaded. Either onCreate
 * finds loaded already set or the DATA_LOADED broadcast arrives, and both paths call showCrimes.
 * Rows are added in list order, so a tapped row's position indexes crimes directly.
 */
package com.elvivan.icampus.android.fresnofire;

import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.elvivan.icampus.android.shared.DetailItem;

import greendroid.widget.ItemAdapter;

import java.util.List;

/**
 * The list tab of the crime maps: one row per incident of the parent's data; a tap opens it.
 */
public class CrimeMapsListActivity extends ListActivity {
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			showCrimes();
		}
	};

	final void showCrimes() {
		// A new adapter each time, so a repeated broadcast replaces the rows instead of adding to
		// them.
		ItemAdapter adapter = new ItemAdapter(this);
		for (Incident incident : (List<Incident>) ((CrimeMapsActivity) getParent()).crimes) {
			// The row's subtitle is the block address and the date, joined by a middle dot.
			adapter.add(new DetailItem(incident.getTitle(), incident.getBlockAddress() + " \u00b7 " + incident.getDateOccurred()));
		}
		setListAdapter(adapter);
		// The loading view is hidden only once rows exist.
		findViewById(R.id.loading_layout).setVisibility(View.GONE);
		getListView().setVisibility(View.VISIBLE);
	}

	/** The intent that opens an incident's details. */
	static Intent details(Context context, Incident incident) {
		Intent i = new Intent(context, CrimeMapsDetailsActivity.class);
		i.putExtra("EZA_TITLE", incident.getTitle());
		i.putExtra("EZA_DESCRIPTION", incident.getDescription());
		i.putExtra("EZA_UID", incident.getId());
		i.putExtra("EZA_DRAWABLE", incident.getDrawable());
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_list);
		// Registered before the loaded check, so no broadcast after this point is missed.
		registerReceiver(receiver, new IntentFilter("com.elvivan.icampus.android.scpd.crime_maps.DATA_LOADED"));
		// A tab created after the broadcast reads the parent's data itself.
		if (((CrimeMapsActivity) getParent()).loaded) {
			showCrimes();
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; otherwise Android reports a leaked receiver.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		startActivity(details(this, (Incident) ((CrimeMapsActivity) getParent()).crimes.get(position)));
	}
}
