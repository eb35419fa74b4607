/*
 * Stores RecognitionResult items by string key, plus a separate map of HashMaps by id. Every
 * method is synchronized on the registry. Key-set reads skip absent keys, and putItem and
 * putItemMap ignore null items and empty maps.
 */
package app.voice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import app.ui.RecognitionResult;

public final class IntentResponseRegistry {
    public HashMap<String, RecognitionResult> itemsByKey;
    public HashMap<String, HashMap> setsByKey;

    public IntentResponseRegistry() {
        this.itemsByKey = new HashMap<String, RecognitionResult>();
        this.setsByKey = new HashMap<String, HashMap>();
    }

    public final synchronized RecognitionResult getItem(final String key) {
        return this.itemsByKey.get(key);
    }

    /**
     * A null key set means all items. Otherwise, keys missing from itemsByKey are skipped: with
     * only "a" stored, {"a","x"} gives a list of one. The result order follows the HashSet's
     * iteration order.
     */
    public final synchronized Collection<RecognitionResult> getItems(final HashSet<String> keys) {
        if (null == keys) {
            return this.getAllItems();
        }

        ArrayList<RecognitionResult> result = new ArrayList<RecognitionResult>();
        for (final String key : keys) {
            if (!this.itemsByKey.containsKey(key)) {
                continue;
            }

            result.add(this.getItem(key));
        }
        return result;
    }

    public final synchronized void putItem(final String key, final RecognitionResult item) {
        // A null item is dropped, so getItem returns null only for keys that were never stored.
        if (null == item) {
            return;
        }

        this.itemsByKey.put(key, item);
    }

    public final synchronized void putItemMap(final String id, final HashMap items) {
        // An empty map is ignored, so setsByKey never holds an empty entry. A null map throws
        // NullPointerException here.
        if (items.size() == 0) {
            return;
        }

        this.setsByKey.put(id, items);
    }

    public final synchronized Collection<RecognitionResult> getAllItems() {
        // Returns the live values view of the HashMap, so later puts show through it and callers
        // read it outside this lock.
        return this.itemsByKey.values();
    }

    public final synchronized Collection<RecognitionResult> getAllItemsOrDefault() {
        return this.getItems(null);
    }
}
