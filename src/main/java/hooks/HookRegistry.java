package hooks;

import android.view.View;

/** Hooks that are asked about a view. */
public final class HookRegistry {
    /** Tells whether the view has the focus. */
    public interface HookCallback {
        boolean hasFocus(View view);
    }
}
