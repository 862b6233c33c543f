/*
 * Handles the end of a crime-report item's case_number element by storing its text in the Incident
 * that CrimeReportParser shares among its listeners.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

final class CaseNumberTextListener implements EndTextElementListener {
    private final Incident currentNItem;

    CaseNumberTextListener(CrimeReportParser outer, Incident incident)
    {
        super();
        this.currentNItem = incident;
    }

    public final void end(String body)
    {
        currentNItem.setCaseNumber(body);
    }
}
