package app.voice;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Click listener bound to one snackbar. Every click dismisses that same instance.
 */
public final class SnackbarDismissListener implements View.OnClickListener {
    public final Snackbar snackbar;

    public SnackbarDismissListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View it) {
        snackbar.dismiss();
    }
}
