/*
 * Shows one handbook entry: onCreate takes the HTML passed as EZA_DESCRIPTION, logs it and renders
 * it in the WebView; with no extras the view stays blank.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import greendroid.app.GDActivity;

public class EmergencyHandbookDetailsActivity extends GDActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.emergency_handbook);
		
		WebView myWebView = (WebView) findViewById(R.id.eza_webview);
		
		Bundle b = this.getIntent().getExtras();
	    if (b != null)
	    {
	    	String description = b.getString("EZA_DESCRIPTION");
	    	Log.v("Description", description);
	    	myWebView.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
	    }
		
	}

}
