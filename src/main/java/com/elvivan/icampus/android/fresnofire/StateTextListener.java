/*
 * Handles the end of a crime-report item's state element by storing its text in the shared
 * Incident that CrimeReportParser fills.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

final class StateTextListener implements EndTextElementListener {
    private final Incident currentNItem;

    StateTextListener(CrimeReportParser outer, Incident incident)
    {
        super();
        this.currentNItem = incident;
    }

    public final void end(String body)
    {
        currentNItem.setState(body);
    }
}
