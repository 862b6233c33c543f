package com.elvivan.icampus.android.fresnofire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.ActivityListItem;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Lists the entries of a raw XML handbook resource and opens one entry's details on tap.
 */
public class EmergencyHandbookActivity extends GDListActivity
{
	private ArrayList entries;
	private ListView listView;
	private RelativeLayout loadingLayout;
	
	@Override
	protected final void onListItemClick(ListView l, int position)
	{      
		// The list position indexes entries directly, because one item is added per entry in the
		// same order.
		HandbookEntry he = (HandbookEntry) entries.get(position);
        
		Intent i = new Intent(this, EmergencyHandbookDetailsActivity.class);		
		i.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", he.getTitle());
		i.putExtra("EZA_TITLE", he.getTitle());
		i.putExtra("EZA_DESCRIPTION", he.getDescription());
		i.putExtra("EZA_ID", he.getId());
		this.startActivity(i);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{	
		super.onCreate(savedInstanceState);
		
		// set up the view
		this.setContentView(R.layout.loading_list);
		
        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        listView = (ListView) this.findViewById(android.R.id.list);
        
        // remove the loading screen
        loadingLayout.setVisibility(View.GONE);
        
        // set the list to be visible
        listView.setVisibility(View.VISIBLE);
        
        // adapter for list contents
        ItemAdapter adapter = new ItemAdapter(this);
       /* Check if filename is passed as an extra to the Intent.
        * If yes, try to open that file.
        * If not, use the default file, first_aid_toolkit
        */
        
        String choppedFileName="";
        
        Bundle b = this.getIntent().getExtras();
	    // The default file is used only when the intent has no extras at all.
	    if (b != null)
	    {
	    	choppedFileName = b.getString("EZA_FILENAME");	    	
	    }
	    else
	    {
	    	choppedFileName = "first_aid_toolkit";
	    }
	    // This gives "package:raw/name", the form that getIdentifier accepts with null type and
	    // package. For example: "<package>:raw/first_aid_toolkit".
	    String fullPath = getPackageName()+":raw/"+choppedFileName;
	    String xmlString = null;
	    // load the handbook file into an InputStream
	    try
	    {
	    	int rawResourceid = this.getResources().getIdentifier(fullPath, null, null);
	    	
	    	InputStream is = this.getResources().openRawResource(rawResourceid);
	    
    		byte[] b2 = new byte[is.available()];
            is.read(b2);
            
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
            arrayOutputStream.write(b2);
            arrayOutputStream.close();
            is.close();
            
            // toString decodes the bytes with the platform default charset.
            xmlString = arrayOutputStream.toString();
	    }
	    catch(IOException e)
	    {
	    	
	    }
	    // parse the file contents into handbook entries
	    entries = new HandbookParser(xmlString).parseItems();
	    
        // load the entries into the adapter
        for (HandbookEntry e : (ArrayList<HandbookEntry>) entries)
		{
			ActivityListItem i = new ActivityListItem(e.getTitle());
			adapter.add(i);
		}
		
		// initialize list
		this.setListAdapter(adapter);
		
	}

}
