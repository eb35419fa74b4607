package app.flow;

import app.insights.DialogManager;
import app.log.Logger2;
import app.plotline.api.ApiEvents;

/**
 * Told when a flow step has been shown; holds the FlowManager whose step queue the step came from.
 */
public final class StepQueueOwner implements DialogManager.ResultListener {
    public final FlowManager flowManager;

    public StepQueueOwner(FlowManager flowManager) {
        this.flowManager = flowManager;
    }

    public final void onStep(String str) {
        Logger2.info("Shown Flow Step " + str);
        // The last-step flag uses the queue size at report time, not at dequeue time.
        ApiEvents.trackFlowAction(flowManager.screenName, str, "show", "", flowManager.stepQueue.size() == 0);
    }
}
