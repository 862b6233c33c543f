/*
 * Handles the end of a crime-report item's date_occured element by storing its text as the shared
 * Incident's occurrence date.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

final class DateOccurredTextListener implements EndTextElementListener {
    private final Incident currentNItem;

    DateOccurredTextListener(CrimeReportParser outer, Incident incident)
    {
        super();
        this.currentNItem = incident;
    }

    public final void end(String body)
    {
        currentNItem.setDateOccurred(body);
    }
}
