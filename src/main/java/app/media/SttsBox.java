/*
 * Holds and serialises an MP4 time-to-sample ("stts") box, in which each entry says how many
 * consecutive samples share one duration delta.
 */
package app.media;

import java.nio.ByteBuffer;

public final class SttsBox extends FullBox2 {
    /**
     * Must be set, through the array constructor or directly, before write is called, because
     * write reads its length.
     */
    public SttsEntry[] entries;

    public static final class SttsEntry {
        public final int sampleCount;
        public final int sampleDelta;

        public SttsEntry(int sampleCount, int sampleDelta) {
            this.sampleCount = sampleCount;
            this.sampleDelta = sampleDelta;
        }
    }

    public SttsBox() {
        super(new BoxHeader("stts"));
    }

    public SttsBox(SttsEntry[] entries) {
        this();
        this.entries = entries;
    }

    @Override
    public final void write(ByteBuffer byteBuffer) {
        // The top byte stays 0 as the box version, with the 24-bit flags below it. The count and
        // one pair per entry follow, so two entries take 4 + 4 + 2 * 8 = 24 bytes.
        byteBuffer.putInt((flags & 0xffffff) | 0);
        int length = this.entries.length;
        byteBuffer.putInt(length);
        for (int i = 0; i < length; i++) {
            byteBuffer.putInt(this.entries[i].sampleCount);
            byteBuffer.putInt(this.entries[i].sampleDelta);
        }
    }
}
