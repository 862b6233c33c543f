/*
 * Fetches the category feed, parses it with CategoryParser and shows each category title as a list
 * row, hiding the loading view once the rows exist. Tapping a row opens EventsItemsActivity for
 * that category. A search opens EventsSearchActivity with the typed text.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.elvivan.icampus.android.shared.ActivityListItem;
import com.elvivan.icampus.android.shared.SearchBar;
import com.elvivan.icampus.android.shared.SearchListener;
import com.elvivan.icampus.android.shared.UrlFetcher;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;

import java.util.List;

/**
 * Lists the event categories; a category opens its events, and the search bar searches them all.
 */
public class EventsCategoriesActivity extends GDListActivity implements FeedScreen, SearchListener {
	/**
	 * Null until the feed arrives. Rows are added in this list's order, so a row position indexes
	 * it directly.
	 */
	List categories;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_list);
		SearchBar searchBar = (SearchBar) findViewById(R.id.testSearchBar);
		searchBar.setActivity(this);
		searchBar.setHint("Search events");
		new UrlFetcher(new FeedCallback(this)).fetch(getString(R.string.kEventsCategoriesURL));
	}

	public void onFeed(String body) {
		categories = new CategoryParser(body).parse();
		ItemAdapter adapter = new ItemAdapter(this);
		for (Category category : (List<Category>) categories) {
			adapter.add(new ActivityListItem(category.getTitle()));
		}
		setListAdapter(adapter);
		findViewById(R.id.loading_layout).setVisibility(View.GONE);
		getListView().setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onListItemClick(ListView l, int position) {
		Category category = (Category) categories.get(position);
		Intent i = new Intent(this, EventsItemsActivity.class);
		// This extra lets the next screen show the category title in its action bar.
		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", category.getTitle());
		i.putExtra("categoryID", category.getId());
		startActivity(i);
	}

	public void onSearchButtonClicked(String searchString) {
		Intent i = new Intent(this, EventsSearchActivity.class);
		// The title is trimmed for display, but the search extra carries the text exactly as
		// typed, surrounding spaces included.
		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", searchString.trim());
		i.putExtra("EZA_SEARCH_STRING", searchString);
		startActivity(i);
	}
}
