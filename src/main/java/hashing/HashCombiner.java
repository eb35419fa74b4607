package hashing;

import support.HashCodes;

public final class HashCombiner {
    /** (hash + value.hashCode()) * 31, one step of a field-by-field hash. */
    public static int combine(int hash, String value) {
        return HashCodes.combine(value, hash, 31);
    }
}
