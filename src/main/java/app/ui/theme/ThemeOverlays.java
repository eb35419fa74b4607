package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlays {
    /**
     * Index 0 is android:theme and index 1 its fallback; the getResourceId calls below rely on
     * this order.
     */
    private static final int[] themeAttributes = {android.R.attr.theme, 2130969822};
    private static final int[] overlayAttributes = {2130969332};

    // Wraps the context with the overlay style from the attributes, unless it already carries that overlay.
    public static Context applyThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, overlayAttributes, defStyleAttr, defStyleRes);
        // Zero means no overlay was resolved, and the context is returned as is.
        int overlayResId = attrsArray.getResourceId(0, 0);
        attrsArray.recycle();
        // A context that is already a ContextThemeWrapper with the same theme is returned unchanged, so repeated
        // calls don't stack wrappers.
        boolean hasOverlay = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == overlayResId;
        if (overlayResId != 0 && !hasOverlay) {
            ContextThemeWrapper overlaidContext = new ContextThemeWrapper(context, overlayResId);
            TypedArray attrsArray2 = context.obtainStyledAttributes(attrs, themeAttributes);
            int explicitThemeResId = attrsArray2.getResourceId(0, 0);
            int fallbackThemeResId = attrsArray2.getResourceId(1, 0);
            attrsArray2.recycle();
            if (explicitThemeResId == 0) {
                explicitThemeResId = fallbackThemeResId;
            }
            // A theme set on the view itself is reapplied on top of the overlay.
            if (explicitThemeResId != 0) {
                overlaidContext.getTheme().applyStyle(explicitThemeResId, true);
            }
            return overlaidContext;
        }
        return context;
    }
}
