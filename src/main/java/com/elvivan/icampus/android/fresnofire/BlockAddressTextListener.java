/*
 * Handles the end of a crime-report item's block_address element by writing its text into the
 * Incident that CrimeReportParser shares among its listeners.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

final class BlockAddressTextListener implements EndTextElementListener {
    private final Incident currentNItem;

    BlockAddressTextListener(CrimeReportParser outer, Incident incident)
    {
        super();
        this.currentNItem = incident;
    }

    public final void end(String body)
    {
        currentNItem.setBlockAddress(body);
    }
}
