/*
 * Stores the picked year, month and day on the activity and writes them into its date field, month
 * first and each part passed through ReportCrimesActivity.pad.
 */
package com.elvivan.icampus.android.fresnofire;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Keeps the picked date and writes it into the date field as MM/DD/YYYY.
 */
final class ReportDateListener implements DatePickerDialog.OnDateSetListener {
    final ReportCrimesActivity activity;

    ReportDateListener(final ReportCrimesActivity reportCrimesActivity) {
        this.activity = reportCrimesActivity;
    }

    @Override
    public final void onDateSet(final DatePicker view, final int year, final int month, final int day) {
        // The stored month stays zero-based as the picker gives it; only the displayed text adds
        // one.
        activity.year = year;
        activity.month = month;
        activity.day = day;
        // The picker's month is zero-based.
        activity.dateField.setText(ReportCrimesActivity.pad(month + 1) + "/" + ReportCrimesActivity.pad(day) + "/" + year);
    }
}
