/*
 * Keeps the parsed flows, indexed by id and by trigger event, plus a queue of steps for the
 * current screen, and shows the head step when its trigger fires. loadFlows and loadSteps fill
 * this state. maybeShowStep looks only at the head of stepQueue and calls showNextStep, which
 * dequeues the step, sets the shared SdkState pause flag and schedules a RatingView after the
 * step's delay. While that flag is set, maybeShowStep shows nothing, so no further step starts
 * until the flag is cleared.
 */
package app.flow;

import app.common.RatingView;
import app.insights.CampaignHelper;
import app.insights.SdkState;
import app.inspect.ViewCallback;
import app.inspect.ViewInspector;
import app.insights2.DelayedTask;
import app.log.Logger2;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public final class FlowManager {
    /**
     * Maps each trigger event name to the set of flow ids it fires. Because the values are sets,
     * an id is kept once even if a flow lists the same event twice.
     */
    public HashMap flowIdsByEvent = new HashMap();
    public HashMap flowsById = new HashMap();
    public String screenName = "";
    public LinkedList stepQueue = new LinkedList();

    public final void loadFlows(JSONArray jSONArray) {
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                ClientFlow clientFlow = new ClientFlow(jSONArray.getJSONObject(i));
                String str = clientFlow.flowIdentifier;
                // Flows missing an id, triggers, filters, type or element id, or with an empty id,
                // are skipped. A repeated id replaces the earlier flow in flowsById.
                if (!(str == null || clientFlow.triggerEvents == null || clientFlow.userFilters == null || clientFlow.flowType == null || clientFlow.clientElementId == null || str.equals(""))) {
                    this.flowsById.put(clientFlow.flowIdentifier, clientFlow);
                    Iterator it = clientFlow.triggerEvents.iterator();
                    while (it.hasNext()) {
                        String str2 = (String) it.next();
                        if (!this.flowIdsByEvent.containsKey(str2)) {
                            this.flowIdsByEvent.put(str2, new HashSet());
                        }
                        ((Set) this.flowIdsByEvent.get(str2)).add(clientFlow.flowIdentifier);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Steps are reloaded only when the queue is empty or the screen changed, so a repeat call for
     * the same screen keeps the remaining steps and their order. Steps that fail to parse or are
     * not valid are dropped.
     */
    public final void loadSteps(String str, JSONArray jSONArray) {
        if (this.stepQueue.size() <= 0 || !this.screenName.equals(str)) {
            this.stepQueue.clear();
            this.screenName = str;
            for (int i = 0; i < jSONArray.length(); i++) {
                try {
                    StepConfig stepConfig = new StepConfig(jSONArray.getJSONObject(i));
                    if (stepConfig.valid.booleanValue()) {
                        this.stepQueue.add(stepConfig);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void maybeShowStep(Context context, Set<String> set) {
        Activity currentActivity = CampaignHelper.getCurrentActivity(context);
        if (currentActivity != null && !SdkState.getInstance().isPaused.booleanValue()) {
            StepConfig stepConfig = (StepConfig) this.stepQueue.peek();
            // Case 1: a head step with no triggers whose type is not in SUPPORTED_STEP_TYPES is
            // shown at once.
            if (stepConfig != null && stepConfig.triggerEvents.size() == 0 && !StepConfig.SUPPORTED_STEP_TYPES.contains(stepConfig.stepType)) {
                showNextStep(currentActivity);
            } else if (stepConfig != null && stepConfig.triggerEvents.size() != 0) {
                if (set == null) {
                    if (StepConfig.SUPPORTED_STEP_TYPES.contains(stepConfig.stepType) && stepConfig.triggerEvents.contains(SdkState.getInstance().overlayText)) {
                        // The view lookup is asynchronous. A null result means the view was not
                        // found, and the step stays queued.
                        ViewInspector.getInstance().viewFinder.findViewAsync(currentActivity, stepConfig.clientFragmentId, stepConfig.clientElementId, new ViewCallback() {
                            @Override
                            public final void onResult(TooltipBounds tooltipBounds) {
                                if (tooltipBounds != null) {
                                    FlowManager.this.showNextStep(currentActivity);
                                }
                            }
                        });
                    }
                } else if (!StepConfig.SUPPORTED_STEP_TYPES.contains(stepConfig.stepType)) {
                    // A copy is intersected so that the step's own trigger list is left unchanged.
                    HashSet hashSet = new HashSet(stepConfig.triggerEvents);
                    hashSet.retainAll(set);
                    if (!hashSet.isEmpty()) {
                        showNextStep(currentActivity);
                    }
                }
            }
        }
    }

    public final void showNextStep(Activity activity) {
        if (this.stepQueue.size() != 0) {
            StepConfig stepConfig = (StepConfig) this.stepQueue.remove();
            Logger2.info("Showing Flow Step " + stepConfig.stepId);
            StepQueueOwner listener = new StepQueueOwner(this);
            if (!SdkState.getInstance().isPaused.booleanValue()) {
                // The pause flag is set before scheduling, so maybeShowStep ignores further events
                // while this step waits out its delay and is shown.
                SdkState.getInstance().isPaused = Boolean.TRUE;
                // DelayedTask is given the step's delay and runs on AsyncTask's shared thread
                // pool.
                new DelayedTask(new RatingView(activity, stepConfig, listener, 2), stepConfig.delay).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        }
    }
}
