package json.immutable;

import com.google.gson.A_2;
import com.google.gson.i_2;
import com.google.gson.z_2;
import typeref.TypeCapture;

/**
 * Wraps the adapter for every type, but only Map types change on read.
 */
public final class MapTypeAdapterFactory implements A_2 {
    public final <T> z_2<T> create(i_2 gson, TypeCapture<T> typeToken) {
        z_2<T> delegate = gson.g(this, typeToken);
        return new UnmodifiableMapAdapter(delegate, typeToken);
    }
}
