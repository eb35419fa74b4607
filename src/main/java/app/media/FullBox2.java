package app.media;

import java.nio.ByteBuffer;

/**
 * A full box: the payload starts with a word of version (top byte) and 24 bits of flags.
 */
public abstract class FullBox2 extends Box {
    public int flags;

    public FullBox2(BoxHeader header) {
        super(header);
    }

    public void describe(StringBuilder sb) {
        sb.append(header.fourcc);
    }

    /** Writes the payload, version and flags first, without the size and type header. */
    public abstract void write(ByteBuffer buffer);
}
