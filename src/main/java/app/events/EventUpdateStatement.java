/*
 * Holds the UPDATE text EventDaoImpl.updateCount reuses, binding count, last_used, then the event
 * name.
 */
package app.events;

public final class EventUpdateStatement extends androidx.room.SharedSQLiteStatement {
    public EventUpdateStatement(final androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE events SET count = ?, last_used = ? WHERE eventName = ?";
    }
}
