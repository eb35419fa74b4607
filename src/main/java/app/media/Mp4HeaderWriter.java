/*
 * Writes the start of an MP4 file on construction: an ftyp box, an 8-byte wide box and an mdat
 * header in the 64-bit size form. All three are staged in one 1024-byte buffer and written with a
 * single call.
 */
package app.media;

import fourcc.FourCc;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class Mp4HeaderWriter {
    public final FileChannelAdapter channel;
    public final ArrayList entries = new ArrayList();
    public final long mdatSizePos;
    public int sequenceNumber = 1;

    public Mp4HeaderWriter(FileChannelAdapter channel, FileTypeBox ftyp) throws IOException {
        this.channel = channel;
        ByteBuffer buf = ByteBuffer.allocate(1024);
        // The ftyp box: its size (set once the content is written) and type, then the content.
        buf.putInt(0);
        buf.put(FourCc.toBytes("ftyp"));
        ftyp.writeContent(buf);
        // The ftyp box starts at offset 0, so the buffer position equals its size; e.g. 8 header
        // bytes plus 16 bytes of content gives 24.
        buf.putInt(0, buf.position());
        buf.putInt((int) 8L);
        buf.put(FourCc.toBytes("wide"));
        // A size of 1 means the real mdat size is the 64-bit field after the type; mdatSizePos
        // records where that field sits, and it is written as zero here.
        buf.putInt((int) 1L);
        buf.put(FourCc.toBytes("mdat"));
        this.mdatSizePos = buf.position();
        buf.putLong(0L);
        ((Buffer) buf).flip();
        channel.write(buf);
    }
}
