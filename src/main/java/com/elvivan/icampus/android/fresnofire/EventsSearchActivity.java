/*
 * Runs an event search from a query string passed in the starting intent and shows the results
 * grouped into titled sections. onCreate URL-encodes the query, appends it to the search URL
 * resource and hands the fetch to UrlFetcher with a SearchCallback. displayResults groups the
 * results list with EventGrouper and builds a SectionAdapter, one section per group key. The
 * results list is kept across configuration changes through onRetainNonConfigurationInstance and
 * reused when the static restoring flag is set.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.UrlFetcher;

import greendroid.app.GDListActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EventsSearchActivity extends GDListActivity
{
    static Boolean restoring = false;
    List results;
    private RelativeLayout loadingLayout;
    private ListView listView;

    /**
     * Expects results to be filled already; the loading layout is hidden and the list shown only
     * here, so until this runs the screen stays on the loading view.
     */
    final void displayResults()
    {
        EventGrouper grouper = new EventGrouper();
        for(EventItem item : (List<EventItem>)results) {
            grouper.add(item);
        }
        final Iterator iterator = grouper.getSections().entrySet().iterator();
        final SectionAdapter adapter = new SectionAdapter(this);

        while(iterator.hasNext())
        {
            final Map.Entry mapentry = (Map.Entry)iterator.next();
            final ArrayList arraylist = (ArrayList)mapentry.getValue();
            adapter.addSection((String)mapentry.getKey(), new SectionContent(this, arraylist));
        }

        setListAdapter(adapter);
        loadingLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void onListItemClick(ListView listview, int i)
    {
        // The item from the SectionAdapter is cast straight to EventItem, and its color, title and
        // uid go to EventDetailsActivity under the same keys the month view uses.
        EventItem eventitem = (EventItem)listview.getAdapter().getItem(i);
        Intent intent = new Intent(this, EventDetailsActivity.class);
        intent.putExtra("EZA_COLOR", eventitem.getColor());
        intent.putExtra("EZA_TITLE", eventitem.getTitle());
        intent.putExtra("EZA_UID", eventitem.getUid());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.loading_list);
        loadingLayout = (RelativeLayout)findViewById(R.id.loading_layout);
        listView = (ListView)findViewById(android.R.id.list);
        SearchCallback searchcallback = new SearchCallback(this);
        List list = (List)getLastNonConfigurationInstance();
        // A retained list is reused only when restoring is true; otherwise a new search starts,
        // and with no extras nothing is fetched and the loading view stays.
        if(restoring && list != null) {
            results = list;
            displayResults();
        } else {
            Bundle extras = getIntent().getExtras();
            if(extras != null) {
                try {
                    // The query is trimmed and then encoded as UTF-8, so "fire drill " becomes
                    // "fire+drill" before it is appended to the base URL.
                    String query = URLEncoder.encode(extras.getString("EZA_SEARCH_STRING").trim(), "UTF-8");
                    System.out.println("Query: " + query);
                    StringBuilder urlBuilder = new StringBuilder();
                    urlBuilder.append(getString(R.string.kEventsAPISearchURL));
                    urlBuilder.append(query);
                    (new UrlFetcher(searchcallback)).fetch(urlBuilder.toString());
                }
                catch(UnsupportedEncodingException unsupportedencodingexception) { }
            }
        }
    }

    @Override
    public Object onRetainNonConfigurationInstance()
    {
        return results;
    }
}
