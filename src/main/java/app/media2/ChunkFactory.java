package app.media2;

import K3.m_2;

import u3.i_2;
import u3.j_2;

/** Utility methods related to {@link m_2}s. */
public final class ChunkFactory {

  /**
   * Builds an {@link m_2} for a segment of a representation.
   *
   * @param representation The representation that contains the segment. Its own key is used as
   *     the key of the result; without one, the segment resolved against the representation's
   *     first base URL is used.
   * @param baseUrl The base URL that the segment is resolved against.
   * @param segment The segment to build the {@link m_2} for.
   * @param trackType Passed on to the builder unchanged.
   * @return The built {@link m_2}.
   */
  public static m_2 createChunk(
      j_2 representation, String baseUrl, i_2 segment, int trackType) {
    m_2.a_2 builder = new m_2.a_2();

    // The location is resolved against baseUrl but the key below is not, so the same segment
    // reached through different base URLs shares one key.
    builder.i(segment.b(baseUrl));
    builder.h(segment.a);
    builder.g(segment.b);
    String cacheKey = representation.k();
    if (cacheKey == null) {
      // This fallback calls get(0) on representation.b, so b must have at least one element.
      cacheKey = segment.b(representation.b.get(0).a).toString();
    }
    builder.f(cacheKey);
    builder.b(trackType);
    return builder.a();
  }

}
