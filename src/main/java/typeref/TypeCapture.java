/*
 * Captures a generic Java Type at runtime, canonicalized with Gson's $Gson$Types, together with
 * its raw class and a hash computed once. A type comes either from an anonymous subclass's type
 * argument, as in new TypeCapture<List<String>>() {}, or from fromClass or fromType. Equality
 * compares the canonical types.
 */
package typeref;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeCapture<T> {

    final Type type;
    final Class<? super T> rawType;
    final int cachedHash;

    protected TypeCapture() {
        Type superClass = this.getClass().getGenericSuperclass();
        // A subclass that names no type argument has a plain Class as its generic superclass and
        // is rejected.
        if(!(superClass instanceof Class)) {
            this.type = $Gson$Types.canonicalize(((ParameterizedType)superClass).getActualTypeArguments()[0]);
            this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
            this.cachedHash = this.type.hashCode();
        } else {
            throw new RuntimeException("Missing type parameter.");
        }
    }

    public static <T> TypeCapture<T> fromClass(Class<T> type) {
        return new TypeCapture(type);
    }

    public static TypeCapture<?> fromType(Type type) {
        return new TypeCapture(type);
    }

    public final Class<? super T> getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }

    /**
     * hashCode returns the value cached from the same canonical type, which keeps it consistent
     * with this comparison.
     */
    public final boolean equals(Object o) {
        Type otherType;
        return o instanceof TypeCapture && $Gson$Types.equals(this.type, otherType = ((TypeCapture)o).type);
    }

    public final int hashCode() {
        return this.cachedHash;
    }

    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }

    TypeCapture(Type typeHint) {
        if(null == typeHint) {
            // Throwing null raises a NullPointerException.
            throw null;
        } else {
            this.type = $Gson$Types.canonicalize(typeHint);
            this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
            this.cachedHash = this.type.hashCode();
        }
    }
}
