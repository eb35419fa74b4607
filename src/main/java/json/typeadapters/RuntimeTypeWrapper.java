/*
 * Wraps an adapter for a declared type so that writing can use the value's runtime class, while
 * reading always goes to the delegate. Write switches to the runtime class when the declared type
 * is Object, a type variable or a plain Class, then asks Gson for that class's adapter.
 */
package json.typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

final class RuntimeTypeWrapper<T> extends TypeAdapter<T> {
    private final Gson gson;

    private final TypeAdapter<T> delegate;

    private final Type declaredType;

    RuntimeTypeWrapper(Gson gson, TypeAdapter<T> delegate, Type declaredType) {
        this.gson = gson;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {

        Type originalType = this.declaredType;
        // Null values keep the declared type. For example, a String held under a declared Object
        // switches to String's adapter, while a declared List<String>, which is not a Class, keeps
        // the delegate.
        Type runtimeType = (value == null ? originalType :
                (originalType == Object.class || (originalType instanceof TypeVariable) || (originalType instanceof Class) ? value.getClass() : originalType));
        TypeAdapter chosen = delegate;
        // When the types are the same, the delegate is used without another lookup.
        if (runtimeType != originalType) {
            TypeToken runtimeTypeToken = TypeToken.get(runtimeType);
            TypeAdapter runtimeTypeAdapter = gson.getAdapter(runtimeTypeToken);
            // Prefer the runtime type's adapter unless it is only the reflective one and a custom one was declared
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) || (chosen instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }
}
