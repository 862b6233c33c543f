/*
 * Sets up the search bar, then fetches the albums feed and lists one row per album title once
 * FeedCallback hands the body to onFeed. A row click opens PhotosActivity with the album's title
 * and its id as categoryID. A search opens PhotosSearchActivity with the words.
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
 * Lists the photo albums; an album opens its photos, and the search bar searches every album.
 */
public class PhotoAlbumsActivity extends GDListActivity implements FeedScreen, SearchListener {
	List albums;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The search_list layout provides the search bar as well as the loading view and list that
		// onFeed switches between.
		setContentView(R.layout.search_list);
		SearchBar searchBar = (SearchBar) findViewById(R.id.testSearchBar);
		searchBar.setActivity(this);
		searchBar.setHint("Search photos");
		new UrlFetcher(new FeedCallback(this)).fetch(getString(R.string.kPhotosAPIAlbumsURL));
	}

	public void onFeed(String body) {
		albums = new PhotosParser(body).parse();
		ItemAdapter adapter = new ItemAdapter(this);
		// Rows follow the albums list's order, so a clicked position indexes the same album.
		for (PhotoAlbum album : (List<PhotoAlbum>) albums) {
			adapter.add(new ActivityListItem(album.getTitle()));
		}
		setListAdapter(adapter);
		findViewById(R.id.loading_layout).setVisibility(View.GONE);
		getListView().setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onListItemClick(ListView l, int position) {
		PhotoAlbum album = (PhotoAlbum) albums.get(position);
		Intent i = new Intent(this, PhotosActivity.class);
		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", album.getTitle());
		i.putExtra("categoryID", album.getId());
		startActivity(i);
	}

	public void onSearchButtonClicked(String searchString) {
		Intent i = new Intent(this, PhotosSearchActivity.class);
		// Only the title is trimmed; EZA_SEARCH_STRING below carries the words exactly as typed.
		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", searchString.trim());
		i.putExtra("EZA_SEARCH_STRING", searchString);
		startActivity(i);
	}
}
