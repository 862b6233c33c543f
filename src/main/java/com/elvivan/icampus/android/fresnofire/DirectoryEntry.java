/*
 * Holds one directory person's text fields, each trimmed as it is set, and orders people for the
 * results list. DirectoryParser fills an entry field by field. compareTo sorts first on the sort
 * key and falls back to the full name, which toString also returns.
 */
package com.elvivan.icampus.android.fresnofire;

/**
 * One person of the directory. Entries sort by sort key, then by full name.
 */
public final class DirectoryEntry implements Comparable {
    /**
     * Every field stays null until its setter runs. The setters call trim on their argument, so
     * passing null throws a NullPointerException.
     */
    private String uid;
    private String fullName;
    private String sortKey;
    private String title;
    private String department;
    private String affiliation;
    private String email;
    private String workPhone;
    private String fax;
    private String homePhone;
    private String address;
    private String room;

    public final String getUid() {
        return uid;
    }

    public final void setUid(final String s) {
        uid = s.trim();
    }

    public final String getFullName() {
        return fullName;
    }

    public final void setFullName(final String s) {
        fullName = s.trim();
    }

    public final String getSortKey() {
        return sortKey;
    }

    public final void setSortKey(final String s) {
        sortKey = s.trim();
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(final String s) {
        title = s.trim();
    }

    public final String getDepartment() {
        return department;
    }

    public final void setDepartment(final String s) {
        department = s.trim();
    }

    public final String getAffiliation() {
        return affiliation;
    }

    public final void setAffiliation(final String s) {
        affiliation = s.trim();
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(final String s) {
        email = s.trim();
    }

    public final String getWorkPhone() {
        return workPhone;
    }

    public final void setWorkPhone(final String s) {
        workPhone = s.trim();
    }

    public final String getFax() {
        return fax;
    }

    public final void setFax(final String s) {
        fax = s.trim();
    }

    public final String getHomePhone() {
        return homePhone;
    }

    public final void setHomePhone(final String s) {
        homePhone = s.trim();
    }

    public final String getAddress() {
        return address;
    }

    public final void setAddress(final String s) {
        address = s.trim();
    }

    public final String getRoom() {
        return room;
    }

    public final void setRoom(final String s) {
        room = s.trim();
    }

    @Override
    public final int compareTo(final Object o) {
        final DirectoryEntry entry = (DirectoryEntry) o;
        // Both entries need a non-null sort key. String.compareTo is case-sensitive and goes by
        // character code, so a key of "Smith" sorts before "adams".
        final int bySortKey = sortKey.compareTo(entry.sortKey);
        // The full name is compared only when the sort keys are equal, so it must be non-null then
        // too; with keys "lee" and "lee", names "Ann Lee" and "Bo Lee" give a negative result.
        return bySortKey != 0 ? bySortKey : fullName.compareTo(entry.fullName);
    }

    /** The row text of the results list. */
    @Override
    public final String toString() {
        return fullName;
    }
}
