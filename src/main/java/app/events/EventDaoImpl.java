/*
 * Reads and writes rows of the events table through Room, each row holding an event name, a usage
 * count and first and last use times mapped to AttributeUsage fields. Inserts go through
 * insertAdapter, and count changes reuse the one shared UPDATE statement in updateStatement; both
 * are built on the RoomDatabase given to the constructor. Lookups acquire a pooled
 * RoomSQLiteQuery, bind names, read columns by name, then close the cursor and release the query
 * in a finally block.
 */
package app.events;

import app.util.StringBuilders;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public final class EventDaoImpl implements AttributeDao2 {
    public final RoomDatabase database;
    public final EventInsertAdapter insertAdapter;
    /**
     * Compiled once and handed out by acquire; each acquire must be matched by release, as
     * updateCount does in its finally block.
     */
    public final EventUpdateStatement updateStatement;

    public EventDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EventInsertAdapter(database);
        this.updateStatement = new EventUpdateStatement(database);
    }

    @Override
    public void updateCount(final String eventName, final Integer count, final Long lastUsed) {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement statement = this.updateStatement.acquire();
        if (count == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindLong(1, (long)count);
        }
        if (lastUsed == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindLong(2, lastUsed.longValue());
        }
        if (eventName == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, eventName);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is never reached and
        // endTransaction rolls the change back.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.updateStatement.release(statement);
        }
    }

    @Override
    public AttributeUsage findByName(final String eventName) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events where eventName = ? LIMIT 1", 1);
        if (eventName == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, eventName);
        }
        this.database.assertNotMainThread();
        final Cursor cursor = database.query(query);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter; a
            // missing column throws before any row is read.
            final int eventNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventName");
            final int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            final int firstUsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_used");
            final int lastUsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_used");
            AttributeUsage attributeUsage;
            if (cursor.moveToFirst()) {
                attributeUsage = new AttributeUsage();
                attributeUsage.attributeName = cursor.getString(eventNameIndex);
                // getInt and getLong cannot return null, so NULL columns are checked first and
                // become null fields.
                if (cursor.isNull(countIndex)) {
                    attributeUsage.count = null;
                }
                else {
                    attributeUsage.count = cursor.getInt(countIndex);
                }
                if (cursor.isNull(firstUsedIndex)) {
                    attributeUsage.firstUsed = null;
                }
                else {
                    attributeUsage.firstUsed = cursor.getLong(firstUsedIndex);
                }
                if (cursor.isNull(lastUsedIndex)) {
                    attributeUsage.lastUsed = null;
                }
                else {
                    attributeUsage.lastUsed = cursor.getLong(lastUsedIndex);
                }
            }
            else {
                attributeUsage = null;
            }
            return attributeUsage;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public ArrayList<AttributeUsage> findByNames(final ArrayList<String> list) {
        final StringBuilder builder = StringBuilders.of("SELECT * FROM events where eventName IN (");
        final int size = list.size();
        // For three names the SQL ends in IN (?,?,?) and the query is acquired with 3 bind
        // arguments, bound from index 1.
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), 0 + size);
        int index = 1;
        for (final String eventName : list) {
            if (eventName == null) {
                query.bindNull(index);
            }
            else {
                query.bindString(index, eventName);
            }
            ++index;
        }
        this.database.assertNotMainThread();
        final Cursor cursor = database.query(query);
        try {
            final int eventNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventName");
            final int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            final int firstUsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_used");
            final int lastUsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_used");
            // Presized to the row count; each row maps to a fresh AttributeUsage exactly as in
            // findByName.
            final ArrayList<AttributeUsage> result = new ArrayList<AttributeUsage>(cursor.getCount());
            while (cursor.moveToNext()) {
                final AttributeUsage usage = new AttributeUsage();
                usage.attributeName = cursor.getString(eventNameIndex);
                Integer count;
                if (cursor.isNull(countIndex)) {
                    count = null;
                }
                else {
                    count = cursor.getInt(countIndex);
                }
                usage.count = count;
                Long firstUsed;
                if (cursor.isNull(firstUsedIndex)) {
                    firstUsed = null;
                }
                else {
                    firstUsed = cursor.getLong(firstUsedIndex);
                }
                usage.firstUsed = firstUsed;
                Long lastUsed;
                if (cursor.isNull(lastUsedIndex)) {
                    lastUsed = null;
                }
                else {
                    lastUsed = cursor.getLong(lastUsedIndex);
                }
                usage.lastUsed = lastUsed;
                result.add(usage);
            }
            return result;
        }
        finally {
            cursor.close();
            query.release();
        }
    }
}
