/*
 * Maps integer codes to HapticFeedbackType and hint names, parses a haptic name back to its code,
 * and unwraps a binder read from a parcel.
 */
package app.assistant;

import app.widget.StringUtil;

import app.util.ArrowFlags;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class HapticFeedbackNames {
  public static String hapticTypeName(int v) {
    switch (v) {
      // Code 1 has no name, so parseHapticType maps a null type to it.
      case 1: return null;
      case 2: return "HapticFeedbackType.lightImpact";
      case 3: return "HapticFeedbackType.mediumImpact";
      case 4: return "HapticFeedbackType.heavyImpact";
      case 5: return "HapticFeedbackType.selectionClick";
      default: throw null;
    }
  }

  public static int parseHapticType(String type) throws NoSuchFieldException {
    for (int candidate : ArrowFlags.values(5)) {
      String name = hapticTypeName(candidate);
      // Null matches only null, and a non-null name must equal type exactly, so
      // "HapticFeedbackType.lightImpact" returns 2.
      if (name == null && type == null || (name != null && name.equals(type))) {
        return candidate;
      }
    }
    throw new NoSuchFieldException(StringUtil.concat("No such HapticFeedbackType: ", type));
  }

  public static String hintName(int type) {
    switch (type) {
      case 1: return "UNKNOWN";
      case 2: return "ONBOARDING";
      case 3: return "USER_HINT";
      case 4: return "LOCALE_CHANGE_HINT";
      default: throw null;
    }
  }

  // Reads a wrapper binder from the parcel and recycles the parcel.
  public static IObjectWrapper readWrapper(Parcel p) {
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(p.readStrongBinder());
    // After recycling, the parcel belongs to the pool, so callers must not read it again.
    p.recycle();
    return wrapper;
  }
}
