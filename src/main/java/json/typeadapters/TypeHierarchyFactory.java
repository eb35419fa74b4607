package json.typeadapters;

import com.google.gson.A_2;
import com.google.gson.v_2;
import com.google.gson.z_2;
import json.stream.TokenReader;
import json.stream.TokenWriter;
import typeref.TypeCapture;

import java.io.IOException;

/**
 * Serves one shared adapter for baseType and every subtype of it.
 */
final class TypeHierarchyFactory implements A_2 {
    final Class baseType;
    final z_2 typeAdapter;

    TypeHierarchyFactory(Class baseType, z_2 typeAdapter) {
        this.baseType = baseType;
        this.typeAdapter = typeAdapter;
    }

    public final <T> z_2<T> create(com.google.gson.i_2 gson, TypeCapture<T> typeToken) {
        final Class<? super T> rawType = typeToken.getRawType();
        if(!baseType.isAssignableFrom(rawType)) return null;
        return (z_2<T>) new z_2<Object>() {
            public final Object b(TokenReader in) throws IOException {
                Object result = typeAdapter.b(in);
                // The shared adapter may read a different subtype than the one requested, so that
                // case is rejected. Null passes through, and writes are not checked.
                if(result != null && !rawType.isInstance(result)) {
                    throw new v_2("Expected a " + rawType.getName() + " but was " + result.getClass().getName());
                } else {
                    return result;
                }
            }

            public final void c(TokenWriter out, Object value) throws IOException {
                typeAdapter.c(out, value);
            }
        };
    }

    public final String toString() {
        return "Factory[typeHierarchy=" + baseType.getName() + ",adapter=" + typeAdapter + "]";
    }
}
