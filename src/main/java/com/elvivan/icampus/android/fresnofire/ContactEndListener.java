/*
 * Fires when a contact element closes and appends a snapshot of the shared, reused contact to the
 * result list, so later elements overwriting that contact leave stored entries untouched.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndElementListener;

import java.util.List;

final class ContactEndListener implements EndElementListener {
    final EmergencyParser parser;
    private final List contacts;
    private final EmergencyContact contact;

    ContactEndListener(final EmergencyParser parser, final List contacts,
                       final EmergencyContact emergencyContact) {
        this.parser = parser;
        this.contacts = contacts;
        contact = emergencyContact;
    }

    @Override
    public final void end() {
        contacts.add(contact.copy());
    }
}
