/*
 * Handles the end of a crime-report item's incident_id element by storing its text in the Incident
 * that CrimeReportParser shares among its listeners.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

final class IncidentIdTextListener implements EndTextElementListener {
    private final Incident currentNItem;

    IncidentIdTextListener(CrimeReportParser outer, Incident incident)
    {
        super();
        this.currentNItem = incident;
    }

    public final void end(String body)
    {
        currentNItem.setIncidentId(body);
    }
}
