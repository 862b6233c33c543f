/*
 * Lists one sport's schedule, with one row per game showing opponent, date, time, result, both
 * scores, location and conference. onCreate reuses a retained list when isRestoring is set.
 * Otherwise it fetches the base string plus the code plus /schedule/ through a ScheduleCallback,
 * but only while scheduleItems is null. Unlike the news and roster screens, a missing code still
 * calls showSchedule. Because showSchedule treats a null list as empty, the spinner is replaced by
 * an empty list.
 */
package com.elvivan.icampus.android.fresnofire;

import android.app.ListActivity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.ScheduleListItem;
import com.elvivan.icampus.android.shared.UrlFetcher;

import java.util.Collections;
import java.util.List;

public class AthleticsScheduleActivity extends ListActivity {
	List scheduleItems;
	static Boolean isRestoring = false;
	
	private RelativeLayout loadingLayout;
	private ListView listView;
	
	private String sportCode;
	
	/**
	 * This reads the scheduleItems field, not a parameter; while it is null the list is empty.
	 */
	final void showSchedule() {
		greendroid.widget.ItemAdapter adapter = new greendroid.widget.ItemAdapter(this);
		// A null field maps to an empty list, so the loop adds nothing instead of throwing.
		for (ScheduleItem schedule : scheduleItems == null ? Collections.<ScheduleItem>emptyList() : (List<ScheduleItem>) scheduleItems) {
			String opponent = schedule.getOpponent();
			String date = schedule.getDate();
			String time = schedule.getTime();
			String win = schedule.getWin();
			String teamScore = schedule.getTeamScore();
			String oppScore = schedule.getOppScore();
			String location = schedule.getLocation();
			String conference = schedule.getConference();
			ScheduleListItem item = new ScheduleListItem(opponent, date, time, win, teamScore, oppScore, location, conference);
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
		ScheduleCallback callback = new ScheduleCallback(this);

		List cachedList = (List) getLastNonConfigurationInstance();

		if (isRestoring && cachedList != null) {
			// restore the previous data and update the ui
			scheduleItems = cachedList;
			showSchedule();
		} else {
			final Bundle b = getIntent().getExtras();

			if (b != null) {
				sportCode = b.getString("SPORT_CODE");
			} else {
				Log.v("FUCKED IT UP", "OOPS");
			}

			// In a fresh instance scheduleItems is still null here, so the third test lets the
			// fetch go ahead.
			if (sportCode != null && sportCode.length() > 0 && scheduleItems == null) {
				UrlFetcher urlFetcher = new UrlFetcher(callback);
				urlFetcher.fetch(getString(R.string.kSportsTeamScheduleURL) + sportCode + "/schedule/");
			} else {
				// Reached when there is no usable code: shows an empty list rather than leaving
				// the loading layout visible.
				showSchedule();
			}
		}
	}

	// return schedule items for reuse
	@Override
	public Object onRetainNonConfigurationInstance() {
		// Null until the list is loaded, in which case the next instance takes the fetch branch.
		return scheduleItems;
	}
}
