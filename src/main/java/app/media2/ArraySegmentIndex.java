/*
 * Answers segment lookups from the parallel arrays of a ChunkIndex, using each segment number
 * directly as an array index from 0. Start times are shifted by presentationOffsetUs: getTimeUs
 * subtracts it and getSegmentNum adds it back before searching, so the two agree. The period
 * duration and current time arguments are never used.
 */
package app.media2;

import com.google.android.exoplayer2.extractor.ChunkIndex;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.util.Util;

/** An {@link SegmentIndex} backed by an {@link ChunkIndex}. */
public final class ArraySegmentIndex implements SegmentIndex {

  private final ChunkIndex segmentTable;
  private final long presentationOffsetUs;

  public ArraySegmentIndex(ChunkIndex segmentTable, long presentationOffsetUs) {
    this.segmentTable = segmentTable;
    this.presentationOffsetUs = presentationOffsetUs;
  }

  @Override
  public boolean isExplicit() {
    return true;
  }

  @Override
  public long getFirstAvailableSegmentNum() {
    return 0;
  }

  @Override
  public long getSegmentCount(long periodDurationUs) {
    return segmentTable.length;
  }

  @Override
  public long getTimeUs(long segmentNum) {
    return segmentTable.timesUs[(int) segmentNum] - presentationOffsetUs;
  }

  @Override
  public long getDurationUs(long segmentNum, long periodDurationUs) {
    return segmentTable.durationsUs[(int) segmentNum];
  }

  @Override
  public RangedUri getSegmentUri(long segmentNum) {
    return new RangedUri(
        null, segmentTable.offsets[(int) segmentNum], segmentTable.sizes[(int) segmentNum]);
  }

  @Override
  public long getSegmentNum(long timeUs, long periodDurationUs) {
    // Finds the last start time at or below timeUs plus the offset, or 0 if the key is below all
    // of them. Example: timesUs {0, 2,000,000, 4,000,000}, offset 1,000,000 and timeUs 2,500,000
    // give key 3,500,000 and index 1.
    return Util.binarySearchFloor(segmentTable.timesUs, timeUs + presentationOffsetUs, true, true);
  }

  @Override
  public long getFirstSegmentNum(long timeUs, long periodDurationUs) {
    return 0;
  }

  @Override
  public long getAvailableTimeUs(long segmentNum, long periodDurationUs) {
    return -9223372036854775807L;
  }

  @Override
  public long getAvailableSegmentCount(long periodDurationUs, long nowUs) {
    return (long) (segmentTable.length);
  }
}
