/*
 * Shows the list of sports along with a paged view of them. On a fresh start it fetches the team
 * list from a URL; after a configuration change it reuses data retained from the previous
 * instance. onCreate either restores sportItems and pageList from the retained Object array and
 * calls populateSports directly, or starts a UrlFetcher with an OverflowCallback bound to this
 * activity. populateSports builds both adapters and flips the loading switcher. Tapping a row
 * opens AthleticsTeamActivity with that sport's name and code.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import com.elvivan.icampus.android.shared.ActivityListItem;
import com.elvivan.icampus.android.shared.UrlFetcher;

import greendroid.app.GDListActivity;
import greendroid.widget.PagedView;

import java.util.List;

public class AthleticsActivity extends GDListActivity {
	/**
	 * Static, so it is shared by every instance; onCreate uses retained data only when this is
	 * true and a retained array also exists.
	 */
	static Boolean isRestoring = false;
	List sportItems;
	
	private PagedView pagedView;
	private ViewSwitcher loadingSwitcher;
	ImageView leftArrow;
	ImageView rightArrow;
	
	List pageList;
	
	private PagedView.OnPagedViewChangeListener pageListener = new PagedViewListener(this);
	/**
	 * Static page index, read on restore to decide which overflow arrows are shown.
	 */
	static int currentPage = 0;
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		// The slot order must match the reads in onCreate: index 0 holds sportItems and index 1
		// holds pageList.
		Object[] results = new Object[2];
		results[0] = sportItems;
		results[1] = pageList;
		return results;
	}
	
	final void populateSports() {
		greendroid.widget.ItemAdapter adapter = new greendroid.widget.ItemAdapter(this);
		for (SportItem sport : (List<SportItem>) sportItems) {
			String name = sport.getName();
			ActivityListItem item = new ActivityListItem(name);
			item.setActivityClass(AthleticsTeamActivity.class);
			adapter.add(item);
		}
		
		pagedView.setAdapter(new SportsPagedAdapter(this, this));
		this.setListAdapter(adapter);
		
		// showNext cycles between the switcher's children, so a second call would flip back to the
		// view shown before.
		loadingSwitcher.showNext();
	}

	/**
	 * Method called by the GreenDroid framework when an item view has been
	 * clicked.
	 * 
	 * @param listView
	 *            The ListView where the click happened.
	 * @param itemPosition
	 *            The item's position in the list
	 */
	@Override
	protected final void onListItemClick(ListView listView, int itemPosition) {
		// The position indexes sportItems directly, which works because populateSports filled the
		// adapter from the same list in the same order.
		SportItem sportItem = (SportItem) sportItems.get(itemPosition);
		final Intent intent = new Intent(this, AthleticsTeamActivity.class);

		// Configure the action bar.
		intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "Info");
		intent.putExtra("SPORT_NAME", sportItem.getName());
		intent.putExtra("SPORT_CODE", sportItem.getCode());
		startActivity(intent);
	}
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.athletics);
		
		loadingSwitcher = (ViewSwitcher) findViewById(R.id.loadingViewSwitcher);
		
		pagedView = (PagedView) findViewById(R.id.athletics_paged_view);
		pagedView.setOnPageChangeListener(pageListener);
		
		leftArrow = (ImageView) findViewById(R.id.sports_overflow_left_image);
		rightArrow = (ImageView) findViewById(R.id.sports_overflow_right_image);

		// This scrolls to page 0 even on restore, while the arrow states below follow the static
		// currentPage.
		pagedView.scrollToPage(0);

		// Create handler callbacks
		OverflowCallback callback = new OverflowCallback(this);
		
		Object[] retained = (Object[]) getLastNonConfigurationInstance();
		
		if (isRestoring && retained != null) {
			// restore the previous data and update the ui
			sportItems = (List) retained[0];
			pageList = (List) retained[1];
			populateSports();
			
			int currentPageNum = currentPage;
			// numPages is the last page index. With 3 pages it is 2, so the right arrow hides when
			// currentPage is 2, and the left arrow hides when it is 0.
			int numPages = pageList.size() - 1;
			
			if (currentPageNum == 0) {
				leftArrow.setVisibility(View.INVISIBLE);
			} else {
				leftArrow.setVisibility(View.VISIBLE);
			}
			if (currentPageNum == numPages) {
				rightArrow.setVisibility(View.INVISIBLE);
			} else {
				rightArrow.setVisibility(View.VISIBLE);
			}

		} else {
			// we need to fetch the data
			UrlFetcher urlFetcher = new UrlFetcher(callback);
			urlFetcher.fetch(getString(R.string.kSportsTeamsURL));
		}
	}
}
