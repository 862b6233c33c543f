/*
 * Clears the shared Incident at the start of each crime-report item so that fields from the
 * previous item do not carry over into this one.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

final class IncidentStartListener implements StartElementListener
{
    private final Incident currentNItem;

    IncidentStartListener(CrimeReportParser outer, Incident incident)
    {
        super();
        this.currentNItem = incident;
    }

    public final void start(Attributes attrs)
    {
        currentNItem.clear();
    }
}
