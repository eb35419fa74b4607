/*
 * Holds chunk offsets in a 128-slot long array, with count marking the slots in use.
 */
package app.media;

public final class ChunkOffsetBuffer {

    public long[] offsets = new long[128];
    public int count;
}
