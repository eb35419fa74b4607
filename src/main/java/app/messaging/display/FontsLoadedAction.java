/*
 * Runs as a callback once an earlier step completes. It loads the stored font requests, then hands
 * the assets list to a mode-0 ShowMessageAction, which measures the first video before calling the
 * stored callback.
 */
package app.messaging.display;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FontsLoadedAction implements AssetPreloader.Callback {
    public final List assets;

    public final Context context;

    public final List fontRequests;

    public final AssetPreloader.Callback callback;

    public FontsLoadedAction(Activity activity, ArrayList fontRequests, ArrayList assets,
            ShowMessageAction showMessageAction) {
        this.context = activity;
        this.fontRequests = fontRequests;
        this.assets = assets;
        this.callback = showMessageAction;
    }

    @Override
    public final void onComplete() {
        AssetPreloader.loadFonts(this.context, this.fontRequests,
                new ShowMessageAction(this.context, this.assets, this.callback, 0));
    }
}
