/*
 * Builds an OverlayBadge from a StepConfig layout, with size in dp and optional colors and icon.
 * It shows or hides the badge by posting runnables to the anchor view and tracks visibility in
 * shown. Events go to the host, which must also be an ActionHandler because dispatchEvent casts
 * it.
 */
package app.progressdialog;

import app.insights.ActionHandler;
import app.insights.DialogManager;

import app.inspect.ViewUtils;

import app.messaging.display.ColorUtils;

import app.flow.StepConfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;

import tasks.ShowDialogRunnable;

import io.sentry.android.core.v_2;

import overlay.OverlayBadge;

public final class ProgressDialogHelper implements DialogManager.DialogHandle {

    public Activity activity;

    public OverlayBadge dialog;

    public StepConfig config;

    public DialogManager.DialogHost listener;

    public View view;
    /**
     * Set as soon as a show or dismiss runnable is posted, before it runs, so isShowing reports
     * the requested state.
     */
    public boolean shown = false;

    @Override
    public boolean isShowing() {
        return shown;
    }

    public ProgressDialogHelper(Activity activity, View view, StepConfig config, DialogManager.DialogHost listener) {
        this.activity = activity;
        this.config = config;
        this.listener = listener;
        this.view = view;
    }

    @Override
    @SuppressLint("UnsafeExperimentalUsageError")
    public void show() {
        if (view == null) {
            return;
        }

        // A new badge is created on every show, replacing any earlier one held in dialog.
        dialog = OverlayBadge.create(new ContextThemeWrapper(activity, R.style.AlertDialogTheme));

        dialog.clear();

        // Width/height from specification
        dialog.setWidth((int) ViewUtils.dpToPx(config.layout.width.intValue()));
        dialog.setHeight((int) ViewUtils.dpToPx(config.layout.height.intValue()));

        // Colors are applied only when they pass the hex check, so Color.parseColor never sees an
        // invalid string and the badge keeps its own defaults.
        if (ColorUtils.isValidHexColor(config.layout.colors.background)) {
            dialog.setBackgroundColor(Color.parseColor(config.layout.colors.background));
        }

        // An empty icon string means no icon; otherwise it is parsed as a decimal resource id,
        // e.g. "42" gives 42.
        if (!config.layout.icon.equals("")) {
            //bind icon source
            Integer drawableResId = Integer.valueOf(config.layout.icon);
            if (drawableResId != null) {
                dialog.setIcon(drawableResId);
            }
        }

        if (ColorUtils.isValidHexColor(config.layout.colors.foreground)) {
            dialog.setForegroundColor(Color.parseColor(config.layout.colors.foreground));
        }

        // A dismissAfter of zero sends the step id to the host at once, with target and dismiss
        // both false.
        if (config.dismissAfter.intValue() == 0) {
            dispatchEvent(config.stepId, false, false);
        }

        //show
        try {
            view.post(new ShowDialogRunnable(this, 1));
            shown = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    @SuppressLint("UnsafeExperimentalUsageError")
    public void dismiss() {
        if (view == null) {
            return;
        }

        try {
            view.post(new v_2(this, 2));
            shown = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Forwards the event as an ActionHandler action with the four middle arguments null; without a
     * host it does nothing.
     */
    @Override
    public void dispatchEvent(String event, boolean target, boolean dismiss) {
        if (listener != null) {
            ((ActionHandler) listener).dispatchAction(event, null, null, null, null, target, dismiss);
        }
    }
}
