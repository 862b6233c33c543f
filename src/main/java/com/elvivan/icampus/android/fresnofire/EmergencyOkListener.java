/*
 * Dismisses the dialog held in the activity's emergencyDialog field and ignores which button
 * fired, so that field must be set before the dialog can be clicked.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.DialogInterface;

/**
 * Closes the tip form's emergency warning.
 */
final class EmergencyOkListener implements DialogInterface.OnClickListener {
    final ReportCrimesActivity activity;

    EmergencyOkListener(final ReportCrimesActivity reportCrimesActivity) {
        this.activity = reportCrimesActivity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.emergencyDialog.dismiss();
    }
}
