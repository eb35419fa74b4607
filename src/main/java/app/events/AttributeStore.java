package app.events;

/**
 * The attributes-table access object that UserDatabase.getEventDao hands out (AttributeDao).
 */
public interface AttributeStore {
}
