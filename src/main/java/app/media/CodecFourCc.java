/*
 * Pairs video codecs with their four-character codes in a static initializer; NONE is zero.
 */
package app.media;

import java.util.HashMap;

public final class CodecFourCc {
  public static final int NONE = 0;

  static {
    HashMap fourCCs = new HashMap();
    fourCCs.put(VideoCodec.MPEG2, "m2v1");
    fourCCs.put(VideoCodec.H264, "avc1");
    fourCCs.put(VideoCodec.J2K, "mjp2");
  }

}
