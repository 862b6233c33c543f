/*
 * Writes the trimmed text of a contact's title element into the shared contact, which the end
 * listener later copies into the parsed list.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

final class ContactTitleListener implements EndTextElementListener {
    final EmergencyParser parser;
    private final EmergencyContact contact;

    ContactTitleListener(final EmergencyParser parser, final EmergencyContact emergencyContact) {
        this.parser = parser;
        contact = emergencyContact;
    }

    @Override
    public final void end(String s) {
        contact.setTitle(s);
    }
}
