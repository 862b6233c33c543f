/*
 * Runs when the crime report's time dialog is confirmed and overwrites the activity's timeField
 * each time, so the field holds only the latest choice.
 */
package com.elvivan.icampus.android.fresnofire;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Writes the picked time into the time field on the 12-hour clock the picker shows, as hh:mm AM.
 */
final class ReportTimeListener implements TimePickerDialog.OnTimeSetListener {
    final ReportCrimesActivity activity;

    ReportTimeListener(final ReportCrimesActivity reportCrimesActivity) {
        this.activity = reportCrimesActivity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        // Hours 0 and 12 both fold to 12. For example 13:05 gives hour 1 and PM, 0:30 gives 12 and
        // AM, and 12:30 gives 12 and PM, because the suffix tests hourOfDay and not the folded
        // hour.
        final int hour = hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;
        activity.timeField.setText(ReportCrimesActivity.pad(hour) + ":" + ReportCrimesActivity.pad(minute)
                + (hourOfDay < 12 ? " AM" : " PM"));
    }
}
