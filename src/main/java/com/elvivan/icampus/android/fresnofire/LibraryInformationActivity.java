/*
 * Reads the HTML page bundled as a raw resource into one string and shows it in the WebView that
 * the reused emergency_handbook layout supplies; a failure to close the stream is ignored.
 */
package com.elvivan.icampus.android.fresnofire;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The library's information tab: hours, address and phone, from a page that ships with the app.
 */
public class LibraryInformationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emergency_handbook);
		InputStream page = getResources().openRawResource(R.raw.library_information);
		// The "\\A" delimiter matches only at the very start of input, so next() returns the whole
		// stream as a single token.
		String html = new Scanner(page, "UTF-8").useDelimiter("\\A").next();
		try {
			page.close();
		} catch (IOException e) {
		}
		((WebView) findViewById(R.id.eza_webview)).loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}
}
