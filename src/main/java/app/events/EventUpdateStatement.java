package app.events;

public final class EventUpdateStatement extends b1.j_2 {
    public EventUpdateStatement(final b1.f_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // first_used is not set here, so it keeps its inserted value.
        return "UPDATE events SET count = ?, last_used = ? WHERE eventName = ?";
    }
}
