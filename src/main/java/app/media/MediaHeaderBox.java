/*
 * Models the MP4 media header box "mdhd", which holds creation and modification times, a timescale
 * and a duration. describe lists these through BoxFormatter, and write outputs them as a version 0
 * full box.
 */
package app.media;

import java.nio.ByteBuffer;

public final class MediaHeaderBox extends FullBox2 {
    public long created;
    public long duration;
    public long modified;
    public int timescale;

    public MediaHeaderBox(int timescale, long duration, long created, long modified) {
        super(new BoxHeader("mdhd"));
        this.timescale = timescale;
        this.duration = duration;
        this.created = created;
        this.modified = modified;
    }

    @Override
    public final void describe(StringBuilder sb) {
        super.describe(sb);
        sb.append(": ");
        BoxFormatter.appendFields(this, sb, "created", "modified", "timescale", "duration", "language", "quality");
    }

    @Override
    public final void write(ByteBuffer buffer) {
        // version 0 in the top byte, flags in the low 24 bits
        buffer.putInt(flags & 16777215 | 0);
        // Both times are converted with Mp4Time.toMp4Time and written as 32-bit values.
        buffer.putInt(Mp4Time.toMp4Time(this.created));
        buffer.putInt(Mp4Time.toMp4Time(this.modified));
        buffer.putInt(this.timescale);
        // The cast keeps only the low 32 bits of duration, which fits the 32-bit duration field of
        // version 0.
        buffer.putInt((int) this.duration);
        // The zero byte is widened to a short, so each of these two puts writes two zero bytes.
        buffer.putShort((byte) 0); // language
        buffer.putShort((byte) 0); // quality
    }

    /**
     * Leaves timescale, duration and both times at zero.
     */
    public MediaHeaderBox() {
        super(new BoxHeader("mdhd"));
    }
}
