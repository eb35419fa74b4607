/*
 * Carries out a flow step's action once a dialog or tooltip showing that step reports an event.
 * dispatchAction acts only when the event name equals DialogManager's lastEvent. It then clears
 * SdkState's paused flag, cancels DialogManager's pending task, may dismiss the open handle, and
 * logs a click when an explicit effect is passed. The effect comes from the arguments or else from
 * the step layout's onAction. It either edits the step queue owned by the callback's FlowManager
 * or opens a link.
 */
package app.insights;

import app.plotline.api.ApiEvents;
import app.flow.FlowManager;
import app.flow.LayoutConfig;
import app.flow.StepConfig;
import app.flow.StepQueueOwner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

/**
 * Applies the chosen action for one flow step. The callback, when given, must be a
 * StepQueueOwner.
 */
public final class ActionHandler implements DialogManager.DialogHost {
    /**
     * Step whose stepId is logged and whose layout supplies the fallback action.
     */
    public final StepConfig step;
    /**
     * Cast to StepQueueOwner for END and SKIP; when null, those effects leave the queue alone.
     */
    public final DialogManager.ResultListener callback;
    /**
     * Activity used to start the VIEW intent for REDIRECT.
     */
    public final Activity activity;

    public ActionHandler(Activity activity, StepConfig stepConfig, DialogManager.ResultListener stepCallback) {
        this.step = stepConfig;
        this.callback = stepCallback;
        this.activity = activity;
    }

    /**
     * isTracking decides whether the open DialogManager handle is dismissed. useOverride allows
     * the layout's onAction to stand in when overrideEffect is null. Any event other than
     * DialogManager's lastEvent returns at once, before any state changes.
     */
    public final void dispatchAction(String eventName, String componentId, String overrideEffect, String overrideTarget, String overridePlatform, boolean isTracking, boolean useOverride) {
        if (!eventName.equals(DialogManager.getInstance().lastEvent)) {
            return;
        }
        // Unpauses the shared state even when no effect ends up applying.
        SdkState.getInstance().isPaused = Boolean.FALSE;
        if (DialogManager.getInstance().task != null) {
            DialogManager.getInstance().task.cancel(true);
        }
        // Tooltip dismiss callbacks pass false here, so only handle-driven events close the
        // handle.
        if (DialogManager.getInstance().handle != null && isTracking) {
            DialogManager.getInstance().handle.dismiss();
        }
        StepConfig stepConfig = this.step;
        DialogManager.ResultListener stepCallback = this.callback;
        // Only explicit effects are logged. The last argument is true only for END.
        if (overrideEffect != null) {
            ApiEvents.trackFlowAction(SdkState.getInstance().sessionInfo.screenName, stepConfig.stepId, "click", componentId, overrideEffect.equals("END"));
        }
        // Without an explicit effect, fall back to the action configured on the step's layout.
        if (overrideEffect == null && useOverride) {
            // The layout's effect, target and platform all replace the passed ones, so a caller's
            // target is dropped on fallback.
            LayoutConfig.LayoutAction layoutAction = stepConfig.layout.onAction;
            String str = layoutAction.action;
            String str2 = layoutAction.effect;
            String str3 = layoutAction.target;
            String str4 = layoutAction.platform;
            overrideEffect = str2;
            overrideTarget = str3;
            overridePlatform = str4;
        }
        if (overrideEffect == null) {
            return;
        }
        switch (overrideEffect) {
            // END empties every remaining queued step, not just the current one.
            case "END":
                if (stepCallback != null) {
                    String stepId = stepConfig.stepId;
                    ((StepQueueOwner) stepCallback).flowManager.stepQueue.clear();
                    return;
                }
                return;
            case "SKIP":
                // SKIP needs a non-empty target step id.
                if (overrideTarget == null || overrideTarget.equals("")) {
                    return;
                }
                if (stepCallback != null) {
                    String stepId = stepConfig.stepId;
                    StepQueueOwner owner = (StepQueueOwner) stepCallback;
                    // Drop queued steps until the target step is at the head.
                    while (true) {
                        FlowManager flowManager = owner.flowManager;
                        // Example: queue [B, C, D] with target C removes B and stops with C at the
                        // head. A target not in the queue empties it.
                        if (flowManager.stepQueue.peek() != null && !((StepConfig) flowManager.stepQueue.peek()).stepId.equals(overrideTarget)) {
                            flowManager.stepQueue.remove();
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
            case "REDIRECT":
                // REDIRECT opens the target as a URI with ACTION_VIEW; a failure to start is
                // printed and ignored.
                if (overrideTarget != null && overridePlatform.equals("ANDROID")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(overrideTarget));
                        this.activity.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case "CALLBACK":
                // CALLBACK requires the target to parse as JSON; a parse error is only printed.
                if (overrideTarget != null && overridePlatform.equals("ANDROID")) {
                    try {
                        new JSONObject(overrideTarget);
                        SdkState.getInstance().getClass();
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
            // Any other effect string does nothing.
            default:
        }
    }
}
