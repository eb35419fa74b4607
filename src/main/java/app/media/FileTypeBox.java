/*
 * Builds the ISO base media "ftyp" box, whose writeContent emits the major brand, a 32-bit minor
 * version and then each compatible brand in list order.
 */
package app.media;

import encoding.AsciiCodec;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class FileTypeBox extends ValueBox {

   public String majorBrand;
   public int minorVersion;
   public List compatibleBrands = new LinkedList();

   /**
    * This form leaves majorBrand null, so it must be assigned before writeContent runs.
    */
   public FileTypeBox() {
      super(new BoxHeader("ftyp"));
   }

   public FileTypeBox(String majorBrand, List compatibleBrands) {
      super(new BoxHeader("ftyp"));
      this.majorBrand = majorBrand;
      this.minorVersion = 512;
      this.compatibleBrands = compatibleBrands;
   }

   public void writeContent(ByteBuffer buffer) {
      buffer.put(AsciiCodec.encode(this.majorBrand));
      buffer.putInt(this.minorVersion);
      Iterator iterator = this.compatibleBrands.iterator();

      // Brands are written back to back with no count or separator.
      while(iterator.hasNext()) {
         buffer.put(AsciiCodec.encode((String)iterator.next()));
      }

   }
}
