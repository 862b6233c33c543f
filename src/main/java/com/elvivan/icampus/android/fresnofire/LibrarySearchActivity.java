/*
 * Puts a catalogue hint on the search bar and hands the bar this activity, which implements
 * SearchListener. On each search it trims and form-encodes the words, appends them to the
 * catalogue search URL and opens that URL with a view intent.
 */
package com.elvivan.icampus.android.fresnofire;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.elvivan.icampus.android.shared.SearchBar;
import com.elvivan.icampus.android.shared.SearchListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The library's search tab: a search opens the catalogue's search page for the words.
 */
public class LibrarySearchActivity extends Activity implements SearchListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.library_search);
		SearchBar searchBar = (SearchBar) findViewById(R.id.testSearchBar);
		searchBar.setActivity(this);
		searchBar.setHint("Search the catalogue");
	}

	public void onSearchButtonClicked(String searchString) {
		// UTF-8 is a charset that every Java platform must support, so the empty catch below is
		// not reached in practice.
		try {
			// Encoded as the other searches are: "fire safety" becomes "fire+safety".
			String words = URLEncoder.encode(searchString.trim(), "UTF-8");
			Intent i = new Intent(Intent.ACTION_VIEW);
			// The words are appended with no separator, so the URL string resource must end
			// exactly where the query value begins.
			i.setData(Uri.parse(getString(R.string.kLibraryCatalogSearchURL) + words));
			startActivity(i);
		} catch (UnsupportedEncodingException e) {
		}
	}
}
