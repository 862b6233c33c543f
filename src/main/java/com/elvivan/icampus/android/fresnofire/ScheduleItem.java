/*
 * Holds one schedule entry as sixteen trimmed strings, each set and read individually. Only nine
 * fields, id through notes, take part in equality, hashing and copy; date, time, win, both scores,
 * location and conference are ignored by all three. Ordering compares start dates as plain
 * strings.
 */
package com.elvivan.icampus.android.fresnofire;

public final class ScheduleItem implements Comparable {
    private String id;
    private String title;
    private String category;
    private String startDate;
    private String endDate;
    private String venue;
    private String opponent;
    private String result;
    private String notes;
    private String date;
    private String time;
    private String win;
    private String teamScore;
    private String oppScore;
    private String location;
    private String conference;

    public final String getId() {
        return id;
    }

    /**
     * Every setter trims its argument, so leading and trailing whitespace from the feed is dropped
     * and a null argument throws NullPointerException.
     */
    public final void setId(final String s) {
        id = s.trim();
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(final String s) {
        title = s.trim();
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(final String s) {
        category = s.trim();
    }

    /**
     * Start dates compare lexicographically, so the order is chronological only for zero-padded
     * year-month-day text; unpadded month/day text sorts month 9 after month 10 because '9' is
     * greater than '1'. A null argument returns 1, and both start dates must be set.
     */
    @Override
    public final int compareTo(final Object o) {
        final ScheduleItem scheduleItem = (ScheduleItem) o;
        int result = 1;
        if (scheduleItem != null) {
            result = startDate.compareTo(scheduleItem.startDate);
        }
        return result;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final void setStartDate(final String s) {
        startDate = s.trim();
    }

    public final String getEndDate() {
        return endDate;
    }

    public final void setEndDate(final String s) {
        endDate = s.trim();
    }

    /**
     * Compares id, title, category, start and end date, venue, opponent, result and notes in that
     * order, so two items that differ only in teamScore or conference count as equal. The local
     * result shadows the result field here, hence this.result for the field.
     */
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
            final ScheduleItem scheduleItem = (ScheduleItem) obj;
            if (id == null ? scheduleItem.id != null : !id.equals(scheduleItem.id)) {
                result = false;
            } else if (title == null ? scheduleItem.title != null : !title.equals(scheduleItem.title)) {
                result = false;
            } else if (category == null ? scheduleItem.category != null : !category.equals(scheduleItem.category)) {
                result = false;
            } else if (startDate == null ? scheduleItem.startDate != null : !startDate.equals(scheduleItem.startDate)) {
                result = false;
            } else if (endDate == null ? scheduleItem.endDate != null : !endDate.equals(scheduleItem.endDate)) {
                result = false;
            } else if (venue == null ? scheduleItem.venue != null : !venue.equals(scheduleItem.venue)) {
                result = false;
            } else if (opponent == null ? scheduleItem.opponent != null : !opponent.equals(scheduleItem.opponent)) {
                result = false;
            } else if (this.result == null ? scheduleItem.result != null : !this.result.equals(scheduleItem.result)) {
                result = false;
            } else if (notes == null ? scheduleItem.notes != null : !notes.equals(scheduleItem.notes)) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    public final String getVenue() {
        return venue;
    }

    public final void setVenue(final String s) {
        venue = s.trim();
    }

    public final String getOpponent() {
        return opponent;
    }

    public final void setOpponent(final String s) {
        opponent = s.trim();
    }

    public final String getResult() {
        return result;
    }

    public final void setResult(final String s) {
        result = s.trim();
    }

    /**
     * Folds notes back to id with multiplier 31, counting null as 0, over the same nine fields
     * equals uses, so equal items share a hash; int arithmetic wraps on overflow without error.
     */
    @Override
    public final int hashCode() {
        int _notes = 0;
        if (notes != null) {
            _notes = notes.hashCode();
        }
        int hash = (_notes + 31) * 31;

        int _result = 0;
        if (result != null) {
            _result = result.hashCode();
        }
        hash = (_result + hash) * 31;

        int _opponent = 0;
        if (opponent != null) {
            _opponent = opponent.hashCode();
        }
        hash = (_opponent + hash) * 31;

        int _venue = 0;
        if (venue != null) {
            _venue = venue.hashCode();
        }
        hash = (_venue + hash) * 31;

        int _endDate = 0;
        if (endDate != null) {
            _endDate = endDate.hashCode();
        }
        hash = (_endDate + hash) * 31;

        int _startDate = 0;
        if (startDate != null) {
            _startDate = startDate.hashCode();
        }
        hash = (_startDate + hash) * 31;

        int _category = 0;
        if (category != null) {
            _category = category.hashCode();
        }
        hash = (_category + hash) * 31;

        int _title = 0;
        if (title != null) {
            _title = title.hashCode();
        }
        hash = (_title + hash) * 31;

        int _id = 0;
        if (id != null) {
            _id = id.hashCode();
        }
        hash = _id + hash;

        return hash;
    }

    public final String getNotes() {
        return notes;
    }

    public final void setNotes(final String s) {
        notes = s.trim();
    }

    /**
     * The copy receives only the nine equality fields; date, time, win, teamScore, oppScore,
     * location and conference stay null on it.
     */
    public final ScheduleItem copy() {
        final ScheduleItem copy = new ScheduleItem();
        copy.id = id;
        copy.title = title;
        copy.category = category;
        copy.startDate = startDate;
        copy.endDate = endDate;
        copy.venue = venue;
        copy.opponent = opponent;
        copy.result = result;
        copy.notes = notes;
        return copy;
    }

    /**
     * Concatenating with "" turns a null title into the text "null" instead of throwing.
     */
    @Override
    public final String toString() {
        return title + "";
    }

    public final String getDate() {
        return date;
    }

    /**
     * date is a separate field from startDate and endDate and plays no part in ordering, equality
     * or copy.
     */
    public final void setDate(final String s) {
        date = s.trim();
    }

    public final String getTime() {
        return time;
    }

    public final void setTime(final String s) {
        time = s.trim();
    }

    public final String getWin() {
        return win;
    }

    public final void setWin(final String s) {
        win = s.trim();
    }

    public final String getTeamScore() {
        return teamScore;
    }

    public final void setTeamScore(final String s) {
        teamScore = s.trim();
    }

    public final String getOppScore() {
        return oppScore;
    }

    public final void setOppScore(final String s) {
        oppScore = s.trim();
    }

    public final String getLocation() {
        return location;
    }

    public final void setLocation(final String s) {
        location = s.trim();
    }

    public final String getConference() {
        return conference;
    }

    public final void setConference(final String s) {
        conference = s.trim();
    }
}
