/*
 * List kept to a capacity: setCapacity trims it to the newest entries and addItem drops entries
 * from the front before appending, with both methods synchronized on the instance.
 */
package app.voice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class BoundedHistory<T> {

    public int capacity;

    public ArrayList<T> items;

    public BoundedHistory(int capacity) {
        this.items = new ArrayList<>(this.capacity = capacity);
    }

    public final synchronized void setCapacity(int capacity) {
        this.capacity = capacity;
        if (items.size() > this.capacity) {
            // Keeps the last capacity items, e.g. five items and capacity 3 keep the items at
            // indexes 2 to 4.
            List<T> list = items.subList(items.size() - this.capacity, items.size());
            items = new ArrayList<>(list);
        }
    }

    public final synchronized void addItem(JSONObject item) {
        if (items.size() >= capacity) {
            int numItemsToRemove = items.size() - capacity + 1;
            for (int i = 0; i < numItemsToRemove; ++i) {
                items.remove(i);
            }
        }
        items.add((T) item);
    }
}
