/*
 * Builds the launcher dashboard at creation. It reads the whole raw dashboard.xml into text,
 * parses it into items, cuts them into pages of PAGE_SIZE with one DashboardItemAdapter per page,
 * and hands the pages to the paged view and its indicator. It then reads the stored push
 * registration id and starts GcmRegisterTask when none is kept. storeRegistrationId writes to the
 * same private preferences file that onCreate reads, and onDeviceRegistered posts the id to the
 * URL in kDeviceRegistrationURL.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.elvivan.icampus.android.shared.UrlFetcher;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import greendroid.app.GDActivity;
import greendroid.graphics.drawable.ActionBarDrawable;
import greendroid.widget.ActionBarItem;
import greendroid.widget.PageIndicator;
import greendroid.widget.PagedView;

import org.apache.http.message.BasicNameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/**
 * The launcher: the dashboard's buttons from res/raw/dashboard.xml, in pages of PAGE_SIZE on a
 * paged view with a page indicator, and an info item in the action bar. On a first start it
 * registers the device for pushes.
 */
public class DashboardAlternativeActivity extends GDActivity {
	/** Buttons on one page: the grid's three columns by three rows. */
	static final int PAGE_SIZE = 9;
	private static final String PREFERENCES = "fresnofire";
	private static final String REGISTRATION_ID = "registration_id";

	/**
	 * pages and pageAdapters run in parallel: index i of both is page i.
	 */
	final List pages = new ArrayList();
	final List pageAdapters = new ArrayList();
	PageIndicator pageIndicator;
	PagedView pagedView;

	GoogleCloudMessaging gcm;
	Context context;
	String registrationId;
	String senderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);
		addActionBarItem(getGDActionBar().newActionBarItem(ActionBarItem.class).setDrawable(new ActionBarDrawable(this, R.drawable.ic_action_bar_info)), R.id.action_bar_info);

		InputStream in = getResources().openRawResource(R.raw.dashboard);
		// The \A delimiter makes the whole stream one token; an empty resource would make next()
		// throw NoSuchElementException.
		List items = new DashboardXmlParser(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).parse();
		// Example with 20 items: the pages hold items 0 to 8, 9 to 17 and 18 to 19, so there are
		// three pages and the last has two buttons.
		for (int first = 0; first < items.size(); first += PAGE_SIZE) {
			// Copied, since subList is only a view of items.
			ArrayList page = new ArrayList(items.subList(first, Math.min(first + PAGE_SIZE, items.size())));
			pages.add(page);
			pageAdapters.add(new DashboardItemAdapter(this, page));
		}
		pageIndicator = (PageIndicator) findViewById(R.id.dashboard_page_indicator);
		// One dot per page.
		pageIndicator.setDotCount(pages.size());
		pagedView = (PagedView) findViewById(R.id.dashboard_paged_view);
		pagedView.setOnPageChangeListener(new DashboardPageListener(this));
		pagedView.setAdapter(new DashboardGridAdapter(this));

		context = getApplicationContext();
		senderId = getString(R.string.gcm_sender_id);
		// The empty default lets a device with no stored id fall into the registration branch
		// below.
		registrationId = context.getSharedPreferences(PREFERENCES, MODE_PRIVATE).getString(REGISTRATION_ID, "");
		if (registrationId.length() == 0) {
			new GcmRegisterTask(this).execute();
		}
	}

	@Override
	public boolean onHandleActionBarItemClick(ActionBarItem item, int position) {
		if (item.getItemId() == R.id.action_bar_info) {
			startActivity(new Intent(this, InfoActivity.class));
			return true;
		}
		return super.onHandleActionBarItemClick(item, position);
	}

	/** Sends the registration id to the app's server. */
	final void onDeviceRegistered() {
		try {
			// The id is sent as a single form-encoded field named registrationId.
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
					Collections.singletonList(new BasicNameValuePair("registrationId", registrationId)));
			String url = getString(R.string.kDeviceRegistrationURL);
			new UrlFetcher(new Handler(Looper.getMainLooper())).fetch(url, url, entity);
		} catch (UnsupportedEncodingException e) {
		}
	}

	/** Keeps the registration id in the app's preferences. */
	final void storeRegistrationId(Context context, String registrationId) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit();
		editor.putString(REGISTRATION_ID, registrationId);
		// commit() writes synchronously and returns whether the write succeeded.
		editor.commit();
	}
}
