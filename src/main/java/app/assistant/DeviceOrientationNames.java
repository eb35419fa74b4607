/*
 * Maps the integer codes 1 to 4 to DeviceOrientation and click-action names, and parses an
 * orientation name back to its code.
 */
package app.assistant;

import app.widget.StringUtil;

import app.util.ArrowFlags;

public final class DeviceOrientationNames {
  public static String orientationName(int v) {
    switch (v) {
      case 1: return "DeviceOrientation.portraitUp";
      case 2: return "DeviceOrientation.portraitDown";
      case 3: return "DeviceOrientation.landscapeLeft";
      case 4: return "DeviceOrientation.landscapeRight";
      // Any other code throws NullPointerException, since throw null does so.
      default: throw null;
    }
  }

  public static int parseOrientation(String orientation) throws NoSuchFieldException {
    // Tries each candidate from ArrowFlags.values(4) and returns the first whose name matches
    // exactly, case included.
    for (int candidate : ArrowFlags.values(4)) {
      if (orientationName(candidate).equals(orientation)) {
        return candidate;
      }
    }
    throw new NoSuchFieldException(StringUtil.concat("No such DeviceOrientation: ", orientation));
  }

  public static String clickActionName(int v) {
    switch (v) {
      case 1: return "UNKNOWN";
      case 2: return "VIEW";
      case 3: return "CANCEL";
      case 4: return "CLICK";
      default: throw null;
    }
  }
}
