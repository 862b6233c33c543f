/*
 * Handles the end of a crime-report item's title element by storing its text in the shared
 * Incident that CrimeReportParser fills.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

final class TitleTextListener implements EndTextElementListener {
    private final Incident currentNItem;

    TitleTextListener(CrimeReportParser outer, Incident incident)
    {
        super();
        this.currentNItem = incident;
    }

    public final void end(String body)
    {
        currentNItem.setTitle(body);
    }
}
