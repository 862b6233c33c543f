package com.elvivan.icampus.android.fresnofire;

import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.ContactItem;

import greendroid.widget.ItemAdapter;

import java.util.List;

/**
 * The contacts tab. Its list is filled only when the parent broadcasts DATA_LOADED.
 */
public class EmergencyContactsActivity extends ListActivity implements View.OnClickListener {
	
	// list
	ListView listView;
	
	// receiver notified when the parent activity has loaded its data
	private DataLoadedReceiver receiver = null;
	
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
		this.receiver = new DataLoadedReceiver(this);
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
		// Each item's tag is the EmergencyContact that DataLoadedReceiver set. The type match is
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

	/**
	 * Fills the contacts tab from the parent EmergencyActivity's data. It holds the tab activity
	 * directly.
	 */
	public static class DataLoadedReceiver extends BroadcastReceiver
	{
		// hard reference
		final EmergencyContactsActivity activity;

		protected DataLoadedReceiver(EmergencyContactsActivity activity)
		{
			// set activity
			this.activity = activity;
		}

		public void onReceive(Context context, Intent intent)
		{
			// set list
			if (intent.getAction().equals("com.elvivan.icampus.android.fresnofire.emergency.DATA_LOADED"))
			{
				// get reference to parent activity
				EmergencyActivity ea = (EmergencyActivity)activity.getParent();			

				// If the parent has no contacts yet, the list is left as is, but the loading screen
				// below is still removed.
				if ((ea != null) && (ea.contacts != null))
				{
					// get the contacts
					List contacts = ea.contacts;

					// make adapter for list
					ItemAdapter adapter = new ItemAdapter(activity);

					for (EmergencyContact c : (List<EmergencyContact>) contacts)
					{
						String inf = "";
						// Url-type contacts show their URL, and every other type shows its phone
						// number.
						if (c.getType().toLowerCase().equals("url"))
							inf = c.getUrl();
						else
							inf = c.getPhone();
						ContactItem i = new ContactItem(inf, c.getTitle());

						i.setTag(c);
						adapter.add(i);
						System.out.print(c.getTitle());
					}

					// initialize list
					activity.setListAdapter(adapter);
				}

				// remove the loading screen
				((RelativeLayout) activity.findViewById(R.id.directory_loading_layout)).setVisibility(View.GONE);

				// set the list to be visible
				activity.listView.setVisibility(View.VISIBLE);
			}
		}
	}
}
