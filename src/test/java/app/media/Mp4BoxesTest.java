/*
 * Writes an MP4 file header through the header writer into a temp file and checks its byte layout,
 * then writes media-header and time-to-sample payloads into buffers and checks their fields. It
 * also runs the YUV converter both ways on tiny frames, RGB to 4:2:0 with averaged chroma and
 * 4:2:2 back to RGB, and checks that an odd width leaves the last column out without shifting
 * rows.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;

import org.junit.Test;

/** M6: the MP4 file header and box payloads, and RGB <-> YUV frame conversion. */
public class Mp4BoxesTest {

    /**
     * Reads the four ASCII bytes at pos as a box type or brand, using absolute gets so the
     * buffer's position is left untouched.
     */
    private static String fourcc(ByteBuffer buf, int pos) {
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) b[i] = buf.get(pos + i);
        return new String(b, StandardCharsets.US_ASCII);
    }

    @Test
    public void writesHeaderBoxesAndConvertsFrames() throws Exception {
        File file = File.createTempFile("rec", ".mp4");
        file.deleteOnExit();
        FileTypeBox ftyp = new FileTypeBox("isom", Arrays.asList("isom", "iso2", "avc1", "mp41"));
        Mp4HeaderWriter writer;
        try (FileChannel ch = FileChannel.open(file.toPath(), StandardOpenOption.WRITE)) {
            writer = new Mp4HeaderWriter(new FileChannelAdapter(ch), ftyp);
        }
        ByteBuffer out = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
        // ftyp is 8 header bytes, a 4-byte major brand, a 4-byte minor version and four 4-byte
        // brands, 32 in all; wide adds 8 and the mdat header with its 64-bit size adds 16, so 56
        // bytes.
        assertEquals(32 + 8 + 16, out.limit());
        assertEquals(32, out.getInt(0));
        assertEquals("ftyp", fourcc(out, 4));
        assertEquals("isom", fourcc(out, 8));
        // The minor version, 512, comes from the box itself, since the constructor passes only
        // brands.
        assertEquals(512, out.getInt(12));
        assertEquals("mp41", fourcc(out, 28));
        assertEquals(8, out.getInt(32));
        assertEquals("wide", fourcc(out, 36));
        // size 1: the real size is the 64-bit field that follows, kept at mdatSizePos
        assertEquals(1, out.getInt(40));
        assertEquals("mdat", fourcc(out, 44));
        assertEquals(48, writer.mdatSizePos);
        assertEquals(0L, out.getLong(48));

        ByteBuffer mdhd = ByteBuffer.allocate(64);
        new MediaHeaderBox(600, 1200, 1_700_000_000_000L, 1_700_000_001_000L).write(mdhd);
        // Version and flags, two times, timescale 600, duration 1200 and four more bytes make 24;
        // 1,700,000,000,000 ms is 1,700,000,000 s, plus 2,082,844,800 s from 1904 to 1970.
        assertEquals(24, mdhd.position());
        assertEquals(0, mdhd.getInt(0));
        // seconds since 1904, above Integer.MAX_VALUE, kept as an unsigned 32-bit value
        assertEquals(3_782_844_800L, Integer.toUnsignedLong(mdhd.getInt(4)));
        assertEquals(3_782_844_801L, Integer.toUnsignedLong(mdhd.getInt(8)));
        assertEquals(600, mdhd.getInt(12));
        assertEquals(1200, mdhd.getInt(16));

        ByteBuffer stts = ByteBuffer.allocate(64);
        new SttsBox(new SttsBox.SttsEntry[] {new SttsBox.SttsEntry(3, 512), new SttsBox.SttsEntry(1, 100)}).write(stts);
        // Version and flags, the entry count of 2, then a count and delta pair per entry: (3, 512)
        // at 8 and 12, (1, 100) at 16 and 20.
        assertEquals(24, stts.position());
        assertEquals(2, stts.getInt(4));
        assertEquals(3, stts.getInt(8));
        assertEquals(512, stts.getInt(12));
        assertEquals(100, stts.getInt(20));

        // RGB -> YUV 4:2:0: rows red, white / red, white; the block shares averaged chroma
        int[] rgb = {255, 0, 0, 255, 255, 255, 255, 0, 0, 255, 255, 255};
        int[][] yuv = {new int[4], new int[1], new int[1]};
        new YuvConverter(0).apply(new TileLayout(new int[][] {rgb}, 2, 2), new TileLayout(yuv, 2, 2));
        assertArrayEquals(new int[] {82, 235, 82, 235}, yuv[0]);
        // One U and one V sample cover the 2x2 block: red gives 90 and 240, white 128 and 128, so
        // U is 436 / 4 = 109 and V is 736 / 4 = 184.
        assertEquals((90 + 128 + 90 + 128) / 4, yuv[1][0]);
        assertEquals((240 + 128 + 240 + 128) / 4, yuv[2][0]);

        // YUV 4:2:2 -> RGB: row 0 white, black; row 1 red, red
        int[][] planar = {{235, 16, 82, 82}, {128, 90}, {128, 240}};
        int[] back = new int[12];
        new YuvConverter(1).apply(new TileLayout(planar, 2, 2), new TileLayout(new int[][] {back}, 2, 2));
        // In 4:2:2 each row keeps its own chroma pair; red comes back with green 1, not 0, so the
        // round trip is not exact.
        assertArrayEquals(new int[] {255, 255, 255, 0, 0, 0, 255, 1, 0, 255, 1, 0}, back);
    }

    @Test
    public void oddWidthDropsLastColumnWithoutShiftingRows() {
        // 3x4 black frame whose last column is white
        int[] rgb = new int[3 * 3 * 4];
        // Bytes 6 to 8 of each 9-byte row are the third pixel, set to white.
        for (int row = 0; row < 4; row++) Arrays.fill(rgb, row * 9 + 6, row * 9 + 9, 255);
        int[][] yuv = {new int[12], new int[2], new int[2]};
        new YuvConverter(0).apply(new TileLayout(new int[][] {rgb}, 3, 4), new TileLayout(yuv, 3, 4));
        // The third Y sample of each row stays at its initial 0 while black's 16 fills the first
        // two in every row, so rows are read at the full 3-pixel stride; chroma has one block
        // column and two block rows, and 128 shows only black pixels fed it.
        assertArrayEquals(new int[] {16, 16, 0, 16, 16, 0, 16, 16, 0, 16, 16, 0}, yuv[0]);
        assertArrayEquals(new int[] {128, 128}, yuv[1]);
        assertArrayEquals(new int[] {128, 128}, yuv[2]);
    }
}
