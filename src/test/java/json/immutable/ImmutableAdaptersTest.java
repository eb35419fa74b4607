/*
 * Builds a Gson instance with ListTypeAdapterFactory and MapTypeAdapterFactory registered. List
 * and Map fields of Payload must come out unmodifiable, and JSON nulls must become empty
 * collections. The String field is still read normally. Writing the object back must reproduce the
 * input JSON, so the factories are checked for serialising as well as reading.
 */
package json.immutable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** json helpers: lists and maps read through the factories come back read-only, null as empty. */
public class ImmutableAdaptersTest {
    static final class Payload {
        List<Integer> items;
        Map<String, String> tags;
        String name;
    }

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new ListTypeAdapterFactory())
            .registerTypeAdapterFactory(new MapTypeAdapterFactory())
            .create();

    @Test
    public void collectionsAreReadOnlyAndOtherTypesPassThrough() {
        Payload p = gson.fromJson("{\"items\":[1,2],\"tags\":{\"k\":\"v\"},\"name\":\"x\"}", Payload.class);
        assertEquals(List.of(1, 2), p.items);
        assertEquals("v", p.tags.get("k"));
        assertEquals("x", p.name);
        // Both add and put must throw, so each factory wraps the collection it reads rather than
        // returning a plain one.
        assertThrows(UnsupportedOperationException.class, () -> p.items.add(3));
        assertThrows(UnsupportedOperationException.class, () -> p.tags.put("a", "b"));
        assertEquals("{\"items\":[1,2],\"tags\":{\"k\":\"v\"},\"name\":\"x\"}", gson.toJson(p));
    }

    @Test
    public void nullCollectionsBecomeEmpty() {
        // Explicit JSON nulls become empty collections rather than null fields.
        Payload p = gson.fromJson("{\"items\":null,\"tags\":null}", Payload.class);
        assertTrue(p.items.isEmpty());
        assertTrue(p.tags.isEmpty());
    }
}
