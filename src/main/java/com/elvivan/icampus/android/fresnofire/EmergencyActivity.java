/*
 * Hosts two tabs, Contacts and Locations, each running its own activity, and loads the emergency
 * data they show. onCreate builds the tabs, then either restores contacts and locations kept from
 * the previous instance or fetches everything with an EmergencyCallback. broadcastDataLoaded sends
 * DATA_LOADED; the contacts tab registers for it and reads contacts from its parent. The action
 * bar's locate item sends LOCATE_USER instead.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.elvivan.icampus.android.shared.UrlFetcher;

import greendroid.app.GDTabActivity;
import greendroid.widget.ActionBarItem;

import java.util.List;

// manages the tabbed interface for Emergency

public class EmergencyActivity extends GDTabActivity
{
	/**
	 * Static and shared; retained data is reused only while this is true.
	 */
	static Boolean reuseCachedData = false;
	
	// tab host
	private TabHost tabHost;
	
	// programatically create a tab
	private void addTab(String title)
	{    
		// Contacts is the default; only the Locations title swaps in another activity below.
		Intent intent = new Intent(this, EmergencyContactsActivity.class);
		
		// inflate view for the tab
		View v = LayoutInflater.from(tabHost.getContext()).inflate(R.layout.emergency_tabs_bg, null);
        
		// customize the label with the title in bold
        TextView tv = (TextView) v.findViewById(R.id.tabsText);
        tv.setText(title);
        tv.setTypeface(null, Typeface.BOLD);
        
        // The match is exact, so any other title gets the contacts activity.
        if (title.equals("Locations"))	intent = new Intent(this, EmergencyLocationsActivity.class);
        
        // create the tab
        final TabHost.TabSpec spec = tabHost.newTabSpec(title).setIndicator(v).setContent(intent);
        tabHost.addTab(spec);
    }
	
	/**
	 * Public so tab activities can read them through getParent() once DATA_LOADED arrives.
	 */
	public List contacts;
	public List locations;
	public Boolean dataLoaded;
	
	final void broadcastDataLoaded()
	{
		// let whomever know that the data is loaded
		Intent i = new Intent();
		i.setAction("com.elvivan.icampus.android.fresnofire.emergency.DATA_LOADED");
		this.sendBroadcast(i);
	}
	
	
	public final void locateMyself()
	{
		// Adds the locate button that onHandleActionBarItemClick answers.
		this.addActionBarItem(ActionBarItem.Type.LocateMyself);
	}	
	
	@Override
    public final boolean onHandleActionBarItemClick(ActionBarItem item, int position)
    {
        switch (item.getItemId())
        {
            case R.id.action_bar_locatemyself:
            	Intent i = new Intent();
        		// The click is passed on as a broadcast for whichever receiver listens for
        		// LOCATE_USER.
        		i.setAction("com.elvivan.icampus.android.fresnofire.emergency.LOCATE_USER");
        		this.sendBroadcast(i);
                return true;
                
            default:
            	return super.onHandleActionBarItemClick(item, position);
        }
    }
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{	
		super.onCreate(savedInstanceState);
		
		// False until data is in place, either restored here or delivered later.
		dataLoaded = false;
		
		this.setContentView(R.layout.emergency);
		this.getGDActionBar().setBackgroundResource(R.drawable.emergency_action_bar);
				
		// set up the tabs
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // Tabs are added in this order, so Contacts is first.
        addTab("Contacts");
        addTab("Locations");
        
		// fetch the data
		EmergencyCallback cb = new EmergencyCallback(this);		
		// Index 0 holds contacts and 1 locations, the order onRetainNonConfigurationInstance
		// builds.
		Object[] oldData = (Object[]) this.getLastNonConfigurationInstance();
		
		if (EmergencyActivity.reuseCachedData && oldData != null)
		{
			this.contacts = (List) oldData[0];
			this.locations = (List) oldData[1];
			dataLoaded = true;
			// Broadcast only after both lists are set, since receivers read them from this
			// activity.
			this.broadcastDataLoaded();
		}
		else
			(new UrlFetcher(cb)).fetch(getString(R.string.kEmergencyAPIAllURL));
	}
	
	@Override
	public Object onRetainNonConfigurationInstance()
	{
		// Either list may still be null if the fetch had not finished.
		return new Object[]{contacts, locations};
	}
}
