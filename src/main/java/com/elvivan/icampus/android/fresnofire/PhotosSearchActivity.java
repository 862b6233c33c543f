/*
 * Runs a photo search and shows every photo from every album in the results as one grid. onCreate
 * reuses the results the previous instance retained when the static retainState flag is true;
 * otherwise it URL-encodes the trimmed EZA_SEARCH_STRING extra, appends it to the search URL and
 * fetches it with PhotoSearchCallback. showResults flattens the album list into photos before
 * building the grid adapter.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.UrlFetcher;

import greendroid.app.GDActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhotosSearchActivity extends GDActivity {
	
	static Boolean retainState = false;
	private RelativeLayout loadingLayout;
    private GridView grid;
	List searchResults;
	
	/**
	 * Keeps album order and then photo order: albums with 3 and 2 photos give a grid of 5, the
	 * first album's 3 photos first.
	 */
	final void showResults() {
		ArrayList photos = new ArrayList();
		for (Iterator iterator = searchResults.iterator(); iterator.hasNext();) {
			PhotoAlbum album = (PhotoAlbum) iterator.next();
			for (Iterator iterator2 = album.getPhotos().iterator(); iterator2.hasNext();) {
				PhotoItem photo = (PhotoItem) iterator2.next();				
				photos.add(photo);
			}
		}
		PhotoGridAdapter photoAdapter = new PhotoGridAdapter(this, photos);
		grid.setAdapter(photoAdapter);
		
		loadingLayout.setVisibility(View.GONE);
		grid.setVisibility(View.VISIBLE);
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		// Retains the album list, not the flattened photos, so showResults flattens it again in
		// the next instance.
		return searchResults;
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ensureLayout();
        
        grid = (GridView)findViewById(R.id.photos_grid);
        loadingLayout = (RelativeLayout)findViewById(R.id.loading_layout);
        
        final PhotoSearchCallback albumResponse = new PhotoSearchCallback(this);

        List retained = (List)getLastNonConfigurationInstance();
        // retainState starts false, so retained results are reused only after something sets it.
        if (retainState && retained != null) {
        	searchResults = retained;
        	showResults();
        } else {
	        Bundle extras = getIntent().getExtras();
	        if(extras != null)
	        {	
	        	try {
		    		String searchString = extras.getString("EZA_SEARCH_STRING");
		    		// URLEncoder turns a space into "+", so "fire drill" becomes "fire+drill"; a
		    		// missing extra makes trim throw NullPointerException.
		    		searchString = URLEncoder.encode(searchString.trim(), "UTF-8");
		    		UrlFetcher urlFetcher = new UrlFetcher(albumResponse);
		            urlFetcher.fetch(this.getString(R.string.kPhotosAPISearchURL) + searchString);
		    		
	        	} catch (UnsupportedEncodingException use) {
					// UTF-8 is always supported
				}        			
	        }
        }
    }
    
}
