/*
 * Clears the shared contact whenever a new contact element opens, so id becomes "0" and the other
 * fields null, keeping values from the previous contact out of this one; attributes are ignored.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

final class ContactStartListener implements StartElementListener {
    final EmergencyParser parser;
    private final EmergencyContact contact;

    ContactStartListener(final EmergencyParser parser, final EmergencyContact emergencyContact) {
        this.parser = parser;
        contact = emergencyContact;
    }

    @Override
    public final void start(final Attributes attributes) {
        contact.reset();
    }
}
