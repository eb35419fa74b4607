package conversion;

/** Converts an unwrapped value; the code names no conversion, so the value comes back as it is. */
public final class ObjectConverter {
    public static Object convert(Object value) {
        return value;
    }
}
