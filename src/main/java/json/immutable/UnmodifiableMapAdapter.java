package json.immutable;

import com.google.gson.z_2;
import json.stream.TokenReader;
import json.stream.TokenWriter;
import typeref.TypeCapture;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

final class UnmodifiableMapAdapter extends z_2 {
    final z_2 delegate;
    final TypeCapture typeToken;

    UnmodifiableMapAdapter(z_2 delegate, TypeCapture typeToken) {
        this.delegate = delegate;
        this.typeToken = typeToken;
    }

    public final Object b(TokenReader in) throws IOException {
        Object object = delegate.b(in);
        // For Map types, a null read becomes an empty map and any other map is wrapped read-only.
        // Other types pass through unchanged, and writing is never altered.
        if(Map.class.isAssignableFrom(typeToken.getRawType())) {
            object = object != null ? Collections.unmodifiableMap((Map) object) : Collections.emptyMap();
        }
        return object;
    }

    public final void c(TokenWriter out, Object value) throws IOException {
        delegate.c(out, value);
    }
}
