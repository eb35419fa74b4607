/*
 * Gson factory that applies one adapter to a base type and all its subtypes, returning null for
 * unrelated types so Gson keeps searching. For each matching type it wraps the adapter so that
 * every read is checked against the requested raw type.
 */
package json.typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

final class TypeHierarchyFactory implements TypeAdapterFactory {
    final Class baseType;
    final TypeAdapter typeAdapter;

    TypeHierarchyFactory(Class baseType, TypeAdapter typeAdapter) {
        this.baseType = baseType;
        this.typeAdapter = typeAdapter;
    }

    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        final Class<? super T> rawType = typeToken.getRawType();
        if(!baseType.isAssignableFrom(rawType)) return null;
        return (TypeAdapter<T>) new TypeAdapter<Object>() {
            public final Object read(JsonReader in) throws IOException {
                Object result = typeAdapter.read(in);
                // Example: with base Animal and requested Dog, an adapter that reads a Cat throws
                // JsonSyntaxException. A null result passes through unchecked.
                if(result != null && !rawType.isInstance(result)) {
                    throw new JsonSyntaxException("Expected a " + rawType.getName() + " but was " + result.getClass().getName());
                } else {
                    return result;
                }
            }

            // Writes are not type-checked and go straight to the shared adapter.
            public final void write(JsonWriter out, Object value) throws IOException {
                typeAdapter.write(out, value);
            }
        };
    }

    public final String toString() {
        return "Factory[typeHierarchy=" + baseType.getName() + ",adapter=" + typeAdapter + "]";
    }
}
