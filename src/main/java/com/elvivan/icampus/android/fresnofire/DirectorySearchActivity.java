/*
 * Searches a directory and lists the results grouped into sections. SearchBar hands the query to
 * onSearchButtonClicked, which shows the loading view, sets searching and fetches the URL-encoded
 * query with a SearchCallback. populateList sorts people, groups entries by sort key into a
 * SectionAdapter and hides the switcher so the list shows. Tapping a result starts
 * DirectoryDetailsActivity with the person's name and uid. After a rotation the retained list is
 * reused when reuseCachedList is true, and the keyboard is kept hidden.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import com.elvivan.icampus.android.shared.SearchBar;
import com.elvivan.icampus.android.shared.SearchListener;
import com.elvivan.icampus.android.shared.UrlFetcher;

import greendroid.app.GDListActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

public class DirectorySearchActivity extends GDListActivity implements SearchListener
{
	/**
	 * DirectoryEntry results that populateList groups; also the object retained across
	 * configuration changes.
	 */
	List people;
	/**
	 * onSearchButtonClicked ignores clicks while this is true: from a search's fetch until its
	 * answer, the results or a failure, reaches SearchCallback.
	 */
	boolean searching;
	
	/**
	 * Kept so onListItemClick can map a list position back to a DirectoryEntry.
	 */
	private SectionAdapter resultsAdapter;
	private ViewSwitcher profileSwitcher;
	
	static Boolean reuseCachedList = false;
	
	private SearchBar searchBar;
	
	// builds a sectioned adapter from the sorted sections
	private SectionAdapter buildAdapter(TreeMap resultItems) {
        // A TreeMap iterates its keys in ascending order, so sections are added in sort-key order.
        Iterator it = resultItems.entrySet().iterator();
        SectionAdapter adapter = new SectionAdapter(this);
        List<Object> array = new ArrayList<Object>();
        while (it.hasNext()) {
            Entry entry = (Entry) it.next();
            ArrayList<DirectoryEntry> entries = (ArrayList<DirectoryEntry>) entry.getValue();
            String label = (String) entry.getKey();
            ArrayAdapter<DirectoryEntry> tempAdapter =
                new ArrayAdapter<DirectoryEntry>(this, R.layout.directory_list_item, entries);
            // Each section gets its sort key as label and its own ArrayAdapter drawn with
            // directory_list_item.
            adapter.addSection(label, tempAdapter);
        }
        
        return adapter;
    }
	
	final void populateList()
	{
		EntryList myResults = new EntryList();
		
		for (DirectoryEntry d : (List<DirectoryEntry>) this.people)
		{
			myResults.items.add(d);	
			// Collections.sort uses DirectoryEntry's own compareTo, so after the loop items are in
			// that order.
			Collections.sort(myResults.items);
		}
		
		String oldSortKey = null; // previous Person's sort key
        Map<String, ArrayList<DirectoryEntry>> sections = new HashMap<String, ArrayList<DirectoryEntry>>(); // sections keyed by sort key
        ArrayList<DirectoryEntry> sectionList = null; // current section
        
        for (DirectoryEntry e : (ArrayList<DirectoryEntry>) myResults.items)
        {
                // A new section starts whenever the sort key changes, so entries with equal keys
                // must be adjacent; with keys A, A, B the map ends as {A: [first two], B:
                // [third]}, and a key met again later would start a new list that replaces the
                // first.
                if (!e.getSortKey().equals(oldSortKey))
                {
                        sectionList = new ArrayList<DirectoryEntry>();
                        oldSortKey = e.getSortKey();
                        sections.put(oldSortKey, sectionList);
                }
                sectionList.add(e);
        }
        // sort sections by sort keys
        TreeMap<String, ArrayList<DirectoryEntry>> sortedSections = new TreeMap<String, ArrayList<DirectoryEntry>>(sections);
        // The TreeMap copy orders the HashMap's sections by key before the adapter is built.
        this.resultsAdapter = buildAdapter(sortedSections);
		
		this.setListAdapter(resultsAdapter);
		
		// Hiding the switcher removes the loading view and uncovers the list.
		profileSwitcher.setVisibility(View.GONE);

		return;
	}
	
    /* *************** ************** *************** *
     * event handlers                                  *
     * *************** ************** *************** */
	
    @Override
    protected final void onListItemClick(ListView l, int position)
    {
    	// position 0 is ignored
    	if (position != 0)
    	{
    		// pull the DirectoryEntry for the clicked item back from the adapter
    		DirectoryEntry p = (DirectoryEntry) this.resultsAdapter.getItem(position);
    		
    		// setup the intent
    		Intent i = new Intent(this, DirectoryDetailsActivity.class);
    		
    		// put some stuff in the intent for the details activity to have context
    		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "Info");
    		// Both extras are read by DirectoryDetailsActivity.onCreate: the name for the header,
    		// the uid for the details fetch.
    		i.putExtra("person_fullname", p.getFullName());
    		i.putExtra("EZA_PERSON_UID", p.getUid());
    		 
    		// launch the new activity
    		this.startActivity(i);
    	}
    }
    

    
    public void onSearchButtonClicked(String searchString)
    {
    	// A second search is ignored while one is in flight.
    	if (!searching)
    	{
            // getNextView is the child not being shown; if that is the loading layout, showNext
            // brings it up.
            int nid = profileSwitcher.getNextView().getId();
    		if (R.id.directory_loading_layout == nid) profileSwitcher.showNext();
    		// populateList hides the switcher after earlier results, so a new search must show it
    		// again.
    		if (profileSwitcher.getVisibility() == View.GONE) // need to make sure the profile switcher is visible
        		profileSwitcher.setVisibility(View.VISIBLE);
        	
        	SearchCallback cb = new SearchCallback(this);
        	try
        	{
        		// The query is trimmed, then encoded, so " jane doe " becomes "jane+doe". UTF-8 is
        		// a charset every Java platform must support, so the catch is not reached in
        		// practice.
        		searchString =  URLEncoder.encode(searchString.trim(), "UTF-8");
        		// searching is set only after encoding succeeds, right before the fetch starts.
        		searching = true;
        		(new UrlFetcher(cb)).fetch(getString(R.string.kDirectoryAPISearchURL) + searchString);
        	}
        	catch (UnsupportedEncodingException e) { }
    	}
    }    

    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        	
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.directory);
        
        this.profileSwitcher = (ViewSwitcher) findViewById(R.id.directory_profileSwitcher);
       
        searchBar = (SearchBar)findViewById(R.id.testSearchBar);
        // Links the bar to this activity, whose onSearchButtonClicked receives the query.
        searchBar.setActivity(this);
        searchBar.setHint("Search directory");
                
        this.searching = false;
        
        List oldPeople;
        
        // this allows us to bypass the download step in fast phone rotations
        oldPeople = (List) this.getLastNonConfigurationInstance();	
        // Without a reusable list the screen stays empty until the user searches.
        if (DirectorySearchActivity.reuseCachedList && oldPeople != null)
        {
            this.people = oldPeople;
            this.populateList();
            
            // keep the keyboard hidden
            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard so restored results are not covered after a rotation.
            mgr.hideSoftInputFromWindow(profileSwitcher.getApplicationWindowToken(), 0);
        }
    }
    
    @Override
    protected void onDestroy()
    {
    	super.onDestroy();
    }

	@Override
	public Object onRetainNonConfigurationInstance()
	{
		// Null if no search has finished, so nothing is restored next time.
		return people;
	}
}
