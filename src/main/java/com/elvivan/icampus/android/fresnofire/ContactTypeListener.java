/*
 * Sets the shared contact's type from the type element's text; that value later drives contact
 * ordering, since comparisons between contacts compare their type strings.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.EndTextElementListener;

final class ContactTypeListener implements EndTextElementListener {
    final EmergencyParser parser;
    private final EmergencyContact contact;

    ContactTypeListener(final EmergencyParser emergencyParser, final EmergencyContact emergencyContact) {
        this.parser = emergencyParser;
        contact = emergencyContact;
    }

    @Override
    public final void end(String s) {
        contact.setType(s);
    }
}
