package app.media2;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;

/**
 * An index that maps segment numbers to times and to the {@link RangedUri} of each segment.
 */
public interface SegmentIndex {

  /** Returns whether the index lists its segments explicitly. */
  boolean isExplicit();

  /** Returns the number of the first available segment. */
  long getFirstAvailableSegmentNum();

  /**
   * Returns the number of segments.
   *
   * @param periodDurationUs The duration of the enclosing period.
   */
  long getSegmentCount(long periodDurationUs);

  /**
   * Returns the start time of the segment with the given number.
   *
   * @param segmentNum The number of the segment.
   */
  long getTimeUs(long segmentNum);

  /**
   * Returns the duration of the segment with the given number.
   *
   * @param segmentNum The number of the segment.
   * @param periodDurationUs The duration of the enclosing period.
   */
  long getDurationUs(long segmentNum, long periodDurationUs);

  /**
   * Returns the {@link RangedUri} of the segment with the given number.
   *
   * @param segmentNum The number of the segment.
   */
  RangedUri getSegmentUri(long segmentNum);

  /**
   * Returns the number of the segment that contains the given time.
   *
   * @param timeUs The time.
   * @param periodDurationUs The duration of the enclosing period.
   */
  long getSegmentNum(long timeUs, long periodDurationUs);

  /**
   * Returns the number of the first segment to use at the given time.
   *
   * @param timeUs The time.
   * @param periodDurationUs The duration of the enclosing period.
   */
  long getFirstSegmentNum(long timeUs, long periodDurationUs);

  /**
   * Returns the time at which the segment with the given number becomes available.
   *
   * @param segmentNum The number of the segment.
   * @param periodDurationUs The duration of the enclosing period.
   */
  long getAvailableTimeUs(long segmentNum, long periodDurationUs);

  /**
   * Returns the number of segments that are available.
   *
   * @param periodDurationUs The duration of the enclosing period.
   * @param nowUs The current time.
   */
  long getAvailableSegmentCount(long periodDurationUs, long nowUs);
}
