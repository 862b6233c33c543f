/*
 * Closes each crime-report item by appending a copy of the shared Incident to the result list, so
 * later items' fields cannot overwrite entries already added.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndElementListener;

import java.util.ArrayList;

final class IncidentEndListener implements EndElementListener{
	private final Incident currentNItem;
	
	private final ArrayList itemsList;
	
	IncidentEndListener(CrimeReportParser outer, ArrayList itemsList, Incident currentNItem)
	{
		super();
		this.itemsList = itemsList;
		this.currentNItem = currentNItem;
	}
	
	public final void end()
	{
		itemsList.add(currentNItem.copy());
	}
}
