package com.elvivan.icampus.android.fresnofire;

import android.app.ListActivity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.elvivan.icampus.android.shared.ContactItem;

/**
 * The contacts tab. Its list is filled only when the parent broadcasts DATA_LOADED.
 */
public class EmergencyContactsActivity extends ListActivity implements View.OnClickListener {
	
	// list
	ListView listView;
	
	// receiver notified when the parent activity has loaded its data
	private EmergencyContactsActivity$MyListener receiver = null;
	
	// keep track of whether receiver already registered
	private Boolean receiverRegistered = false;
	
	// button for calling a phone number to ask for help
	private ImageButton pushForHelpButton;
	
	public void onClick(View v)
	{
		// phone number to dial
		String url = getString(R.string.emergency_push_for_help_number);
		
		// create intent
	    Intent intent = new Intent(Intent.ACTION_DIAL);
	    intent.setData(Uri.parse("tel:" + url.trim()));
	    startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.emergency_contacts);
		listView = (ListView) this.findViewById(android.R.id.list);
		
		// set up the push for help button
		pushForHelpButton = (ImageButton) findViewById(R.id.push_for_help);
		pushForHelpButton.setOnClickListener(this);
		
		// set up listening for parent activity intent
		this.receiver = new EmergencyContactsActivity$MyListener(this);
		// The flag keeps onResume, which also runs after onCreate, from registering the receiver a
		// second time.
		if (!receiverRegistered)
		{		
			this.registerReceiver(this.receiver, new IntentFilter("com.elvivan.icampus.android.fresnofire.emergency.DATA_LOADED"));
			receiverRegistered = true;
		}
	}
	
   @Override
   protected void onDestroy()
   {
	    // Pairs with the registration in onCreate or onResume, so the receiver does not outlive
	    // the activity.
	    unregisterReceiver(this.receiver);
	   
	    super.onDestroy();
   }
	
   
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		// Each item's tag is the EmergencyContact that MyListener set. The type match is
		// case-insensitive, and types other than phone or url do nothing.
		EmergencyContact ec = (EmergencyContact) ((ContactItem) l.getAdapter().getItem(position)).getTag();
		
	    // intent to call
	    if (ec.getType().toLowerCase().equals("phone"))
	    {
	        String url = ec.getPhone();
	        Intent intent = new Intent(Intent.ACTION_DIAL);
	        // This opens the dialer with the number only. Nothing is dialled without the user.
	        intent.setData(Uri.parse("tel:" + url.trim()));
	        startActivity(intent);   
	    }
	    
	    //open url
	    if (ec.getType().toLowerCase().equals("url"))
	    {
	    	String url = ec.getUrl();
	
        	Intent i = new Intent(Intent.ACTION_VIEW);
        	i.setData(Uri.parse(url.toString()));
        	startActivity(i);
	    }
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}	

	@Override
	protected void onResume()
	{
		super.onResume();
		// Registers again only if no registration is recorded.
		if (!receiverRegistered)
		{
			this.registerReceiver(this.receiver, new IntentFilter("com.elvivan.icampus.android.fresnofire.emergency.DATA_LOADED"));
			receiverRegistered = true;
		}
	}
}
