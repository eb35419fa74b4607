/*
 * Acts as a completion callback whose work depends on mode. Mode 0 takes item as a list of
 * LayoutConfig and callback as an AssetPreloader.Callback. It starts a VideoDimensionsTask for the
 * first entry, or calls the callback at once when the list is empty. Any other mode takes context
 * as an Activity, item as a StepConfig and callback as a DialogManager.ResultListener. It then
 * renders the step either as an overlay anchored to a view found asynchronously or as a centred
 * modal, full-page modal or bottom sheet handed to a DialogPresenter. FontsLoadedAction creates
 * the mode-0 form after fonts load.
 */
package app.messaging.display;

import app.insights.ActionHandler;
import app.insights.DialogController;
import app.insights.DialogManager;
import app.insights.DialogPresenter;
import app.insights.DialogController2;
import app.insights.OverlayRenderer;
import app.insights.SdkState;

import app.inspect.ViewUtils;
import app.inspect.ElementViewBuilder;
import app.inspect.ViewInspector;

import app.flow.LayoutConfig;
import app.flow.StepConfig;

import ui.coachmark.CoachmarkView;
import ui.dialog.SheetDialog;
import ui.fullpage.FullPageDialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.List;

public final class ShowMessageAction implements AssetPreloader.Callback {
    /**
     * Selects the branch in onComplete: 0 means video measurement, and every other value means
     * showing a step.
     */
    public final int mode;

    public final Context context;

    public final Object item;

    /**
     * Item and callback are untyped because their types depend on mode. A mismatch fails with
     * ClassCastException in onComplete.
     */
    public final Object callback;

    public ShowMessageAction(Context context, Object item, Object callback, int mode) {
        this.mode = mode;
        this.context = context;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        int mode = this.mode;
        Context context = this.context;
        Object callback = this.callback;
        Object item = this.item;
        switch (mode) {
            case 0: {
                List list = (List) item;
                AssetPreloader.Callback callContext = (AssetPreloader.Callback) callback;
                // Only the first entry is measured, and the task calls callContext when done, so
                // later entries in the list are not handled here.
                if (list.size() == 0) {
                    callContext.onComplete();
                } else {
                    new AssetPreloader
                            .VideoDimensionsTask(context, (LayoutConfig) list.get(0),
                            callContext)
                            .execute(new Void[0]);
                }
                return;
            }
            default: {
                Activity activity = (Activity) context;
                StepConfig stepConfig = (StepConfig) item;
                DialogManager.ResultListener listener = (DialogManager.ResultListener) callback;
                // The current activity from SdkState replaces the given one only when all three
                // hold: the given activity is a FragmentActivity that is not resumed, render mode
                // is "NATIVE", and SdkState has a current activity. renderMode must be non-null
                // whenever the lifecycle check passes.
                if (((activity instanceof FragmentActivity) && ((FragmentActivity) activity).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) && SdkState.getInstance().renderMode.equals("NATIVE") && SdkState.getInstance().getCurrentActivity() != null) {
                    activity = SdkState.getInstance().getCurrentActivity();
                }
                DialogPresenter dialogPresenter = new DialogPresenter(listener, stepConfig);
                ActionHandler actionHandler = new ActionHandler(activity, stepConfig, listener);
                // The step id is recorded as the last event before any rendering starts, whichever
                // path follows.
                DialogManager.getInstance().lastEvent = stepConfig.stepId;
                // Supported types need an element on screen. The view is looked up by fragment and
                // element id, and OverlayRenderer builds the overlay when the lookup answers.
                if (StepConfig.SUPPORTED_STEP_TYPES.contains(stepConfig.stepType)) {
                    ViewInspector.getInstance().viewFinder.findViewAsync(activity, stepConfig.clientFragmentId,
                            stepConfig.clientElementId,
                            new OverlayRenderer(dialogPresenter, stepConfig, activity, listener,
                                    actionHandler));
                } else {
                    String stepType = stepConfig.stepType;
                    // Throws NullPointerException here if stepType is null, before any dialog is
                    // built.
                    stepType.getClass();
                    // 0: modal, 1: full-page modal, 2: bottom sheet
                    char typeIndex = 65535;
                    // Matching on hashCode and then on equals keeps a different string with the
                    // same hash from being taken for a known type.
                    switch (stepType.hashCode()) {
                        case 73532045:
                            if (stepType.equals("MODAL")) {
                                typeIndex = 0;
                            }
                            break;
                        case 1527529391:
                            if (stepType.equals("FULLPAGEMODAL")) {
                                typeIndex = 1;
                            }
                            break;
                        case 1562114548:
                            if (stepType.equals("BOTTOMSHEET")) {
                                typeIndex = 2;
                            }
                            break;
                    }
                    switch (typeIndex) {
                        case 0: {
                            // A 2x2 rectangle at the screen centre, built from integer halves. On
                            // a 1080x1920 screen it is (539, 959, 541, 961). It serves as both
                            // target and anchor, so the modal sits in the middle without a real
                            // element.
                            RectF rectF = new RectF(ViewUtils.getScreenWidth(activity) / 2 - 1,
                                    ViewUtils.getScreenHeight(activity) / 2 - 1,
                                    ViewUtils.getScreenWidth(activity) / 2 + 1,
                                    ViewUtils.getScreenHeight(activity) / 2 + 1);
                            CoachmarkView.CoachmarkBuilder builder = new CoachmarkView.CoachmarkBuilder(activity);
                            builder.stepConfig = stepConfig;
                            builder.targetRect = rectF;
                            builder.anchorRect = rectF;
                            builder.actionHandler = actionHandler;

                            dialogPresenter.attachDialog(builder.build());
                            break;
                        }
                        case 1: {
                            FullPageDialog fullPageDialog = new FullPageDialog(activity);
                            fullPageDialog.content = stepConfig;
                            fullPageDialog.callback = actionHandler;
                            // A null content view means no dialog: fullPageDialog becomes null
                            // below and the presenter receives null.
                            View contentView = ElementViewBuilder.createView(activity, stepConfig, actionHandler);
                            if (contentView != null) {
                                LinearLayout linearLayout = (LinearLayout) fullPageDialog.findViewById(R.id.inner_root);
                                if (fullPageDialog.content != null) {
                                    // A valid hex colour sets a plain background. An invalid or
                                    // missing colour leaves the layout's own background.
                                    if (ColorUtils.isValidHexColor(fullPageDialog.content.layout.styles.backgroundColor)) {
                                        linearLayout.setBackgroundColor(
                                                Color.parseColor(fullPageDialog.content.layout.styles.backgroundColor));
                                    }
                                    // cornerRadius must be non-null. A non-zero radius with a valid
                                    // colour replaces the plain background with a rounded shape.
                                    if (fullPageDialog.content.layout.styles.cornerRadius.intValue() != 0
                                            && ColorUtils.isValidHexColor(fullPageDialog.content.layout.styles.backgroundColor)) {
                                        float radius = ViewUtils.dpToPx(
                                                fullPageDialog.content.layout.styles.cornerRadius.intValue());
                                        // RoundRectShape reads these as x,y radius pairs for
                                        // top-left, top-right, bottom-right and bottom-left, so
                                        // only the top two corners are rounded.
                                        float[] radii = {radius, radius, radius, radius, 0.0f, 0.0f, 0.0f,
                                                0.0f};
                                        ShapeDrawable shapeDrawable = new ShapeDrawable(
                                                new RoundRectShape(radii, null, null));
                                        shapeDrawable.getPaint().setColor(
                                                Color.parseColor(fullPageDialog.content.layout.styles.backgroundColor));
                                        linearLayout.setBackground(shapeDrawable);
                                    }
                                    // The content view is added only after the background has been
                                    // chosen.
                                    linearLayout.addView(contentView);
                                }
                                else {
                                    try {
                                        fullPageDialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                fullPageDialog = null;
                            }

                            // attachDialog is called in both cases, with null when no content view
                            // was built.
                            if (fullPageDialog == null) {
                                dialogPresenter.attachDialog(null);
                            } else {
                                // The full-page dialog is wrapped in DialogController2, whereas
                                // the bottom sheet below uses DialogController.
                                dialogPresenter.attachDialog(
                                        new DialogController2(fullPageDialog, actionHandler));
                            }
                            break;
                        }
                        case 2: {
                            SheetDialog sheetDialog = new SheetDialog(activity);
                            sheetDialog.content = stepConfig;
                            sheetDialog.callback = actionHandler;
                            // Follows the same content and styling rules as the full-page case,
                            // including top-only rounding and the required non-null cornerRadius.
                            View contentView = ElementViewBuilder.createView(activity, stepConfig, actionHandler);
                            if (contentView != null) {
                                LinearLayout linearLayout = (LinearLayout) sheetDialog.findViewById(R.id.inner_root);
                                if (sheetDialog.content != null) {
                                    if (ColorUtils.isValidHexColor(
                                            sheetDialog.content.layout.styles.backgroundColor)) {
                                        linearLayout.setBackgroundColor(
                                                Color.parseColor(sheetDialog.content.layout.styles.backgroundColor));
                                    }
                                    if (sheetDialog.content.layout.styles.cornerRadius.intValue() != 0
                                            && ColorUtils.isValidHexColor(sheetDialog.content.layout.styles.backgroundColor)) {
                                        float radius = ViewUtils.dpToPx(
                                                sheetDialog.content.layout.styles.cornerRadius.intValue());
                                        float[] radii = {radius, radius, radius, radius, 0.0f, 0.0f, 0.0f,
                                                0.0f};
                                        ShapeDrawable shapeDrawable = new ShapeDrawable(
                                                new RoundRectShape(radii, null, null));
                                        shapeDrawable.getPaint().setColor(
                                                Color.parseColor(sheetDialog.content.layout.styles.backgroundColor));
                                        linearLayout.setBackground(shapeDrawable);
                                    }
                                    linearLayout.addView(contentView);
                                    try {
                                        // Sets the sheet behaviour's state to 3 once the content
                                        // is in place. A failure is printed, and the sheet is
                                        // still attached.
                                        sheetDialog.getBehavior().setState(3);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else {
                                    try {
                                        sheetDialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                sheetDialog = null;
                            }

                            if (sheetDialog == null) {
                                // As with the full page, a missing content view passes null to the
                                // presenter.
                                dialogPresenter.attachDialog(null);
                            } else {
                                dialogPresenter.attachDialog(
                                        new DialogController(sheetDialog, actionHandler));
                            }
                            break;
                        }
                    }
                }
                return;
            }
        }
    }
}
