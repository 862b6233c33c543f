/*
 * Value object for one emergency contact, filled field by field by the parser's listeners, cleared
 * with reset and snapshotted with copy. Setters trim their input, so a null argument throws
 * NullPointerException. Ordering compares only the type strings, while equality and hashing cover
 * all five fields.
 */
package com.elvivan.icampus.android.fresnofire;

public final class EmergencyContact implements Comparable {
    private String id;
    private String title;
    private String type;
    private String url;
    private String phone;

    public final String getTitle() {
        return title;
    }

    public final void setId(final String s) {
        id = s.trim();
    }

    public final String getType() {
        return type;
    }

    public final void setTitle(final String s) {
        title = s.trim();
    }

    public final String getPhone() {
        return phone;
    }

    public final void setType(final String s) {
        type = s.trim();
    }

    public final String getUrl() {
        return url;
    }

    public final void setPhone(final String s) {
        phone = s.trim();
    }

    /**
     * Sets id to "0" rather than null, so a contact whose id element is missing still has a
     * non-null id; all other fields become null.
     */
    public final void reset() {
        id = "0";
        title = null;
        type = null;
        url = null;
        phone = null;
    }

    public final void setUrl(final String s) {
        url = s.trim();
    }

    /**
     * Orders contacts by type using String's lexicographic order, so "fire" against "police" gives
     * a negative result. A null argument yields 1, and both types must be set, because reset
     * leaves type null.
     */
    @Override
    public final int compareTo(final Object o) {
        final EmergencyContact emergencyContact = (EmergencyContact) o;
        int result = 1;
        if (emergencyContact != null) {
            result = type.compareTo(emergencyContact.type);
        }

        return result;
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean result = true;
        if (this == obj) {
            result = true;
        } else if (obj == null) {
            result = false;
        } else if (getClass() != obj.getClass()) {
            result = false;
        } else {
            final EmergencyContact emergencyContact = (EmergencyContact) obj;
            if (id == null ? emergencyContact.id != null : !id.equals(emergencyContact.id)) {
                result = false;
            } else if (title == null ? emergencyContact.title != null : !title.equals(emergencyContact.title)) {
                result = false;
            } else if (type == null ? emergencyContact.type != null : !type.equals(emergencyContact.type)) {
                result = false;
            } else if (url == null ? emergencyContact.url != null : !url.equals(emergencyContact.url)) {
                result = false;
            } else if (phone == null ? emergencyContact.phone != null : !phone.equals(emergencyContact.phone)) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Strings are immutable, so copying the references yields an independent snapshot; the parser
     * depends on this, since later resets of the shared instance leave stored copies unchanged.
     */
    public final EmergencyContact copy() {
        final EmergencyContact copy = new EmergencyContact();
        copy.id = id;
        copy.title = title;
        copy.type = type;
        copy.url = url;
        copy.phone = phone;
        return copy;
    }

    /**
     * Folds url, phone, type, id and title with multiplier 31, counting null as 0, so all-null
     * fields give 31 to the fifth power, 28629151. It uses the same five fields as equals, so
     * equal contacts hash alike.
     */
    @Override
    public final int hashCode() {
        int _url = 0;
        if (url != null) {
            _url = url.hashCode();
        }
        int hash = (_url + 31) * 31;

        int _phone = 0;
        if (phone != null) {
            _phone = phone.hashCode();
        }
        hash = (_phone + hash) * 31;

        int _type = 0;
        if (type != null) {
            _type = type.hashCode();
        }
        hash = (_type + hash) * 31;

        int _id = 0;
        if (id != null) {
            _id = id.hashCode();
        }
        hash = (_id + hash) * 31;

        int _title = 0;
        if (title != null) {
            _title = title.hashCode();
        }
        hash = _title + hash;

        return hash;
    }

    @Override
    public final String toString() {
        return "Title: " + title;
    }
}
