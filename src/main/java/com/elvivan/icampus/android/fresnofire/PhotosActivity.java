/*
 * Fetches the photo list of one category and shows it in a grid, hiding the loading layout once
 * the data is in. onCreate reuses the list the previous instance retained, but only when the
 * static retainState flag is true; otherwise it fetches the album URL with the categoryID extra
 * appended and hands the response to PhotoAlbumCallback. showPhotos builds the grid from the
 * photos field.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.UrlFetcher;

import greendroid.app.GDActivity;

import java.util.ArrayList;

public class PhotosActivity extends GDActivity implements AbsListView.OnScrollListener {
	
	/**
	 * Static, so every instance shares it; it starts false, so retained data is ignored until it
	 * is set.
	 */
	static Boolean retainState = false;
	private RelativeLayout loadingLayout;
    private GridView grid;
	ArrayList photos;
	
	 /**
	  * Needs grid, loadingLayout and photos to be set first, so it may only run after onCreate's
	  * view lookups.
	  */
	 final void showPhotos() {
		PhotoGridAdapter photoAdapter = new PhotoGridAdapter(this, this.photos);
		grid.setAdapter(photoAdapter);
		
		loadingLayout.setVisibility(View.GONE);
		grid.setVisibility(View.VISIBLE);
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		return photos;
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ensureLayout();
        
        grid = (GridView)findViewById(R.id.photos_grid);
        grid.setOnScrollListener(this);
        loadingLayout = (RelativeLayout)findViewById(R.id.loading_layout);
        
        final PhotoAlbumCallback albumResponse = new PhotoAlbumCallback(this);
        ArrayList retained = (ArrayList) getLastNonConfigurationInstance();
        if (retainState && retained != null) {
        	photos = retained;
        	showPhotos();
        } else {
	        Bundle extras = getIntent().getExtras();
	        if(extras != null)
	        {	
	    		String categoryID = extras.getString("categoryID");
	    		Log.v("categoryID", categoryID);
	    		UrlFetcher urlFetcher = new UrlFetcher(albumResponse);
	            // The category ID is appended to the resource URL as it is, with no encoding.
	            urlFetcher.fetch(this.getString(R.string.kPhotosAPIAlbumURL) + categoryID);
	        } else {
	        	// With no extras nothing is fetched and the loading layout stays visible.
	        	Log.v("FUCKED IT UP", "OOPS");
	        }
        }
    }
    
    /**
     * The activity registers as the grid's scroll listener, but both callbacks do nothing.
     */
    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
