/*
 * Reads through a delegate adapter. When the token's raw type is a List, it returns an
 * unmodifiable view, or an empty list if the JSON held null; other types come back exactly as
 * read. Writing goes straight to the delegate.
 */
package json.immutable;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class UnmodifiableListAdapter extends TypeAdapter {
    final TypeAdapter delegate;
    final TypeToken typeToken;

    UnmodifiableListAdapter(TypeAdapter delegate, TypeToken typeToken) {
        this.delegate = delegate;
        this.typeToken = typeToken;
    }

    public final Object read(JsonReader in) throws IOException {
        Object object = delegate.read(in);
        if(List.class.isAssignableFrom(typeToken.getRawType())) {
            // Example: a JSON null for a List field gives Collections.emptyList(), so list-typed
            // reads never return null.
            object = object != null ? Collections.unmodifiableList((List) object) : Collections.emptyList();
        }
        return object;
    }

    public final void write(JsonWriter out, Object value) throws IOException {
        delegate.write(out, value);
    }
}
