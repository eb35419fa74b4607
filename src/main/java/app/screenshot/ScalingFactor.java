/*
 * Immutable pair of an integer index and a float scale, passed along with each capture.
 */
package app.screenshot;

public final class ScalingFactor {
   public final int index;
   public final float scale;
   public ScalingFactor(final int index, final float scale) {
      super();
      this.index = index;
      this.scale = scale;
   }
}
