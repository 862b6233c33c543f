/*
 * Handles the end of a crime-report item's longitude element by storing its raw text, unparsed, in
 * the Incident that CrimeReportParser shares.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

final class LongitudeTextListener implements EndTextElementListener {
    private final Incident currentNItem;

    LongitudeTextListener(CrimeReportParser outer, Incident incident)
    {
        super();
        this.currentNItem = incident;
    }

    public final void end(String body)
    {
        currentNItem.setLongitude(body);
    }
}
