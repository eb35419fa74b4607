package app.events;

/** What the event sender sends with: the session's event settings. */
public final class EventContext {
}
