package json.typeadapters;

import com.google.gson.z_2;
import json.stream.TokenReader;
import json.stream.TokenWriter;
import typeref.TypeCapture;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Reads go straight to the delegate; only writes may switch to the adapter for the value's runtime
 * class.
 */
final class RuntimeTypeWrapper<T> extends z_2<T> {
    private final com.google.gson.i_2 gson;

    private final z_2<T> delegate;

    private final Type declaredType;

    RuntimeTypeWrapper(com.google.gson.i_2 gson, z_2<T> delegate, Type declaredType) {
        this.gson = gson;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override
    public T b(TokenReader in) throws IOException {
        return delegate.b(in);
    }

    @Override
    public void c(TokenWriter out, T value) throws IOException {

        Type originalType = this.declaredType;
        // A runtime class is used only for a non-null value declared as Object, a type variable or
        // a plain Class. For example, a String held in an Object field is written with the String
        // adapter.
        Type runtimeType = (value == null ? originalType :
                (originalType == Object.class || (originalType instanceof TypeVariable) || (originalType instanceof Class) ? value.getClass() : originalType));
        z_2 chosen = delegate;
        if (runtimeType != originalType) {
            TypeCapture runtimeTypeToken = TypeCapture.fromType(runtimeType);
            z_2 runtimeTypeAdapter = gson.f(runtimeTypeToken);
            // Prefer the runtime type's adapter unless it is only the reflective one and a custom one was declared
            if (!(runtimeTypeAdapter instanceof ReflectiveAdapterFactory.Adapter) || (chosen instanceof ReflectiveAdapterFactory.Adapter)) {
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.c(out, value);
    }
}
