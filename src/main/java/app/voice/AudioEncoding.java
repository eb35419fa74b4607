package app.voice;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code AudioEncoding}: the encoding of an audio request's buffer.
 */
public enum AudioEncoding implements Internal.EnumLite {
    FLAC(0),
    LINEAR16(1),
    UNRECOGNIZED(-1);

    private final int value;

    AudioEncoding(int value) {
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
