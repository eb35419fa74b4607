package support;

public final class HashCodes {
    /**
     * Adds the value's hash to the running hash and multiplies by the factor: (hash + value.hashCode()) * factor.
     */
    public static int combine(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
