/*
 * Gives each response kind its wire number, 0 to 4 in declaration order, through getNumber;
 * RESPONSE_INTENT, for example, is 2.
 */
package app.voice;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code ResponseType}: which response the oneof of SlangResponsePB carries.
 */
public enum ResponseType implements Internal.EnumLite {
    RESPONSE_TEXT(0),
    RESPONSE_TRANSLATE(1),
    RESPONSE_INTENT(2),
    RESPONSE_HANDSHAKE(3),
    RESPONSE_RECOMMENDATION(4),
    UNRECOGNIZED(-1);

    private final int value;

    ResponseType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // Only UNRECOGNIZED lacks a wire number, so getNumber throws for it rather than return -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
