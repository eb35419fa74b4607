/*
 * Emits a "pasp" box whose body is two 32-bit zeros, and describes itself with a matching "0:0"
 * suffix.
 */
package app.media;

import java.nio.ByteBuffer;

public final class PixelAspectRatioBox extends ValueBox {

   public PixelAspectRatioBox() {
      super(new BoxHeader("pasp"));
   }

   public void appendDescription(StringBuilder builder) {
      super.appendDescription(builder);

      builder.append(": ");
      builder.append('0');
      builder.append(':');
      builder.append('0');
   }

   /**
    * Eight bytes of content; keep these values in step with appendDescription above.
    */
   public void writeContent(ByteBuffer buffer) {
      buffer.putInt(0);
      buffer.putInt(0);
   }
}
