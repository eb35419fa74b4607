/*
 * Builds the on-screen widget for a flow step once the target element's bounds are known, and
 * hands it to DialogPresenter.attachDialog. The bounds are shifted by the layout offsets and
 * tested against the screen. BADGE uses ProgressDialogHelper, COACHMARK a TooltipView styled from
 * the layout, and TOOLTIP or SPOTLIGHT a CoachmarkView. A target off the screen clears the
 * remaining step queue and attaches null. Dismissals and handle events go back through
 * ActionHandler.dispatchAction.
 */
package app.insights;

import ui.coachmark.CoachmarkView;
import app.flow.FlowManager;
import app.flow.LayoutConfig;
import app.flow.StepConfig;
import app.flow.StepQueueOwner;
import app.flow.TooltipBounds;
import app.inspect.ElementViewBuilder;
import app.inspect.ViewCallback;
import app.inspect.ViewInspector;
import app.inspect.ViewUtils;
import app.messaging.display.ColorUtils;
import app.messaging.display.FontLoader;
import app.progressdialog.ProgressDialogHelper;
import app.tooltip.TooltipOptions;
import app.tooltip.TooltipView;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class OverlayRenderer implements ViewCallback {
    /**
     * Declared as EventPresenter but always cast to DialogPresenter; the constructor only accepts
     * that type.
     */
    public final DialogManager.EventPresenter renderer;
    public final StepConfig step;
    public final Activity activity;
    /**
     * Cast to StepQueueOwner when the target is off screen.
     */
    public final DialogManager.ResultListener callback;
    /**
     * Passed to every widget and cast to ActionHandler for dismiss and event callbacks.
     */
    public final DialogManager.DialogHost actionHandler;

    public OverlayRenderer(DialogPresenter dialogPresenter, StepConfig stepConfig, Activity pageInspector, DialogManager.ResultListener stepCallback, ActionHandler actionHandler) {
        this.renderer = dialogPresenter;
        this.step = stepConfig;
        this.activity = pageInspector;
        this.callback = stepCallback;
        this.actionHandler = actionHandler;
    }

    @Override
    public final void onResult(TooltipBounds tooltipBounds) {
        DialogManager.EventPresenter overlayRendererCallback = this.renderer;
        // Null bounds attach null without touching the queue.
        if (tooltipBounds != null) {
            StepConfig stepConfig = this.step;
            LayoutConfig layoutConfig = stepConfig.layout;
            // Both rectangles use the same offsets. The first is tested against the screen and
            // used as the target, and the second serves as the anchor.
            RectF offsetBounds = tooltipBounds.offsetBounds(layoutConfig.offsetX, layoutConfig.offsetY);
            RectF offsetBounds2 = tooltipBounds.offsetBounds(layoutConfig.offsetX, layoutConfig.offsetY);
            // The target is only shown when its bounds overlap the screen.
            boolean z = false;
            // Edges may touch the screen. Example: on a 1080-wide screen a rect with left 1100 is
            // hidden, but one with right exactly 0 counts as shown.
            if (offsetBounds.right >= 0.0f && offsetBounds.bottom >= 0.0f && offsetBounds.left <= ViewUtils.getScreenWidth(this.activity) && offsetBounds.top <= ViewUtils.getScreenHeight(this.activity)) {
                z = true;
            }
            if (z) {
                String str = stepConfig.stepType;
                str.getClass();
                DialogManager.DialogHost actionListener = this.actionHandler;
                Activity activity = this.activity;
                switch (str) {
                    case "BADGE":
                        ViewInspector viewInspector = ViewInspector.getInstance();
                        // BADGE anchors to the view found by the step's fragment and element ids.
                        View findView = viewInspector.viewFinder.findView(activity, stepConfig.clientFragmentId, stepConfig.clientElementId);
                        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(activity, findView, stepConfig, actionListener);
                        ((DialogPresenter) overlayRendererCallback).attachDialog(progressDialogHelper);
                        return;
                    case "COACHMARK":
                        // Float edges are truncated to whole pixels for the tooltip rect.
                        Rect rect = new Rect((int) offsetBounds2.left, (int) offsetBounds2.top, (int) offsetBounds2.right, (int) offsetBounds2.bottom);
                        final TooltipOptions tooltipOptions = new TooltipOptions(rect);
                        // Half the target width converted from pixels to dp. Example: a 300 px
                        // wide target at density 2.0 gives 300 / 2 / 2 = 75.
                        tooltipOptions.arrowOffset = (int) ((offsetBounds.right - offsetBounds.left) / 2.0f / Resources.getSystem().getDisplayMetrics().density);
                        tooltipOptions.stepConfig = stepConfig;
                        // Only a layout with exactly two children is read: the first as title, the
                        // second as body. Any other count keeps TooltipOptions defaults.
                        if (stepConfig.layout.children.size() == 2) {
                            LayoutConfig layoutConfig2 = (LayoutConfig) stepConfig.layout.children.get(0);
                            if (layoutConfig2.type.equals("TEXT")) {
                                ArrayList arrayList = layoutConfig2.styles.fontFamilies;
                                tooltipOptions.titleText = ElementViewBuilder.styleText(layoutConfig2.value, arrayList);
                                if (ColorUtils.isValidHexColor(layoutConfig2.styles.textColor)) {
                                    tooltipOptions.titleColor = Color.parseColor(layoutConfig2.styles.textColor);
                                }
                                // An #AARRGGBB colour also carries the alpha for the text.
                                if (ColorUtils.isValidHexColor(layoutConfig2.styles.textColor) && layoutConfig2.styles.textColor.length() == 9) {
                                    // The two hex digits after '#' give the alpha. Example:
                                    // "#80FF0000" gives 128 / 255 ≈ 0.50.
                                    float parseInt = (Integer.parseInt(layoutConfig2.styles.textColor.substring(1, 3), 16) * 1.0f) / 255.0f;
                                    if (((double) parseInt) >= 0.0d && ((double) parseInt) <= 1.0d) {
                                        tooltipOptions.titleAlpha = parseInt;
                                    }
                                }
                                // Only a positive size replaces the default.
                                if (layoutConfig2.styles.textSize.intValue() != 0 && layoutConfig2.styles.textSize.intValue() >= 0) {
                                    tooltipOptions.titleSize = layoutConfig2.styles.textSize.intValue();
                                }
                                // An empty fontUrl skips loading; otherwise the typeface is set
                                // whenever FontLoader calls back.
                                if (!layoutConfig2.styles.fontUrl.equals("")) {
                                    FontLoader.load(activity, layoutConfig2.styles.fontUrl, layoutConfig2.styles.fontFamilies, typeface -> {
                                        // A null typeface keeps the title's font.
                                        if (typeface != null) {
                                            tooltipOptions.primaryTypeface = typeface;
                                        }
                                    });
                                }
                            }
                            // The body follows the same colour, alpha, size and font rules as the
                            // title.
                            LayoutConfig layoutConfig3 = (LayoutConfig) stepConfig.layout.children.get(1);
                            if (layoutConfig3.type.equals("TEXT")) {
                                tooltipOptions.bodyText = ElementViewBuilder.styleText(layoutConfig3.value, layoutConfig3.styles.fontFamilies);
                                if (ColorUtils.isValidHexColor(layoutConfig3.styles.textColor)) {
                                    tooltipOptions.bodyColor = Color.parseColor(layoutConfig3.styles.textColor);
                                }
                                if (ColorUtils.isValidHexColor(layoutConfig3.styles.textColor) && layoutConfig3.styles.textColor.length() == 9) {
                                    float parseInt2 = (Integer.parseInt(layoutConfig3.styles.textColor.substring(1, 3), 16) * 1.0f) / 255.0f;
                                    if (((double) parseInt2) >= 0.0d && ((double) parseInt2) <= 1.0d) {
                                        tooltipOptions.bodyAlpha = parseInt2;
                                    }
                                }
                                if (layoutConfig3.styles.textSize.intValue() != 0 && layoutConfig3.styles.textSize.intValue() >= 0) {
                                    tooltipOptions.bodySize = layoutConfig3.styles.textSize.intValue();
                                }
                                if (!layoutConfig3.styles.fontUrl.equals("")) {
                                    FontLoader.load(activity, layoutConfig3.styles.fontUrl, layoutConfig3.styles.fontFamilies, typeface -> {
                                        // A null typeface keeps the body's font.
                                        if (typeface != null) {
                                            tooltipOptions.secondaryTypeface = typeface;
                                        }
                                    });
                                }
                            }
                        }
                        // Background and border colours apply only when they are valid hex
                        // strings.
                        if (ColorUtils.isValidHexColor(stepConfig.layout.styles.backgroundColor)) {
                            tooltipOptions.backgroundColor = Color.parseColor(stepConfig.layout.styles.backgroundColor);
                        }
                        if (ColorUtils.isValidHexColor(stepConfig.layout.styles.borderColor)) {
                            tooltipOptions.borderColor = Color.parseColor(stepConfig.layout.styles.borderColor);
                        }
                        // The tooltip is added to the decor view at MATCH_PARENT (-1) size, with
                        // the content view passed separately.
                        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
                        ViewGroup viewGroup2 = (ViewGroup) viewGroup.findViewById(android.R.id.content);
                        final TooltipView tooltipView = new TooltipView(this.activity, viewGroup, viewGroup2, tooltipOptions, new TooltipView.TooltipListener() {
                            @Override
                            public final void onShown() {
                            }

                            // Turns off interaction and dispatches the step id with tracking off,
                            // so the handle is not dismissed. It acts only if the step id is
                            // DialogManager's lastEvent.
                            @Override
                            public final void onDismissed(TooltipView tooltipView2) {
                                tooltipView2.setInteractive(false);
                                DialogManager.DialogHost actionListener = OverlayRenderer.this.actionHandler;
                                if (actionListener != null) {
                                    String eventName = OverlayRenderer.this.step.stepId;
                                    ((ActionHandler) actionListener).dispatchAction(eventName, null, null, null, null, false, true);
                                }
                            }

                            @Override
                            public final void onDismissRequested(TooltipView tooltipView2) {
                                // Same dispatch as onDismissed, but leaves the tooltip
                                // interactive.
                                tooltipView2.setInteractive(true);
                                DialogManager.DialogHost actionListener = OverlayRenderer.this.actionHandler;
                                if (actionListener != null) {
                                    String eventName = OverlayRenderer.this.step.stepId;
                                    ((ActionHandler) actionListener).dispatchAction(eventName, null, null, null, null, false, true);
                                }
                            }
                        });
                        // Handle that DialogManager uses for this tooltip. It counts as showing
                        // only while not dismissed and visible.
                        DialogManager.DialogHandle overlayHandle = new DialogManager.DialogHandle() {
                            @Override
                            public final boolean isShowing() {
                                TooltipView tooltipView2 = tooltipView;
                                return tooltipView2 != null && (!tooltipView2.dismissed && tooltipView2.visible);
                            }

                            @Override
                            public final void show() {
                                // Showing adds the tooltip view to the decor view with the
                                // full-size params above.
                                viewGroup.addView(tooltipView, layoutParams);
                            }

                            @Override
                            public final void dismiss() {
                                // Dismissal only calls setInteractive(true) on the tooltip.
                                tooltipView.setInteractive(true);
                            }

                            @Override
                            public final void dispatchEvent(String str, boolean z, boolean z2) {
                                DialogManager.DialogHost actionListener = OverlayRenderer.this.actionHandler;
                                if (actionListener != null) {
                                    ((ActionHandler) actionListener).dispatchAction(str, null, null, null, null, true, true);
                                }
                            }
                        };
                        ((DialogPresenter) overlayRendererCallback).attachDialog(overlayHandle);
                        return;
                    // Both types share one CoachmarkView, built with the first rect as target and
                    // the offset copy as anchor.
                    case "TOOLTIP":
                    case "SPOTLIGHT":
                        StepConfig stepConfig2 = this.step;
                        Activity activity2 = this.activity;
                        CoachmarkView.CoachmarkBuilder builder = new CoachmarkView.CoachmarkBuilder(activity2);
                        builder.stepConfig = stepConfig2;
                        builder.anchorRect = offsetBounds2;
                        builder.targetRect = offsetBounds;
                        builder.actionHandler = actionListener;
                        CoachmarkView build = builder.build();
                        ((DialogPresenter) overlayRendererCallback).attachDialog(build);
                        return;
                    // Unknown step types return without attaching anything.
                    default:
                        return;
                }
            }
            DialogManager.ResultListener stepCallback = this.callback;
            // An off-screen target ends the flow by clearing every queued step before attaching
            // null.
            if (stepCallback != null) {
                ((StepQueueOwner) stepCallback).flowManager.stepQueue.clear();
            }
            ((DialogPresenter) overlayRendererCallback).attachDialog(null);
            return;
        }
        ((DialogPresenter) overlayRendererCallback).attachDialog(null);
    }
}
