/*
 * Measures a string in code points after NFC normalization. Each URL found by the twitter-text
 * VALID_URL pattern is charged a flat length instead of its own, with spans kept only for URLs
 * that pass the protocol-less check.
 */
package app.text;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

import com.twitter.twittertext.Regex;

public final class LengthCounter {
  private PackedSizeUtil sizeUtil = new PackedSizeUtil();

  public final int countLength(String text) {
    String normalized = Normalizer.normalize(text, Normalizer.Form.NFC);
    int codePoints = normalized.codePointCount(0, normalized.length());
    List<PackedSizeUtil.Span> urls;
    // URL search runs only for non-empty text that contains a dot. Otherwise the count is the
    // plain code-point total, which is 0 for empty text.
    if (normalized.length() != 0 && normalized.indexOf('.') != -1) {
      ArrayList<PackedSizeUtil.Span> found = new ArrayList<>();
      urls = found;
      Matcher matcher = Regex.VALID_URL.matcher(normalized);
      while (matcher.find()) {
        // URLs without a protocol are skipped when the text before them is rejected
        if (matcher.group(4) == null && Regex.INVALID_URL_WITHOUT_PROTOCOL_MATCH_BEGIN.matcher(matcher.group(2)).matches()) {
          continue;
        }
        String url = matcher.group(3);
        int start = matcher.start(3);
        int end = matcher.end(3);
        // If the URL contains a VALID_TCO_URL match, only that match's length is kept, measured
        // from the URL's start.
        Matcher trimMatcher = Regex.VALID_TCO_URL.matcher(url);
        if (trimMatcher.find()) {
          url = trimMatcher.group();
          end = url.length() + start;
        }
        found.add(new PackedSizeUtil.Span(start, end, url));
      }
    } else {
      urls = Collections.emptyList();
    }
    // Every URL counts as a fixed 23 characters, whatever its real length
    for (PackedSizeUtil.Span span : urls) {
      // For example, a 30-character text holding one 12-character URL counts 30 - 12 + 23 = 41.
      // Span lengths are in UTF-16 units, while the total is in code points.
      int withoutUrl = span.start - span.end + codePoints;
      span.text.toLowerCase().startsWith("https://");
      codePoints = withoutUrl + 23;
    }
    return codePoints;
  }
}
