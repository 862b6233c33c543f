/*
 * Keeps the latest events feed in one SQLite table of the events.db database. store replaces the
 * table wholesale, and getEventsBetween reads events back by start range. Rows map field for field
 * onto EventItem, with end kept in the end_time column.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The fetched events, kept in SQLite. Start and end are stored as DateUtil.PATTERN text, which
 * sorts in time order.
 */
final class EventsRepository extends SQLiteOpenHelper {
    /**
     * The column order matches the cursor indexes 0 to 6 read in getEventsBetween; reordering one
     * means changing the other.
     */
    private static final String[] COLUMNS = {"uid", "title", "color", "subtitle", "details", "start", "end_time"};

    EventsRepository(final Context context) {
        super(context, "events.db", null, 1);
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        // uid is the primary key, so each event can be stored only once.
        db.execSQL("CREATE TABLE events (uid TEXT PRIMARY KEY, title TEXT, color TEXT, subtitle TEXT,"
                + " details TEXT, start TEXT, end_time TEXT)");
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }

    /** Replaces the stored events with these. */
    final void store(final List events) {
        final SQLiteDatabase db = getWritableDatabase();
        // The delete and the inserts run in one transaction: if the loop throws, endTransaction
        // without the success mark rolls back and the old events stay.
        db.beginTransaction();
        try {
            db.delete("events", null, null);
            for (EventItem event : (List<EventItem>) events) {
                final ContentValues row = new ContentValues();
                row.put("uid", event.getUid());
                row.put("title", event.getTitle());
                row.put("color", event.getColor());
                row.put("subtitle", event.getSubtitle());
                row.put("details", event.getDetails());
                row.put("start", event.getStart());
                row.put("end_time", event.getEnd());
                // insert reports a failed row, such as a second event with the same uid, by
                // returning -1 instead of throwing, so that row is dropped and the first one kept.
                db.insert("events", null, row);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The events that start from start to end, both inclusive, in start order. */
    final List getEventsBetween(final String start, final String end) {
        final ArrayList events = new ArrayList();
        // The bounds compare as text; when the date text has a fixed width, a day's start and end
        // bounds select exactly that day's events, ordered by start text.
        final Cursor c = getReadableDatabase().query("events", COLUMNS, "start >= ? AND start <= ?",
                new String[] {start, end}, null, null, "start");
        try {
            while (c.moveToNext()) {
                final EventItem event = new EventItem();
                event.setUid(c.getString(0));
                event.setTitle(c.getString(1));
                event.setColor(c.getString(2));
                event.setSubtitle(c.getString(3));
                event.setDetails(c.getString(4));
                event.setStart(c.getString(5));
                event.setEnd(c.getString(6));
                events.add(event);
            }
        } finally {
            c.close();
        }
        return events;
    }
}
