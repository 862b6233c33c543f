/*
 * Shows parcelled photos in a paged view, opening on a chosen index and keeping that index across
 * configuration changes. onCreate reads the photo list and start index from intent extras, prefers
 * an index retained by the previous instance, posts a delayed message to move to that page, and
 * sets the title to "n of total".
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import greendroid.app.GDActivity;
import greendroid.widget.PagedView;
import greendroid.widget.PagedView.OnPagedViewChangeListener;

import java.util.ArrayList;

public class PhotoViewerActivity extends GDActivity {
    
	PagedView pagedView;
	ArrayList photos;
	/**
	 * Zero-based index of the shown photo; onRetainNonConfigurationInstance returns it.
	 */
	Integer selectedPosition;
    private OnPagedViewChangeListener listener;
    
    public PhotoViewerActivity() {
    	photos = new ArrayList();
    	this.selectedPosition = 0;
    	
    	listener = new PhotoPagedViewListener(this);
	}

    
	@Override
	public Object onRetainNonConfigurationInstance() {
		// Returns the boxed index so the next instance after a rotation reopens on the same page.
		return selectedPosition;
	}
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_viewer);
        
        pagedView = (PagedView)findViewById(R.id.athletics_paged_view);
        pagedView.setOnPageChangeListener(listener);
        
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            photos = extras.getParcelableArrayList("eza_photoArray"); 
            pagedView.setAdapter(new PhotoViewerPagedAdapter(this));
            // Bundle.getInt returns 0 when the key is absent, so the viewer then opens on the
            // first photo.
            Integer photoposition = extras.getInt("eza_selected_photo");
        	System.out.println("SelectedPhoto: " + photoposition);

            Integer reload = (Integer) getLastNonConfigurationInstance();
            if (reload != null) {
            	selectedPosition = reload;
            } else {
            	selectedPosition = photoposition;
            }
           
            Handler delayedPageHandler = new DelayedPageHandler(this, selectedPosition.intValue());
            // The page change runs 10 ms later through the handler instead of here.
            delayedPageHandler.sendMessageDelayed(new Message(), 10);
            
            // The addition happens before the concatenation: index 2 of 5 photos gives "3 of 5".
            setTitle(this.selectedPosition.intValue() + 1 + " of " + photos.size());
        }        
    }
}
