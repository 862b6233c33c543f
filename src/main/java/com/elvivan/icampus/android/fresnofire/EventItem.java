/*
 * A mutable value holder for one event, filled by EventsParser from the feed and by
 * EventsRepository from its table. Unlike the directory and incident holders, its setters accept
 * null and store null, which matters when EventsRepository copies NULL columns back through them.
 * Any other text is trimmed.
 */
package com.elvivan.icampus.android.fresnofire;

/**
 * One event: its uid, title, colour, subtitle, details, start and end (in DateUtil.PATTERN).
 */
public final class EventItem {
    private String uid;
    private String title;
    private String color;
    private String subtitle;
    private String details;
    private String start;
    private String end;

    public final String getUid() {
        return uid;
    }

    public final void setUid(final String s) {
        // Trimming means a feed value such as " 42 " is stored, and later matched, as "42".
        uid = s == null ? null : s.trim();
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(final String s) {
        title = s == null ? null : s.trim();
    }

    public final String getColor() {
        return color;
    }

    public final void setColor(final String s) {
        color = s == null ? null : s.trim();
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final void setSubtitle(final String s) {
        subtitle = s == null ? null : s.trim();
    }

    public final String getDetails() {
        return details;
    }

    public final void setDetails(final String s) {
        details = s == null ? null : s.trim();
    }

    public final String getStart() {
        return start;
    }

    public final void setStart(final String s) {
        start = s == null ? null : s.trim();
    }

    public final String getEnd() {
        return end;
    }

    public final void setEnd(final String s) {
        end = s == null ? null : s.trim();
    }

}
