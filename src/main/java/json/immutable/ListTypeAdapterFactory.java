/*
 * Wraps Gson's next adapter for each requested type in an UnmodifiableListAdapter, so list results
 * become read-only and null lists become empty.
 */
package json.immutable;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class ListTypeAdapterFactory implements TypeAdapterFactory {
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, typeToken);
        return new UnmodifiableListAdapter(delegate, typeToken);
    }
}
