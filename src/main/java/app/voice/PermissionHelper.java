/*
 * Static helpers for permission requests and view structures.
 */
package app.voice;

import android.app.DialogFragment;
import android.view.ViewStructure;

public final class PermissionHelper {
    public static void requestPermissionsFor(final DialogFragment dlg, final String[] permissions) {
        dlg.requestPermissions(permissions, 512);
    }

    public static void setZeroDimens(ViewStructure vs) {
        // Position and scroll become 0, but the size becomes 1 by 1.
        vs.setDimens(0, 0, 0, 0, 1, 1);
    }
}
