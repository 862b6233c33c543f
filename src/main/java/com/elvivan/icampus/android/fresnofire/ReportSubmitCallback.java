/*
 * Handles the end of a tip submission, whatever the message: it stops the first action bar item's
 * loading state and shows a toast of success or failure. It then restores the submit button's
 * label and enables it again.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import greendroid.widget.LoaderActionBarItem;

/**
 * Ends a tip's submission: stops the loading item, tells the user whether the tip was sent, and
 * gives the button back.
 */
final class ReportSubmitCallback extends Handler {
    final ReportCrimesActivity activity;

    ReportSubmitCallback(final ReportCrimesActivity reportCrimesActivity) {
        this.activity = reportCrimesActivity;
    }

    /**
     * Every message runs all of this, so the loader stops and the button returns on failure as
     * well as on success.
     */
    @Override
    public final void handleMessage(final Message message) {
        ((LoaderActionBarItem) activity.getGDActionBar().getItem(0)).setLoading(false);
        // what == 2 carries the form's answer; anything else is a failure.
        Toast.makeText(activity, message.what == 2 ? "Thank you, your tip was sent."
                : "Your tip could not be sent. Please try again.", Toast.LENGTH_LONG).show();
        // Restored for both outcomes, so the user can submit again after either.
        activity.submitButton.setText(R.string.report_crimes_submit);
        activity.submitButton.setEnabled(true);
    }
}
