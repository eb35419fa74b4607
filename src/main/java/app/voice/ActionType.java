package app.voice;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code ActionType}: the kind of a steps action or other action.
 */
public enum ActionType implements Internal.EnumLite {
    MESSAGE(0),
    URI(1),
    ACTIVITY(2),
    STEPS(3),
    UNRECOGNIZED(-1);

    private final int value;

    ActionType(int value) {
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
