package app.events;

/**
 * Writes one events row per item. RecordEventTask calls it only after findByName found no row for
 * that name.
 */
public final class EventInsertAdapter extends b1.b_2 {
    public EventInsertAdapter(final b1.f_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR ABORT INTO `events`(`eventName`,`count`,`first_used`,`last_used`) VALUES (?,?,?,?)";
    }

    @Override
    public final void d(final f1.f_2 statement, final Object item) {
        final AttributeUsage attributeUsage = (AttributeUsage) item;
        final String attributeName = attributeUsage.attributeName;
        if (attributeName == null) {
            statement.Q0(1);
        }
        else {
            statement.D(1, attributeName);
        }
        final Integer count = attributeUsage.count;
        if (count == null) {
            statement.Q0(2);
        }
        else {
            statement.m0(2, (long)count);
        }
        final Long firstUsed = attributeUsage.firstUsed;
        if (firstUsed == null) {
            statement.Q0(3);
        }
        else {
            statement.m0(3, firstUsed.longValue());
        }
        final Long lastUsed = attributeUsage.lastUsed;
        if (lastUsed == null) {
            statement.Q0(4);
        }
        else {
            statement.m0(4, lastUsed.longValue());
        }
    }
}
