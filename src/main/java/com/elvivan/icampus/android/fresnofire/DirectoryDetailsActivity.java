/*
 * Shows one directory person's details as a list. onCreate reads the full name and uid from the
 * intent extras, then either reuses the people list kept from the previous instance or fetches the
 * details URL with the uid appended, handing the answer to DetailsCallback. populateList turns
 * each entry's non-null fields into DetailItem rows and hides the loading layout. Tapping a row
 * whose data carries the phone or email prefix opens the dialer or an email chooser.
 * onRetainNonConfigurationInstance hands the list to the next instance after a rotation.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvivan.icampus.android.shared.DetailItem;
import com.elvivan.icampus.android.shared.UrlFetcher;

import greendroid.app.GDListActivity;
import greendroid.widget.item.Item;
import greendroid.widget.ItemAdapter;

import java.util.List;

public class DirectoryDetailsActivity extends GDListActivity
{
	/**
	 * Static, so it is shared by every instance; the retained list is reused only while this is
	 * true.
	 */
	static Boolean reuseCachedList = false;
	/**
	 * DirectoryEntry objects that populateList casts and walks; onRetainNonConfigurationInstance
	 * returns this list so a recreated activity can skip the fetch.
	 */
	List people;
	
	/**
	 * Expects people to be set already. Only non-null fields are added, in this fixed order. Only
	 * email and phone rows stay clickable, and they carry a prefixed data string that
	 * onListItemClick matches on.
	 */
	final void populateList()
	{	
		// fresh adapter for the details
		ItemAdapter adapter = new ItemAdapter(this);
		
		// populate list
		for (DirectoryEntry d : (List<DirectoryEntry>) this.people)
		{
			DetailItem titleItem;
			if (d.getTitle() != null)
			{
				titleItem = new DetailItem(d.getTitle(), "title");
				titleItem.clickable = false;
				adapter.add(titleItem);
			}
			if (d.getDepartment() != null)
			{
				DetailItem departmentItem = new DetailItem(d.getDepartment(), "department");
				departmentItem.clickable = false;
				adapter.add(departmentItem);
			}
			if (d.getAffiliation() != null)
			{
				DetailItem affiliationItem = new DetailItem(d.getAffiliation(), "affiliation");
				affiliationItem.clickable = false;
				adapter.add(affiliationItem);
			}
			if (d.getEmail() != null)
			{
				DetailItem emailItem = new DetailItem(d.getEmail(), "email");
				// onListItemClick looks for this "eza_email:" prefix and strips it before addressing
				// the mail.
				emailItem.setData("eza_email:" + d.getEmail());
				adapter.add(emailItem);
			}
			// The work phone row keeps its default clickability and gets the same "eza_phone:"
			// prefix as the home phone, so both open the dialer.
			if (d.getWorkPhone() != null)
			{
				DetailItem workPhoneItem = new DetailItem(d.getWorkPhone(), "work");
				workPhoneItem.setData("eza_phone:" + d.getWorkPhone());
				adapter.add(workPhoneItem);
			}
			if (d.getFax() != null)
			{
				DetailItem faxItem = new DetailItem(d.getFax(), "fax");
				faxItem.clickable = false;
				adapter.add(faxItem);
			}

			if (d.getHomePhone() != null)
			{
				DetailItem homePhoneItem = new DetailItem(d.getHomePhone(), "home");
				homePhoneItem.setData("eza_phone:" + d.getHomePhone());
				adapter.add(homePhoneItem);
			}
			if (d.getAddress() != null)
			{
				DetailItem addressItem = new DetailItem(d.getAddress(), "address");
				addressItem.clickable = false;
				adapter.add(addressItem);
			}
			if (d.getRoom() != null)
			{
				DetailItem roomItem = new DetailItem(d.getRoom(), "room");
				roomItem.clickable = false;
				adapter.add(roomItem);
			}
		
		}
		
		// The adapter is set only after every entry's rows are added, so the list appears in one
		// step.
		this.setListAdapter(adapter);
		
		// loadingLayout is assigned in onCreate before populateList can run, including the
		// retained-list path at the end of onCreate.
		loadingLayout.setVisibility(View.GONE);

		return;
	}
	
    /* *************** ************** *************** *
     * event handlers                                  *
     * *************** ************** *************** */
	
    @Override
    protected final void onListItemClick(ListView l, int position)
    {
        // Rows that are not clickable never reach here, so only email and phone rows arrive with
        // prefixed data.
        Item ct = (Item) l.getAdapter().getItem(position);
        
        // intent to call
        if (ct.getData().getClass().equals(String.class) && (((String) ct.getData()).contains("eza_phone")))
        {
            // The prefix is stripped and the rest trimmed, so data "eza_phone: 5551234" becomes
            // the URI "tel:5551234". ACTION_DIAL only fills in the dialer.
            String url = (String) ct.getData();
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + url.replace("eza_phone:", "").trim()));
            startActivity(intent);
        }
        
        //intent to send mail
        if (ct.getData().getClass().equals(String.class) && (((String) ct.getData()).contains("eza_email")))
        {
        	String url = (String) ct.getData();
        	Intent i = new Intent(Intent.ACTION_SEND);
        	i.setType("plain/text");
        	// EXTRA_EMAIL takes an array of recipients; here it holds the single address left
        	// after removing "eza_email:".
        	i.putExtra(Intent.EXTRA_EMAIL, new String[] {url.replace("eza_email:", "").trim()});
        	// The chooser, titled "Send Message", lets the user pick which app handles the send.
        	startActivity(Intent.createChooser(i, "Send Message"));
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.directory_details);
        
        // Looked up before any call to populateList, which hides it once rows are shown.
        loadingLayout = (RelativeLayout) findViewById(R.id.directory_loading_layout);
        
        TextView tv_fullname = (TextView) findViewById(R.id.directory_details_fullname);
        
        // With no extras the uid stays empty, so the fetch uses the bare details URL.
        String uid = "";
	    
	    // grab the name and uid passed with the intent
	    Bundle b = this.getIntent().getExtras();
	    if (b != null)
	    {
	    	tv_fullname.setText(b.getString("person_fullname"));
	    	// DirectorySearchActivity.onListItemClick puts this key, holding the chosen entry's
	    	// uid.
	    	uid = b.getString("EZA_PERSON_UID");
	    }
        
        DetailsCallback cb = new DetailsCallback(this);
        // Null on a fresh start; after a rotation it is the people list returned by
        // onRetainNonConfigurationInstance.
        List oldPeople = (List) this.getLastNonConfigurationInstance();
        
        if (DirectoryDetailsActivity.reuseCachedList && oldPeople != null)
        {
        	this.people = oldPeople;
        	this.populateList();
        }
        else
        	(new UrlFetcher(cb)).fetch(getString(R.string.kDirectoryAPIDetailsURL) + uid);
    }
    
    private RelativeLayout loadingLayout;
	
	@Override
	public Object onRetainNonConfigurationInstance()
	{
		// Null if the fetch has not delivered results yet, in which case the next instance fetches
		// again.
		return people;
	}

}
