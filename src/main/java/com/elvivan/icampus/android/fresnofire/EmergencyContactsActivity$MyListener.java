package com.elvivan.icampus.android.fresnofire;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.ContactItem;

import greendroid.widget.ItemAdapter;

import java.util.List;

/**
 * Fills the contacts tab from the parent EmergencyActivity's data. It holds the tab activity
 * directly.
 */
public class EmergencyContactsActivity$MyListener extends BroadcastReceiver
{
	// hard reference
	final EmergencyContactsActivity activity;
	
	protected EmergencyContactsActivity$MyListener(EmergencyContactsActivity activity)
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
