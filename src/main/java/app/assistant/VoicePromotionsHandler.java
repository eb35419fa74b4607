/*
 * Turns a promotions outcome into the next session step under action kind 5. handleResponse
 * records the outcome, handles terminal types, and then either accepts an active offers view
 * directly or sets the offers end resolution. It reports a status through completeAction and calls
 * onResume unless the session is paused. The static block sets up one shared VoiceHolder.
 */
package app.assistant;

import app.config.Entity;
import app.config.ActionRequest;
import app.config.Modes;
import app.result.PromotionsResult;
import app.action.ActionOutcome;
import app.lorvonia.Assistant;
import app.lorvonia.AssistantSession;
import app.lorvonia.SessionAction;
import app.voice.SessionStatusQueue;

import android.util.Log;

import java.util.ArrayList;

public final class VoicePromotionsHandler extends SessionAction {

    public static VoiceHolder holder;
    public ActionInfo action;
    /**
     * Last outcome that passed the unsupported check, read by onResume.
     */
    public PromotionsResult lastRequest;

    static {
        // Reuses an existing VoiceHolder.instance, so every handler shares one holder.
        if (VoiceHolder.instance == null) {
            VoiceHolder.instance = new VoiceHolder();
        }
        holder = VoiceHolder.instance;
    }

    public static final class VoiceHolder {
        public static VoiceHolder instance;
    }

    public VoicePromotionsHandler(AssistantSession session) {
        super("voice_promotions_management", session);
    }

    @Override
    public void onResume() {
        // Evaluates RetailUtils.isEnabled for kind 5 against the last recorded response; this
        // handler posts no session start.
        if (lastRequest != null) {
            RetailUtils.isEnabled(
                    5,
                    lastRequest.getName(),
                    lastRequest.getPreferences().actionType
            );
        }
    }

    /**
     * Status starts as FAILURE; an available outcome finishes the session before any status is
     * reported.
     */
    public void handleResponse(PromotionsResult response) throws Assistant.SetupException, Assistant.InactiveSessionException, Assistant.ConfigException {
        getSession().ensureOpen();

        if (response.isAvailable()) {
            finishSession();
            return;
        }

        ActionRequest request = getSession().open();

        Modes modes = getSession().getHost();
        ActionOutcome.ActionStatus status = ActionOutcome.ActionStatus.FAILURE;

        // Without both an open request and a host, FAILURE is reported unchanged.
        if (request != null && modes != null) {
            // Unsupported outcomes are reported under kind 5 and leave lastRequest as it was.
            if (response.isEnabled()) {
                RetailActionHandler.reportUnsupportedAction(5, request);
            } else {
                lastRequest = response;
                // With the assistant disabled, resumeJourney alone decides the status.
                if (!AssistantSdk.instance2.isAssistantEnabled()) {
                    status = RetailActionHandler.resumeJourney(
                            5,
                            response.getName(),
                            response.getPreferences().actionType);
                } else {
                    String message = RetailUtils.getLabel(
                            5,
                            response.getName(),
                            response.getPreferences().actionType);

                    ArrayList<String> entitiesToResolve = new ArrayList<>();
                    ActionOutcome.ActionStatus actionStatus = ActionOutcome.ActionStatus.SUCCESS;
                    if (!response.isAvailable()) {
                        String actionType = response.getPreferences().actionType;
                        // Only these two types queue the label as a hint and close the host. Every
                        // other type leaves the host as it is.
                        if (actionType.equals("failure_generic") || actionType.equals("success")) {
                            setPendingHint(message);
                            ((SessionStatusQueue) modes).isClosed = true;
                        }
                    }

                    String viewOffersUri = request.getDisplayName();
                    String RETAIL_VIEW_OFFERS = "retail_view_offers";
                    // The route applies only to requests named retail_view_offers whose offers
                    // view check passes. It sets SUCCESS at once and skips entity resolution and
                    // the end resolution.
                    boolean route = viewOffersUri != null
                            && request.getDisplayName().equals(RETAIL_VIEW_OFFERS)
                            && isOffersViewActive(request);

                    String RETAIL_END_RESOLUTION = "retail_end_resolution";
                    String RETAIL_VOICE_PROMOTIONS = "retail_view_offers_end_resolution";
                    if (route) status = actionStatus;
                    else {

                        Entity pendingEntity = RetailActionHandler.pendingEntity;
                        String tags = String.valueOf(entitiesToResolve);
                        SessionStatusQueue queue = (SessionStatusQueue) modes;
                        String logMessage = "handleAppResponse: Entities to resolve:" + tags + ", session waiting:" + queue.isOpen();
                        Log.d("o", logMessage);
                        // No branch in this method adds to entitiesToResolve. With the list empty,
                        // resolveEntity is null here, and an open queue ends with SUCCESS.
                        if (queue.isOpen()) {
                            Entity resolveEntity = entitiesToResolve.size() > 0 ? request.getEntity(entitiesToResolve.get(0)) : null;
                            for (Entity entity : request.getEntities()) {
                                if (resolveEntity != null) {
                                    entity.getName().equals(resolveEntity.getName());
                                }
                            }
                            if (resolveEntity == null) {
                                status = actionStatus;
                            } else {
                                queue.pendingTags = entitiesToResolve;
                                if (message != null) {
                                    resolveEntity.question.overrideQuestion(message);
                                }
                                status = actionStatus;
                                AssistantSdk.loadGreetingPhrases(
                                        5,
                                        response.getName(),
                                        response.getPreferences().actionType
                                );
                            }
                        } else {
                            for (Entity entity : request.getEntities()) {
                            }
                            // With the queue closed, the end entity gets retail_end_resolution
                            // when RetailUtils.isEnabled accepts the outcome, otherwise
                            // retail_view_offers.
                            Entity endEntity = request.getEntity(RETAIL_VOICE_PROMOTIONS);
                            String resolutionValue = RetailUtils.isEnabled(
                                            5,
                                            response.getName(),
                                            response.getPreferences().actionType)
                                    ? RETAIL_END_RESOLUTION
                                    : RETAIL_VIEW_OFFERS;
                            // Without retail_view_offers_end_resolution in the request, the label
                            // becomes the prompt and status stays FAILURE.
                            if (endEntity != null) {
                                endEntity.setResolution(resolutionValue);
                                status = actionStatus;
                            } else {
                                request.getResponse().setPrompt(message);
                            }

                            // This block runs only when the list has an entry, and the list is
                            // empty in the code above.
                            if (entitiesToResolve.size() > 0) {
                                Entity tagEntity = RetailActionHandler.pendingEntity = request.getEntity(entitiesToResolve.get(0));
                                if (message != null && tagEntity != null) {
                                    tagEntity.question.overrideQuestion(message);
                                }
                                AssistantSdk.loadGreetingPhrases(
                                        5,
                                        response.getName(),
                                        response.getPreferences().actionType
                                );
                            }
                        }
                    }
                }
            }
        }

        completeAction(status, Boolean.FALSE, Boolean.FALSE);

        // When not paused, onResume runs at once and repeats the kind 5 check.
        if (!isPaused()) {
            onResume();
        }
    }
};
