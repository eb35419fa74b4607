package app.media;

import java.nio.ByteBuffer;

/**
 * A box whose payload is its own fields, written after the size and type header.
 */
public abstract class ValueBox extends Box {

    public ValueBox(BoxHeader header) {
        super(header);
    }

    public void appendDescription(StringBuilder builder) {
        builder.append(header.fourcc);
    }

    /** Writes the payload (big-endian) without the size and type header. */
    public abstract void writeContent(ByteBuffer buffer);
}
