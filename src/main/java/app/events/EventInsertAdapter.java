/*
 * Turns an AttributeUsage into one events row for Room's insert calls: createQuery gives the
 * INSERT text and bind fills its four placeholders in column order, writing null fields as SQL
 * NULL. With OR ABORT, a row that breaks a table constraint fails and undoes only that statement.
 */
package app.events;

public final class EventInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public EventInsertAdapter(final androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `events`(`eventName`,`count`,`first_used`,`last_used`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
        // Any item that is not an AttributeUsage throws ClassCastException here.
        final AttributeUsage attributeUsage = (AttributeUsage) item;
        final String attributeName = attributeUsage.attributeName;
        if (attributeName == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, attributeName);
        }
        final Integer count = attributeUsage.count;
        if (count == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindLong(2, (long)count);
        }
        final Long firstUsed = attributeUsage.firstUsed;
        if (firstUsed == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindLong(3, firstUsed.longValue());
        }
        final Long lastUsed = attributeUsage.lastUsed;
        if (lastUsed == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindLong(4, lastUsed.longValue());
        }
    }
}
