/*
 * Handles a tap on a dashboard tile by building an Intent from the tapped DashboardItem and
 * starting it from the adapter's Context. Items whose type is "url" open their url with
 * ACTION_VIEW. All other items are matched by lower-cased title against a fixed set of module
 * names, each mapped to an activity plus extras such as the greendroid action bar title. A title
 * that matches nothing leaves the Intent null, so the tap does nothing.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class DashboardItemClickListener
    implements android.view.View.OnClickListener
{
	/**
	 * Supplies both the Context used to start activities and the items list read on each click.
	 */
	final DashboardItemAdapter adapter;
	
	/**
	 * Index into adapter.items that is read at click time, so the lookup uses whatever the list
	 * holds at that moment.
	 */
	private final int position;

	DashboardItemClickListener(DashboardItemAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

   
    public final void onClick(View view)
    {
    	final DashboardItem currentItem = (DashboardItem)adapter.items.get(position);
    	final String menuItem = currentItem.getTitle();
    	Intent i = null;
    	
    	// The type comparison ignores case, so "URL" or "Url" also opens a view Intent; a null
    	// type throws here.
    	if (currentItem.getType().toLowerCase().equals("url")) {
			i = new Intent(Intent.ACTION_VIEW);
			// If no installed app handles this Uri, the startActivity call below throws
			// ActivityNotFoundException.
			i.setData(Uri.parse(currentItem.getUrl()));
		}
		else {
	    	// Matching is exact after lower-casing, so a feed title must spell one of these names
	    	// exactly, apart from letter case.
	    	if (menuItem.toLowerCase().equals("news")) {
	    		i = new Intent(adapter.context, NewsCategoriesActivity.class);
	    		// The greendroid extra key carries the action bar title for the launched activity.
	    		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", adapter.context.getString(R.string.news_module_label));
	    	}
	    	else if (menuItem.toLowerCase().equals("recruiting")) {
	    		// Recruiting and stories both open NewsItemsActivity directly, each with a fixed
	    		// categoryID extra, and skip the category list.
	    		i = new Intent(adapter.context, NewsItemsActivity.class);
	    		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", adapter.context.getString(R.string.recruiting_module_label));
	    		i.putExtra("categoryID", "342");
	    	}
	    	else if (menuItem.toLowerCase().equals("vicpd stories")) {
	    		i = new Intent(adapter.context, NewsItemsActivity.class);
	    		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", adapter.context.getString(R.string.stories_module_label));
	    		i.putExtra("categoryID", "346");
	    	}
	    	else if (menuItem.toLowerCase().equals("videos")) {
	    		i = new Intent(adapter.context, VideosCategoriesActivity.class);
	    		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", adapter.context.getString(R.string.videos_module_label));
	    	}
	    	else if (menuItem.toLowerCase().equals("photos")) {
	    		i = new Intent(adapter.context, PhotoAlbumsActivity.class);
	    		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", adapter.context.getString(R.string.photos_module_label));
	    	}
	    	else if (menuItem.toLowerCase().equals("stations")) {
	    		// Some branches pass a literal action bar title instead of a string resource.
	    		i = new Intent(adapter.context, StationsMapsActivity.class);
		    	i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "Stations");
	    	}
	    	else if (menuItem.toLowerCase().equals("directory")) {
	    		i = new Intent(adapter.context, DirectorySearchActivity.class);
	    		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", adapter.context.getString(R.string.directory_module_label));
	    	}
	    	else if (menuItem.toLowerCase().equals("events")) {
	    		i = new Intent(adapter.context, EventsCategoriesActivity.class);
	    		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", adapter.context.getString(R.string.events_module_label));
	    	}
	    	else if (menuItem.toLowerCase().equals("athletics")) {
	    		i = new Intent(adapter.context, AthleticsActivity.class);
	    		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", adapter.context.getString(R.string.athletics_module_label));
	    	}
	    	else if (menuItem.toLowerCase().equals("emergency")) {
	    		i = new Intent(adapter.context, EmergencyActivity.class);
	    		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", adapter.context.getString(R.string.emergency_module_label));
	    	}
	    	else if (menuItem.toLowerCase().equals("library")) {
	    		i = new Intent(adapter.context, LibraryActivity.class);
	    		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", adapter.context.getString(R.string.library_module_label));
	    	}
	    	else if (menuItem.toLowerCase().equals("submit a tip")) {
	    		i = new Intent(adapter.context, ReportCrimesActivity.class);
	    		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", adapter.context.getString(R.string.report_crimes_module_label));
	    	}
	    	else if (menuItem.toLowerCase().equals("track crime")) {
	    		i = new Intent(adapter.context, CrimeMapsActivity.class);
	    		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", adapter.context.getString(R.string.crime_maps_module_label));
	    	}
	    	else if (menuItem.toLowerCase().equals("alerts")) {
	    		i = new Intent(adapter.context, NotificationsActivity.class);
	    		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", adapter.context.getString(R.string.notifications_module_label));
	    	}
	    	else if (menuItem.toLowerCase().equals("first aid kit")) {
	    		// Both handbook entries use the same activity and choose their content through the
	    		// EZA_FILENAME extra.
	    		i = new Intent(adapter.context, EmergencyHandbookActivity.class);
	    		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "First Aid Kit");
	    		i.putExtra("EZA_FILENAME", "first_aid_toolkit");
	    	}
	    	else if (menuItem.toLowerCase().equals("safety tips")) {
	    		i = new Intent(adapter.context, EmergencyHandbookActivity.class);
	    		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "Safety Tips");
	    		i.putExtra("EZA_FILENAME", "safety_tips");
	    	}
	    	else if (menuItem.toLowerCase().equals("ffd internal")) {
	    		i = new Intent(adapter.context, FFDInternalListActivity.class);
	    		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "FFD Internal");
	    		i.putExtra("EZA_FILENAME", "safety_tips");
	    	}
	    	else if (menuItem.toLowerCase().equals("scanner")) {
	    		i = new Intent(adapter.context, ScannerListActivity.class);
	    		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "Scanner");
	    	}
		}
    	
		// Null means no branch matched, so nothing is started.
		if (i!=null) {
			adapter.context.startActivity(i);
		}
    }
}
