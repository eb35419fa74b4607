/*
 * Gives each header outcome its wire number, from 0 for STATUS_SUCCESS to 4 for
 * STATUS_UNRECOGNIZED, through getNumber.
 */
package app.voice;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code ResponseStatus}: the outcome in a response header.
 */
public enum ResponseStatus implements Internal.EnumLite {
    STATUS_SUCCESS(0),
    STATUS_FAILURE(1),
    STATUS_PARTIAL(2),
    STATUS_CONFIRM(3),
    STATUS_UNRECOGNIZED(4),
    UNRECOGNIZED(-1);

    private final int value;

    ResponseStatus(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // STATUS_UNRECOGNIZED (4) is an ordinary status with a number; only UNRECOGNIZED (-1) has
        // none, so getNumber throws for it alone.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
