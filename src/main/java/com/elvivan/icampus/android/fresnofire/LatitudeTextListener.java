/*
 * Handles the end of a crime-report item's latitude element by storing its raw text, unparsed, in
 * the Incident that CrimeReportParser shares.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

final class LatitudeTextListener implements EndTextElementListener {
    private final Incident currentNItem;

    LatitudeTextListener(CrimeReportParser outer, Incident incident)
    {
        super();
        this.currentNItem = incident;
    }

    public final void end(String body)
    {
        currentNItem.setLatitude(body);
    }
}
