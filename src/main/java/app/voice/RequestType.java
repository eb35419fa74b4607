/*
 * Maps each request kind to its wire number, 0 to 3 in declaration order, which getNumber returns.
 */
package app.voice;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code RequestType}: which request the oneof of SlangRequestPB carries.
 */
public enum RequestType implements Internal.EnumLite {
    REQUEST_AUDIO(0),
    REQUEST_TEXT(1),
    REQUEST_HANDSHAKE(2),
    REQUEST_RECOMMENDATION(3),
    UNRECOGNIZED(-1);

    private final int value;

    RequestType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so its -1 is never returned: getNumber throws for it
        // instead.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
