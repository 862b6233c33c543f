/*
 * Puts the trimmed text of a contact's url element into the shared contact, which is reset for
 * each contact and copied when it closes.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

final class ContactUrlListener implements EndTextElementListener {
    final EmergencyParser parser;
    private final EmergencyContact contact;

    ContactUrlListener(final EmergencyParser parser, final EmergencyContact emergencyContact) {
        this.parser = parser;
        contact = emergencyContact;
    }

    @Override
    public final void end(String s) {
        contact.setUrl(s);
    }
}
