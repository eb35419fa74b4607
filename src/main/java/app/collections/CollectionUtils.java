package app.collections;

import java.util.List;

public final class CollectionUtils {
    /** The last element, or null for an empty list. */
    public static Object last(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
