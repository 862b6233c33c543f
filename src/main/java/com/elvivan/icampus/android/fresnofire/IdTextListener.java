/*
 * Handles the end of a crime-report item's id element by storing its text as the id of the shared
 * Incident.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

final class IdTextListener implements EndTextElementListener {
    private final Incident currentNItem;

    IdTextListener(CrimeReportParser outer, Incident incident)
    {
        super();
        this.currentNItem = incident;
    }

    public final void end(String body)
    {
        currentNItem.setId(body);
    }
}
