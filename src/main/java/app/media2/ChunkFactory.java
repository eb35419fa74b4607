package app.media2;

import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;

/** Utility methods related to {@link DataSpec}s. */
public final class ChunkFactory {

  /**
   * Builds an {@link DataSpec} for a segment of a representation.
   *
   * @param representation The representation that contains the segment. Its own key is used as
   *     the key of the result; without one, the segment resolved against the representation's
   *     first base URL is used.
   * @param baseUrl The base URL that the segment is resolved against.
   * @param segment The segment to build the {@link DataSpec} for.
   * @param trackType Passed on to the builder unchanged.
   * @return The built {@link DataSpec}.
   */
  public static DataSpec createChunk(
      Representation representation, String baseUrl, RangedUri segment, int trackType) {
    DataSpec.Builder builder = new DataSpec.Builder();

    // The location is resolved against baseUrl but the key below is not, so the same segment
    // reached through different base URLs shares one key.
    builder.setUri(segment.resolveUri(baseUrl));
    builder.setPosition(segment.start);
    builder.setLength(segment.length);
    String cacheKey = representation.getCacheKey();
    if (cacheKey == null) {
      // This fallback calls get(0) on representation.baseUrls, so it must have at least one element.
      cacheKey = segment.resolveUri(representation.baseUrls.get(0).url).toString();
    }
    builder.setKey(cacheKey);
    builder.setFlags(trackType);
    return builder.build();
  }

}
