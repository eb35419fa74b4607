package app.events;

import app.util.StringBuilders;
import app.widget.CompatUtils;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Rows are keyed by eventName. New rows are inserted through insertAdapter by RecordEventTask, not
 * by a method here.
 */
public final class EventDaoImpl implements AttributeDao2 {
    public final b1.f_2 database;
    public final EventInsertAdapter insertAdapter;
    public final EventUpdateStatement updateStatement;

    public EventDaoImpl(final b1.f_2 database) {
        this.database = database;
        this.insertAdapter = new EventInsertAdapter(database);
        this.updateStatement = new EventUpdateStatement(database);
    }

    @Override
    public void updateCount(final String eventName, final Integer count, final Long lastUsed) {
        this.database.b();
        final f1.f_2 statement = this.updateStatement.a();
        if (count == null) {
            statement.Q0(1);
        }
        else {
            statement.m0(1, (long)count);
        }
        if (lastUsed == null) {
            statement.Q0(2);
        }
        else {
            statement.m0(2, lastUsed.longValue());
        }
        if (eventName == null) {
            statement.Q0(3);
        }
        else {
            statement.D(3, eventName);
        }
        this.database.c();
        // The finally block runs even when the statement throws, so the statement is always handed
        // back to updateStatement.
        try {
            statement.M();
            this.database.o();
        }
        finally {
            this.database.g();
            this.updateStatement.c(statement);
        }
    }

    @Override
    public AttributeUsage findByName(final String eventName) {
        final b1.h_2 query = b1.h_2.d(1, "SELECT * FROM events where eventName = ? LIMIT 1");
        if (eventName == null) {
            query.Q0(1);
        }
        else {
            query.D(1, eventName);
        }
        this.database.b();
        final Cursor cursor = database.n(query);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter.
            final int eventNameIndex = CompatUtils.getColumnIndexSafe(cursor, "eventName");
            final int countIndex = CompatUtils.getColumnIndexSafe(cursor, "count");
            final int firstUsedIndex = CompatUtils.getColumnIndexSafe(cursor, "first_used");
            final int lastUsedIndex = CompatUtils.getColumnIndexSafe(cursor, "last_used");
            AttributeUsage attributeUsage;
            if (cursor.moveToFirst()) {
                attributeUsage = new AttributeUsage();
                attributeUsage.attributeName = cursor.getString(eventNameIndex);
                // The null check keeps a stored NULL as null instead of reading it as a number.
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
        androidx.navigation.fragment.c_2.a(size, builder);
        builder.append(")");
        // The argument count equals the list size. For example, three names bind positions 1, 2
        // and 3.
        final b1.h_2 query = b1.h_2.d(0 + size, builder.toString());
        int index = 1;
        for (final String eventName : list) {
            if (eventName == null) {
                query.Q0(index);
            }
            else {
                query.D(index, eventName);
            }
            ++index;
        }
        this.database.b();
        final Cursor cursor = database.n(query);
        try {
            final int eventNameIndex = CompatUtils.getColumnIndexSafe(cursor, "eventName");
            final int countIndex = CompatUtils.getColumnIndexSafe(cursor, "count");
            final int firstUsedIndex = CompatUtils.getColumnIndexSafe(cursor, "first_used");
            final int lastUsedIndex = CompatUtils.getColumnIndexSafe(cursor, "last_used");
            // Sized from the row count so the list does not grow while filling.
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
