/*
 * Fetches the news categories feed, and when FeedCallback hands the body to onFeed, CategoryParser
 * turns it into the categories list, one list row per title. A click looks up the category at the
 * same position and opens NewsItemsActivity, passing the category's title as the action bar's
 * title and its id as categoryID.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.elvivan.icampus.android.shared.ActivityListItem;
import com.elvivan.icampus.android.shared.UrlFetcher;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;

import java.util.List;

/**
 * Lists the news categories; a category opens its stories.
 */
public class NewsCategoriesActivity extends GDListActivity implements FeedScreen {
	/**
	 * Null until onFeed runs; the rows are added in this list's order, so a row's position indexes
	 * the same category.
	 */
	List categories;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_list);
		new UrlFetcher(new FeedCallback(this)).fetch(getString(R.string.kNewsCategoriesURL));
	}

	public void onFeed(String body) {
		categories = new CategoryParser(body).parse();
		ItemAdapter adapter = new ItemAdapter(this);
		for (Category category : (List<Category>) categories) {
			ActivityListItem item = new ActivityListItem(category.getTitle());
			item.setActivityClass(NewsItemsActivity.class);
			adapter.add(item);
		}
		setListAdapter(adapter);
		// Hides the loading view and shows the list only once the adapter is set.
		findViewById(R.id.loading_layout).setVisibility(View.GONE);
		getListView().setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onListItemClick(ListView l, int position) {
		Category category = (Category) categories.get(position);
		Intent i = new Intent(this, NewsItemsActivity.class);
		// GreenDroid reads this extra key as the action bar's title for the opened screen.
		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", category.getTitle());
		i.putExtra("categoryID", category.getId());
		startActivity(i);
	}
}
