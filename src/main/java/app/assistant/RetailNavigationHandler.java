/*
 * Turns a navigation outcome into the next session step under action kind 4. handleResponse either
 * asks for a navigation target or sets the navigation end resolution. It then reports a status
 * and, unless paused, calls onResume. onResume posts a session start on the main thread from the
 * last recorded outcome and the code and flag stored by setPendingResult.
 */
package app.assistant;

import app.config.EntityMapHolder;
import app.config.Entity;
import app.config.ActionRequest;
import app.config.Modes;
import app.media.QuestionHolder;
import app.result.NavigationResult;
import app.action.ActionOutcome;
import app.lorvonia.Assistant;
import app.lorvonia.AssistantSession;
import app.lorvonia.SessionAction;
import app.voice.OnboardingController;
import app.voice.SessionStatusQueue;
import app.voice.UiConfig;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class RetailNavigationHandler extends SessionAction {

    /**
     * Static switch, true from class load until disable is called.
     */
    public static boolean enabled;
    public static NavigationHolder holder;
    /**
     * Last outcome that passed the unsupported check. onResume does nothing while it is null.
     */
    public NavigationResult lastResolution;
    public int pendingCode;
    public boolean pendingFlag;
    public QuestionHolder session2;

    static {
        if (NavigationHolder.instance == null) {
            NavigationHolder.instance = new NavigationHolder();
        }
        holder = NavigationHolder.instance;
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    /**
     * Shared holder created or reused in the static block; it carries no state of its own.
     */
    public static final class NavigationHolder {
        public static NavigationHolder instance;
    }

    public RetailNavigationHandler(AssistantSession session) {
        super("retail_navigation", session);
    }

    @Override
    public void onResume() {
        // Posting happens only when RetailUtils.isEnabled accepts the recorded outcome for kind 4
        // and a nonzero code is pending.
        if (lastResolution != null &&
                RetailUtils.isEnabled(
                        4,
                        lastResolution.getName(),
                        lastResolution.getPreferences().actionType)) {
            if (pendingCode != 0) {
                // The fields are read when the task is posted, so a later reset or
                // setPendingResult does not change what starts.
                int code = pendingCode;
                boolean flag = pendingFlag;
                // On the main looper, the active entity is cleared only while onboarding is
                // hidden; then the session starts with the captured pair.
                new Handler(Looper.getMainLooper()).post(
                        () -> {
                            if (!((OnboardingController) UiConfig.getProvider()).isVisible()) {
                                EntityMapHolder.getInstance().setActiveEntity(null);
                            }
                            AssistantSdk.startSession(code, flag);
                        });
            }
        }
    };

    public void reset() {
        pendingCode = 0;
        pendingFlag = false;
    }

    /**
     * Status starts as FAILURE and is always reported through completeAction, except when an
     * available outcome finishes the session early.
     */
    public void handleResponse(NavigationResult response) throws Assistant.SetupException, Assistant.InactiveSessionException, Assistant.ConfigException {
        getSession().ensureOpen();

        if (response.isAvailable()) {
            finishSession();
            return;
        }

        ActionRequest request = getSession().open();
        Modes modes = getSession().getHost();
        ActionOutcome.ActionStatus status = ActionOutcome.ActionStatus.FAILURE;

        // Without both an open request and a host, FAILURE is reported and nothing else changes.
        if (modes != null && request != null) {
            // Unsupported outcomes are reported under kind 4 and are not stored in lastResolution.
            if (response.isEnabled()) {
                RetailActionHandler.reportUnsupportedAction(4, request);
            } else {
                lastResolution = response;
                // With the assistant disabled, resumeJourney alone decides the status.
                if (!AssistantSdk.instance2.isAssistantEnabled()) {
                    status = RetailActionHandler.resumeJourney(
                            4,
                            response.getName(),
                            response.getPreferences().actionType);
                } else {
                    String message = RetailUtils.getLabel(
                            4,
                            response.getName(),
                            response.getPreferences().actionType);

                    ArrayList<String> entitiesToResolve = new ArrayList<>();
                    ActionOutcome.ActionStatus actionStatus = ActionOutcome.ActionStatus.SUCCESS;
                    if (!response.isAvailable()) {
                        // success and failure_generic queue the label as a hint and close the
                        // host. target_not_specified asks for retail_navigation_target. Other
                        // types add nothing.
                        switch (response.getPreferences().actionType) {
                            case "success":
                            case "failure_generic":
                                setPendingHint(message);
                                ((SessionStatusQueue) modes).isClosed = true;
                                break;
                            case "target_not_specified":
                                entitiesToResolve.add("retail_navigation_target");
                                break;
                            default:
                                break;
                        }
                    }

                    SessionStatusQueue queue = (SessionStatusQueue) modes;
                    // With the queue open, no entities are synced. If there is nothing to ask for,
                    // or the request lacks the named entity, only SUCCESS is set. Otherwise the
                    // tags go to the queue and the label replaces the entity's question.
                    if (queue.isOpen()) {
                        Entity tagEntity = entitiesToResolve.size() > 0 ? request.getEntity(entitiesToResolve.get(0)) : null;
                        if (tagEntity == null) {
                            status = actionStatus;
                        } else {
                            queue.pendingTags = entitiesToResolve;
                            if (message != null) {
                                tagEntity.question.overrideQuestion(message);
                            }
                            status = actionStatus;
                            AssistantSdk.loadGreetingPhrases(
                                    4,
                                    response.getName(),
                                    response.getPreferences().actionType);
                        }
                    } else {
                        // The value is retail_end_resolution when RetailUtils.isEnabled accepts
                        // the outcome for kind 4, otherwise retail_navigation. For example,
                        // target_not_specified rejected by that check gives retail_navigation.
                        Entity endEntity = request.getEntity("navigation_end_resolution");
                        String resolutionValue = RetailUtils.isEnabled(
                                4,
                                response.getName(),
                                response.getPreferences().actionType
                        ) ? "retail_end_resolution" : "retail_navigation";
                        // Without navigation_end_resolution in the request, the label becomes the
                        // prompt and status stays FAILURE.
                        if (endEntity != null) {
                            endEntity.setResolution(resolutionValue);
                            status = actionStatus;
                        } else {
                            request.getResponse().setPrompt(message);
                        }

                        // The target entity is shared through RetailActionHandler.pendingEntity
                        // even when it is null, and its question text is replaced only if it
                        // exists.
                        if (entitiesToResolve.size() > 0) {
                            Entity tagEntity = request.getEntity(entitiesToResolve.get(0));
                            RetailActionHandler.pendingEntity = tagEntity;
                            if (message != null && tagEntity != null) {
                                tagEntity.question.overrideQuestion(message);
                            }
                            AssistantSdk.loadGreetingPhrases(
                                    4,
                                    response.getName(),
                                    response.getPreferences().actionType);
                        }
                    }
                }
            }
        }

        completeAction(status, Boolean.FALSE, Boolean.FALSE);

        // When not paused, onResume runs right away and may post the pending session start.
        if (!isPaused()) {
            onResume();
        }
    }

    public void setPendingResult(int code, boolean flag) {
        pendingCode = code;
        pendingFlag = flag;
    }
};
