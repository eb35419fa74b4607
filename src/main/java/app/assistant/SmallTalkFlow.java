/*
 * Small-talk responses arrive through handleAppResponse, which checks that the session is open,
 * ends the session on a finished response and reports unsupported actions. Otherwise it resumes
 * the journey through RetailActionHandler when the assistant is disabled, or runs
 * processGreetingAction followed by processOpenEntities. It then broadcasts the resulting status
 * and, unless paused, calls onClose. The last supported response is kept in request, and a
 * "continue" ContinueResult sets pendingState and waiting, which onClose uses to start a new
 * session on the main thread. Every retail helper call here passes 7 as its first argument.
 */
package app.assistant;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.config.ActionRequest;
import app.config.EntityMapHolder;
import app.config.Entity;
import app.config.Modes;
import app.action.ActionOutcome;
import app.result.ContinueResult;
import app.result.FarewellResult;
import app.result.ResultBase;
import app.lorvonia.Assistant;
import app.lorvonia.AssistantSession;
import app.lorvonia.SessionAction;
import app.voice.SessionStatusQueue;

import java.util.ArrayList;

final public class SmallTalkFlow extends SessionAction {

    /**
     * waiting and pendingState are read by onClose's posted task; pendingState 0 means no restart,
     * and processGreetingAction sets it to 2 with waiting false.
     */
    public boolean waiting;
    public int pendingState;
    public SmallTalkType type;
    /**
     * Last response that was not unsupported; onClose reads its name and status code.
     */
    public ResultBase request;

    public SmallTalkFlow(AssistantSession session) {
        super("small_talk", session);
    }

    @Override
    public final void onClose() {
        // A restart needs a stored request, RetailUtils.isEnabled returning true for it, and a
        // non-zero pendingState; a null request skips the check entirely.
        boolean retailGreeting =
                this.request != null &&
                        RetailUtils.isEnabled(7, this.request.getName(),
                                this.request.getStatus().code);
        if (retailGreeting) {
            if (pendingState != 0) {
                // The posted task reads pendingState and waiting when it runs on the main looper,
                // not when it is posted, so any change made in between is what gets used.
                new Handler(Looper.getMainLooper()).post(() -> {
                    int state = pendingState;
                    boolean shouldWait = waiting;
                    // drop the active conversation when no runtime session is active
                    if (!EntityMapHolder.isSessionActive()) {
                        EntityMapHolder.getInstance().setActiveEntity(null);
                    }
                    AssistantSdk.startSession(state, shouldWait);
                });
            }
        }
    }

    public void handleAppResponse(ResultBase response)
            throws Assistant.SetupException, Assistant.InactiveSessionException, Assistant.ConfigException {
        // ensureOpen runs before anything else; its checked exceptions reach the caller, such as
        // CheckoutCompletionTask, which logs them.
        getSession().ensureOpen();
        // A finished response ends the session and returns at once, so no completion is broadcast
        // and onClose is not called.
        if (response.isFinished()) {
            finishSession();
            return;
        }

        ActionRequest listener =
                getSession().getConversation();
        Modes engine =
                getSession().getHost();
        // Stays FAILURE when the conversation or host is missing or the response is unsupported,
        // and that is the status notifyCompletion receives.
        ActionOutcome.ActionStatus status = ActionOutcome.ActionStatus.FAILURE;

        if (listener != null && engine != null) {
            if (!response.isUnsupported()) {
                this.request = response;
                if (AssistantSdk.instance2.isAssistantEnabled()) {
                    status = processGreetingAction(engine, response, listener);
                } else {
                    status =
                            RetailActionHandler.resumeJourney(
                                    7, response.getName(),
                                    response.getStatus().code);
                }
            } else {
                RetailActionHandler.reportUnsupportedAction(7,
                        listener);
            }
        }

        // broadcast completion
        notifyCompletion(status, false, false);
        if (!isPaused()) {
            onClose();
        }
    }

    private ActionOutcome.ActionStatus processGreetingAction(Modes engine, ResultBase response,
                                               ActionRequest listener) {

        String displayName = RetailUtils.getLabel(7,
                response.getName(),
                response.getStatus().code);

        ArrayList<String> openEntityKeys = new ArrayList<>();
        if (!response.isFinished()) {
            String outcome = response.getStatus().code;
            // Only "continue" and "complete" change anything; other codes fall through with no
            // hint, and a null code makes the string switch throw NullPointerException.
            switch (outcome) {
                case "continue":
                    // pendingState is set only when the response is a ContinueResult; other types
                    // with this code still get the hint and close the engine.
                    if (response instanceof ContinueResult) {
                        pendingState = 2;
                        waiting = false;
                    }

                    setPendingHint(displayName);
                    ((SessionStatusQueue) engine).isClosed = true;
                    break;
                case "complete":
                    setPendingHint(displayName);
                    ((SessionStatusQueue) engine).isClosed = true;
                    break;
            }
        }

        return processOpenEntities(engine, listener, response, displayName, openEntityKeys);
    }

    private ActionOutcome.ActionStatus processOpenEntities(Modes engine, ActionRequest listener,
                                                           ResultBase response, String displayName,
                                                           ArrayList<String> openEntityKeys) {

        ActionOutcome.ActionStatus status = ActionOutcome.ActionStatus.FAILURE;
        SessionStatusQueue session = (SessionStatusQueue) engine;
        Log.d("o", "handleAppResponse: Entities to resolve:"
                + openEntityKeys.toString()
                + ", session waiting:" + (session.isOpen()));
        // With an open session, the first open entity, if any, is kept as the target and every
        // other entity is resolved from context; with no open keys the target is null and all
        // entities are resolved.
        if (session.isOpen()) {
            Entity targetEntity = null;
            if (openEntityKeys.size() > 0) {
                targetEntity = listener.getEntity(openEntityKeys.get(0));
            }

            for (Entity entity : (ArrayList<Entity>) listener.getEntities()) {
                if (targetEntity == null || !entity.getName().equals(targetEntity.getName())) {
                    RetailActionHandler.resolveEntityFromContext(entity);
                }
            }

            // SUCCESS here does not depend on whether a target entity was found.
            status = ActionOutcome.ActionStatus.SUCCESS;

            // continue with next open entity
            if (targetEntity != null) {
                // store for next user prompt
                session.pendingTags = openEntityKeys;
                if (displayName != null) {
                    targetEntity.question.overrideQuestion(displayName);
                }

                AssistantSdk.loadGreetingPhrases(7,
                        response.getName(),
                        response.getStatus().code);
            }

        } else {
            // clear all entities
            for (Entity entity : (ArrayList<Entity>) listener.getEntities()) {
                RetailActionHandler.resolveEntityFromContext(entity);
            }

            // reset context
            Entity endGreetingEntity =
                    listener.getEntity("small_talk_greetings_end_resolution");
            String resolution;
            if (response instanceof FarewellResult) {
                resolution = "small_talk_farewell";
                endGreetingEntity =
                        listener.getEntity("small_talk_farewell_end_resolution");
            } else {
                resolution = "small_talk_greeting";
            }
            // An enabled retail check replaces either resolution with "retail_end_resolution", the
            // farewell one included.
            if (RetailUtils.isEnabled(7, response.getName(),
                    response.getStatus().code)) {
                resolution = "retail_end_resolution";
            }

            // Without an end entity the status stays FAILURE, and the display name becomes the
            // response prompt instead.
            if (endGreetingEntity != null) {
                endGreetingEntity.setResolution(resolution);
                status = ActionOutcome.ActionStatus.SUCCESS;
            } else {
                listener.getResponse().setPrompt(displayName);
            }

            if (openEntityKeys.size() > 0) {
                // The chained assignment also stores the entity, possibly null, in
                // RetailActionHandler's static pendingEntity, where it outlives this call.
                Entity pendingEntity = RetailActionHandler.pendingEntity =
                        listener.getEntity(openEntityKeys.get(0));
                // label for the next prompt, if any
                if (displayName != null && pendingEntity != null) {
                    pendingEntity.question.overrideQuestion(displayName);
                }

                AssistantSdk.loadGreetingPhrases(7,
                        response.getName(),
                        response.getStatus().code);
            }
        }
        return status;
    }


    public enum SmallTalkType {GREETING, FAREWELL}
}
