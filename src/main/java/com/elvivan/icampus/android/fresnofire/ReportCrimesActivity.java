/*
 * Collects a crime tip form and posts it as URL-encoded form data, with the date and time fields
 * filled through picker dialogs. onCreate binds the fields, shows an emergency notice and seeds
 * year, month, day, hour and minute from the current clock for the pickers that onCreateDialog
 * builds. When the date or time field gains focus, dialog 1 or 0 opens; their listeners receive
 * this activity. Submitting shows a loader in the action bar, disables the button and hands the
 * form pairs to UrlFetcher with ReportSubmitCallback.
 */
package com.elvivan.icampus.android.fresnofire;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.elvivan.icampus.android.shared.UrlFetcher;

import greendroid.app.GDActivity;
import greendroid.graphics.drawable.ActionBarDrawable;
import greendroid.widget.LoaderActionBarItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class ReportCrimesActivity extends GDActivity implements View.OnClickListener, View.OnFocusChangeListener {
    
	private EditText crimeTipField;
	/**
	 * Package-private, like year, month and day, so same-package listeners that hold this activity
	 * can reach them.
	 */
	EditText dateField;
	EditText timeField;
	private EditText locationField;
	private EditText emailField;
	private EditText phoneField;
	private EditText addressField;
	private EditText cityField;
	private EditText stateField;
	private EditText zipField;
	Button submitButton;
	AlertDialog emergencyDialog;
	
	int year;
	/**
	 * Zero-based like Calendar.MONTH, so January is 0, which is what DatePickerDialog expects.
	 */
	int month;
	int day;
	private int hour;
	private int minute;

	/**
	 * Built at field initialisation and given this activity.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new ReportDateListener(this);
	private TimePickerDialog.OnTimeSetListener timeSetListener = new ReportTimeListener(this);
		
	/** Pads single-digit values with a leading zero. */
	static String pad(int value) {
		// 7 gives "07" and 12 gives "12".
		return value >= 10 ? String.valueOf(value) : "0" + String.valueOf(value);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_crimes);
        
        crimeTipField = (EditText)findViewById(R.id.report_crimes_crime_tip_field);
        dateField = (EditText)findViewById(R.id.report_crimes_date_field);
        timeField = (EditText)findViewById(R.id.report_crimes_time_field);
        locationField = (EditText)findViewById(R.id.report_crimes_location_field);
        emailField = (EditText)findViewById(R.id.report_crimes_email_field);
        phoneField = (EditText)findViewById(R.id.report_crimes_phone_field);
        addressField = (EditText)findViewById(R.id.report_crimes_address_field);
        cityField = (EditText)findViewById(R.id.report_crimes_city_field);
        stateField = (EditText)findViewById(R.id.report_crimes_state_field);
        zipField = (EditText)findViewById(R.id.report_crimes_zip_field);
		
		submitButton = (Button)findViewById(R.id.report_crimes_button_submit);
		submitButton.setOnClickListener(this);
		dateField.setOnClickListener(this);
		timeField.setOnClickListener(this);
		dateField.setOnFocusChangeListener(this);
		timeField.setOnFocusChangeListener(this);
        
		// Built and shown in every onCreate, so the notice appears again after each rotation.
		emergencyDialog = new AlertDialog.Builder(ReportCrimesActivity.this).create();		
		emergencyDialog.setTitle("Important");
		emergencyDialog.setMessage("If this is an emergency, please close this app and dial 911 immediately!");
		emergencyDialog.setButton("OK", new EmergencyOkListener(this));
		emergencyDialog.show();
		
		// Calendar.getInstance uses the device's default time zone and locale.
		final Calendar cal = Calendar.getInstance();
		year  = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH);
		day   = cal.get(Calendar.DAY_OF_MONTH);
		hour = cal.get(Calendar.HOUR_OF_DAY);
		minute = cal.get(Calendar.MINUTE);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog result;
		switch (id) {
			case 0:
				// The final false means a 12-hour clock with AM/PM.
				result = new TimePickerDialog(this, timeSetListener, hour, minute, false);
				break;
			case 1:
				result = new DatePickerDialog(this, dateSetListener, year, month, day);
				break;
			default:
				result = null;
				break;
		}
		return result;
	}
	
	
	@Override
	public void onClick(View v) {
		// Only the submit button acts here; clicks on the date and time fields reach this method
		// but do nothing.
		if(v.getId() == R.id.report_crimes_button_submit) {
			
			// A new loader item is added on every submit, and getItem(0) reaches it only if it is
			// the first item in the bar.
			addActionBarItem(getGDActionBar().newActionBarItem(LoaderActionBarItem.class)
					.setDrawable(new ActionBarDrawable(this, R.drawable.ic_action_bar_info)), R.id.action_bar_loading);
			LoaderActionBarItem progressView = (LoaderActionBarItem)getGDActionBar().getItem(0);
			progressView.setLoading(true);
			
			
			submitButton.setText("Submitting tip...");
			// Disabled so the tip cannot be sent a second time while the first post is running.
			submitButton.setEnabled(false);
			final ReportSubmitCallback reportResponse = new ReportSubmitCallback(this);
			
			// The server reads fields by these positional keys, so each key must stay paired with
			// its input; entry.9 is always sent empty.
			List<NameValuePair> responseList = new ArrayList<NameValuePair>();
			responseList.add(new BasicNameValuePair("entry.0.single", crimeTipField.getText().toString()));
			responseList.add(new BasicNameValuePair("entry.1.single", dateField.getText().toString()));
			responseList.add(new BasicNameValuePair("entry.2.single", timeField.getText().toString()));
			responseList.add(new BasicNameValuePair("entry.3.single", locationField.getText().toString()));
			responseList.add(new BasicNameValuePair("entry.4.single", emailField.getText().toString()));
			responseList.add(new BasicNameValuePair("entry.6.single", phoneField.getText().toString()));
			responseList.add(new BasicNameValuePair("entry.8.single", addressField.getText().toString()));
			responseList.add(new BasicNameValuePair("entry.9.single", ""));
			responseList.add(new BasicNameValuePair("entry.10.single", cityField.getText().toString()));
			responseList.add(new BasicNameValuePair("entry.11.single", stateField.getText().toString()));
			responseList.add(new BasicNameValuePair("entry.12.single", zipField.getText().toString()));
			responseList.add(new BasicNameValuePair("pageNumber", "0"));
			responseList.add(new BasicNameValuePair("backupCache", ""));
			responseList.add(new BasicNameValuePair("submit", "Submit"));
			
			UrlEncodedFormEntity entity = null;
			
			try {
				// If encoding throws, the exception is swallowed and entity stays null when it is
				// passed to fetch.
				entity = new UrlEncodedFormEntity(responseList, "UTF-8");
			} catch (Exception e1) {
			}
			
	 		UrlFetcher urlFetcher = new UrlFetcher(reportResponse);
	 		// Passes the form URL, the post URL and the encoded body together.
	 		urlFetcher.fetch(getString(R.string.kReportCrimesFormURL),
	 					 	 getString(R.string.kReportCrimesPostURL),
	 					 	 entity);

		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Hides the soft keyboard using the window token of crimeTipField; onDestroy does the
		// same.
		InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(crimeTipField.getApplicationWindowToken(), 0);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(crimeTipField.getApplicationWindowToken(), 0);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only gaining focus opens a picker, so losing focus never does.
		if(hasFocus) {
			if(v.getId() == R.id.report_crimes_date_field) {
				showDialog(1);
			}
			if(v.getId() == R.id.report_crimes_time_field) {
				showDialog(0);			
			}
		}
	}
}
