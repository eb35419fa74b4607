package app.events;

import java.util.ArrayList;

/**
 * Access to the events table of usage records, keyed by event name (EventDaoImpl).
 */
public interface AttributeDao2 {
    void updateCount(String eventName, Integer count, Long lastUsed);

    AttributeUsage findByName(String eventName);

    ArrayList<AttributeUsage> findByNames(ArrayList<String> eventNames);
}
