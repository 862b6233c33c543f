/*
 * Shows a fixed list of three entries and opens a web page for the tapped one in whatever app
 * handles VIEW intents. The positions checked in onListItemClick match the order the items are
 * added in onCreate.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.ActivityListItem;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;

public class FFDInternalListActivity extends GDListActivity {
    private RelativeLayout loadingLayout;
    private ListView listView;

    @Override
    final protected void onListItemClick(ListView list, int i)
    {
        // Position 0 is the first item added in onCreate; reordering the adds without changing
        // these checks would open the wrong page. Each branch builds its URL with its query
        // parameters and starts a VIEW intent, and positions other than 0, 1 and 2 do nothing.
        if(i == 0) {
            Intent intent = new Intent("android.intent.action.VIEW");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("http://app.targetsolutions.com/auth/index.cfm");
            stringBuilder.append("?action=login.showlogin").append("&customerid=YOUR_CUSTOMER_ID");
            stringBuilder.append("&customerpath=YOUR_CUSTOMER_PATH").append("&msg=");
            intent.setData(Uri.parse(stringBuilder.toString()));
            startActivity(intent);
        }
        // Second entry: a login page reached through device and action query parameters.
        if(i == 1) {
            Intent intent = new Intent("android.intent.action.VIEW");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("https://www.telestaff.net/servlet/ServletController");
            stringBuilder.append("?device=stdbrowser").append("&action=doBeginLogin");
            intent.setData(Uri.parse(stringBuilder.toString()));
            startActivity(intent);
        }
        // Third entry: a single page chosen by its id parameter.
        if(i == 2) {
            Intent intent = new Intent("android.intent.action.VIEW");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("http://www.co.fresno.ca.us/DivisionPage.aspx");
            stringBuilder.append("?id=17743");
            intent.setData(Uri.parse(stringBuilder.toString()));
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.loading_list);
        loadingLayout = (RelativeLayout)findViewById(R.id.loading_layout);
        listView = (ListView)findViewById(android.R.id.list);
        // The list is built locally with no loading step, so the loading layout is hidden and the
        // list shown right away.
        loadingLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // Entries are added in the order the click handler expects, giving positions 0, 1 and 2.
        ItemAdapter s = new ItemAdapter(this);
        ActivityListItem Lms = new ActivityListItem("LMS");
        ActivityListItem TeleStaff = new ActivityListItem("TeleStaff");
        ActivityListItem BLS = new ActivityListItem("County BLS Protocols");
        s.add(Lms);
        s.add(TeleStaff);
        s.add(BLS);
        setListAdapter(s);
    }

}
