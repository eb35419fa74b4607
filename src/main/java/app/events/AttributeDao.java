/*
 * Reads and writes rows of the attributes table, keyed by attributeName, through Room. The two
 * finders bind names into pooled RoomSQLiteQuery objects and map each row's attributeName and
 * attribute_value columns into AttributeRecord objects. updateValue reuses the shared UPDATE
 * statement from AttributeUpdateAdapter, and insertAll hands records to AttributeInsertAdapter.
 * Every method asserts it is off the main thread before touching the database, so callers must run
 * it from a background thread.
 */
package app.events;

import app.util.StringBuilders;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public final class AttributeDao implements AttributeStore {
    public final RoomDatabase database;
    public final AttributeInsertAdapter insertAdapter;
    public final AttributeUpdateAdapter updateAdapter;

    public AttributeDao(RoomDatabase database) {
        this.database = database;
        // Both adapters are built once here, so every later call on this DAO shares their
        // statements.
        insertAdapter = new AttributeInsertAdapter(database);
        updateAdapter = new AttributeUpdateAdapter(database);
    }

    public final AttributeRecord findByName(String name) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM attributes where attributeName = ? LIMIT 1", 1);
        // A null name is bound as SQL NULL, and since "attributeName = NULL" is never true in SQL,
        // the lookup then finds no row and returns null.
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        RoomDatabase db = database;
        // Room throws here when called on the main thread, before any query runs.
        db.assertNotMainThread();
        Cursor cursor = db.query(query);
        AttributeRecord record;
        try {
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributeName");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_value");
            // LIMIT 1 allows at most one row; when there is none the result is null rather than an
            // empty record.
            if (cursor.moveToFirst()) {
                record = new AttributeRecord();
                record.name = cursor.getString(nameIndex);
                record.value = cursor.getString(valueIndex);
            } else {
                record = null;
            }
        } finally {
            // The finally block closes the cursor and returns the query to Room's pool even when
            // reading a column throws; skipping either would leak it.
            cursor.close();
            query.release();
        }
        return record;
    }

    public final ArrayList findByNames(ArrayList names) {
        StringBuilder builder = StringBuilders.of("SELECT * FROM attributes where attributeName IN (");
        int size = names.size();
        // Appends one "?" placeholder per name
        StringUtil.appendPlaceholders(builder, size);
        // The argument count equals the number of placeholders, e.g. three names give "IN (?,?,?)"
        // with bindings at indexes 1 to 3.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 0);
        int index = 1;
        // Indexes start at 1, as SQLite requires, and follow the list order, so each name fills
        // its own placeholder.
        for (String name : (ArrayList<String>) names) {
            if (name == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, name);
            }
            index++;
        }
        RoomDatabase db = database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query);
        ArrayList records;
        try {
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributeName");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_value");
            records = new ArrayList<>(cursor.getCount());
            // Rows come back in SQLite's order, not the order of the names, and a name with no row
            // is simply absent from the list.
            while (cursor.moveToNext()) {
                AttributeRecord record = new AttributeRecord();
                record.name = cursor.getString(nameIndex);
                record.value = cursor.getString(valueIndex);
                records.add(record);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return records;
    }

    public final void updateValue(String name, String value) {
        RoomDatabase db = database;
        db.assertNotMainThread();
        SharedSQLiteStatement sharedStatement = updateAdapter;
        // The statement is shared; it is given back through release in the finally block so later
        // calls can reuse it.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // Parameter 1 is the new value and 2 the name, matching the order of the ? marks in the
        // UPDATE text.
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        db.beginTransaction();
        try {
            // A name with no row updates nothing and inserts nothing; new names must go through
            // insertAll.
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            sharedStatement.release(statement);
        }
    }

    public final void insertAll(AttributeRecord... records) {
        RoomDatabase db = database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // A row that breaks a table constraint makes INSERT OR ABORT throw;
            // setTransactionSuccessful is then skipped, so endTransaction rolls back every record
            // of this call.
            insertAdapter.insert(records);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
