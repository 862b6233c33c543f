/*
 * Handles the end of a crime-report item's city element by storing its text in the shared Incident
 * that CrimeReportParser fills.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

final class CityTextListener implements EndTextElementListener {
    private final Incident currentNItem;

    CityTextListener(CrimeReportParser outer, Incident incident)
    {
        super();
        this.currentNItem = incident;
    }

    public final void end(String body)
    {
        currentNItem.setCity(body);
    }
}
