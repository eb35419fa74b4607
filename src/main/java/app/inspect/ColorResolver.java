/*
 * Returns the accent colour resource resolved through Context.getColor.
 */
package app.inspect;

import android.content.Context;

public final class ColorResolver
{
  public static int resolveColor(Context context) {
    return context.getColor(R.color.colorAccent);
  }
}
