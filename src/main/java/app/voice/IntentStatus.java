package app.voice;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code IntentStatus}: whether the user confirmed an intent of the context stack.
 */
public enum IntentStatus implements Internal.EnumLite {
    INTENT_STATUS_UNKNOWN(0),
    INTENT_STATUS_UNCONFIRMED(1),
    INTENT_STATUS_CONFIRMED(2),
    UNRECOGNIZED(-1);

    private final int value;

    IntentStatus(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
