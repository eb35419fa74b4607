package app.voice;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code OsType}: the platform of a device, a handshake or a config. forNumber
 * gives null for a number it does not know.
 */
public enum OsType implements Internal.EnumLite {
    ANDROID(0),
    UNRECOGNIZED(-1);

    private final int value;

    OsType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static OsType forNumber(int value) {
        switch (value) {
            case 0:
                return ANDROID;
            default:
                return null;
        }
    }
}
