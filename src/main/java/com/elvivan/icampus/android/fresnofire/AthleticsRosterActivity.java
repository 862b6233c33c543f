/*
 * Lists one sport's roster and works like the news screen. The sport code arrives in the
 * SPORT_CODE extra. The URL is the roster base string plus the code plus /roster/, and a
 * RosterCallback receives the fetch. When isRestoring is set and a retained list exists, onCreate
 * shows that list at once without fetching. showRoster fills the adapter with name, height,
 * weight, major and year, then swaps the loading layout for the list. The screen reuses the news
 * layout.
 */
package com.elvivan.icampus.android.fresnofire;

import android.app.ListActivity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.RosterListItem;
import com.elvivan.icampus.android.shared.UrlFetcher;

import java.util.List;

public class AthleticsRosterActivity extends ListActivity {
	List rosterItems;
	/**
	 * Static, so it is shared by every instance; cached data is used only while this is true.
	 */
	static Boolean isRestoring = false;
	
	private RelativeLayout loadingLayout;
	private ListView listView;
	
	private String sportCode;
	
	final void showRoster(List rosterItems) {
		greendroid.widget.ItemAdapter adapter = new greendroid.widget.ItemAdapter(this);
		for (RosterItem roster : (List<RosterItem>) rosterItems) {
			String fullName = roster.getFullName();
			String height = roster.getHeight();
			String weight = roster.getWeight();
			String major = roster.getMajor();
			String year = roster.getYear();
			RosterListItem item = new RosterListItem(fullName, height, weight, major, year);
			item.setActivityClass(AthleticsTeamActivity.class);
			adapter.add(item);
		}
		this.setListAdapter(adapter);
		loadingLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.athletics_news);
		loadingLayout = (RelativeLayout) this.findViewById(R.id.directory_loading_layout);
		listView = (ListView) findViewById(android.R.id.list);
		
		// Create handler callbacks
		RosterCallback callback = new RosterCallback(this);

		List cachedList = (List) getLastNonConfigurationInstance();

		if (isRestoring && cachedList != null) {
			// restore the previous data and update the ui
			rosterItems = cachedList;
			showRoster(rosterItems);
		} else {
			final Bundle b = getIntent().getExtras();

			if (b != null) {
				sportCode = b.getString("SPORT_CODE");
			} else {
				Log.v("FUCKED IT UP", "OOPS");
			}

			// If the extras were missing or the code is empty, nothing is fetched and the loading
			// layout stays up.
			if (sportCode != null && sportCode.length() > 0) {
				UrlFetcher urlFetcher = new UrlFetcher(callback);
				urlFetcher.fetch(getString(R.string.kSportsTeamRosterURL) + sportCode + "/roster/");
			}
		}
	}

	// return roster items for reuse
	@Override
	public Object onRetainNonConfigurationInstance() {
		// Returns null before the first load, so the next instance finds no cached list and
		// fetches again.
		return rosterItems;
	}
}
