/*
 * Supplies one GridView per dashboard page to a greendroid paged view, reading page data from the
 * owning DashboardAlternativeActivity. The position indexes both activity.pages, which sets the
 * count, and activity.pageAdapters, which must hold a DashboardItemAdapter at every such index.
 */
package com.elvivan.icampus.android.fresnofire;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

final class DashboardGridAdapter extends greendroid.widget.PagedAdapter
{

    final DashboardAlternativeActivity activity;

    public DashboardGridAdapter(DashboardAlternativeActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final int getCount()
    {
        return activity.pages.size();
    }

    public final Object getItem(int position)
    {
        return activity.pages.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {    	
    	final DashboardItemAdapter adapter = ((DashboardItemAdapter)activity.pageAdapters.get(position));
        // A recycled page view is reused and only rebound to this page's adapter; otherwise a
        // fresh one is inflated.
        GridView gridView = (GridView)convertView;
        
        if (null == gridView) {
        	gridView = (GridView)activity.getLayoutInflater().inflate(R.layout.dashboard_grid_view_item, parent, false);
        }
        
        gridView.setAdapter(adapter);
        
        return gridView;
    }
}
