/*
 * Encodes text as US-ASCII bytes; each non-ASCII character becomes '?'.
 */
package encoding;

import java.nio.charset.StandardCharsets;

public final class AsciiCodec {
    public static byte[] encode(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }
}
