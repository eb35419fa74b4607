package fourcc;

import java.nio.charset.StandardCharsets;

public final class FourCc {
    /** The four ASCII bytes of a box type such as "mdat". */
    public static byte[] toBytes(String fourcc) {
        return fourcc.getBytes(StandardCharsets.US_ASCII);
    }
}
