/*
 * Voice checkout responses follow the same path as in SmallTalkFlow but pass 6 to the retail
 * helpers. handleCheckoutResponse checks the session, ends it on a finished response, reports
 * unsupported actions and resumes the journey when the assistant is disabled; otherwise it runs
 * processCheckoutAction. It then broadcasts the status and calls onClose unless paused.
 * processCheckoutAction turns a missing-detail status code into the key of the checkout entity to
 * ask for next, or sets a pending hint and closes the engine on success or generic failure.
 */
package app.assistant;

import android.util.Log;

import app.config.ActionRequest;
import app.config.Entity;
import app.config.Modes;
import app.action.ActionOutcome;
import app.result.ActionResult;
import app.lorvonia.Assistant;
import app.lorvonia.AssistantSession;
import app.lorvonia.SessionAction;
import app.voice.SessionStatusQueue;

import java.util.ArrayList;

public final class VoiceCheckoutFlow extends SessionAction {

    public static final class InstanceHolder {
        public static InstanceHolder instance;
    }
    /**
     * Last response that was not unsupported, set before processing; onClose reads it.
     */
    public ActionResult checkoutRequest;
    static {
        if (InstanceHolder.instance == null)
            InstanceHolder.instance = new InstanceHolder();
    }

    public static InstanceHolder holder = InstanceHolder.instance;

    public VoiceCheckoutFlow(AssistantSession session) {
        super("voice_checkout", session);
    }

    @Override
    public final void onClose() {
        if (checkoutRequest != null) {
            RetailUtils.isEnabled(6, checkoutRequest.getName(),
                    checkoutRequest.getStatus().code);
        }
    }

    public void handleCheckoutResponse(ActionResult response)
            throws Assistant.SetupException, Assistant.InactiveSessionException, Assistant.ConfigException {
        // ensureOpen comes first, and its checked exceptions go to the caller; CheckoutTask
        // catches and logs them.
        getSession().ensureOpen();

        // A finished response ends the session and returns before notifyCompletion and onClose.
        if (response.isFinished()) {
            finishSession();
            return;
        }

        ActionRequest listener =
                getSession().getConversation();
        Modes engine =
                getSession().getHost();

        // FAILURE is broadcast when the conversation or host is missing or the action is
        // unsupported.
        ActionOutcome.ActionStatus status = ActionOutcome.ActionStatus.FAILURE;
        if (listener != null && engine != null) {
            if (!response.isUnsupported()) {
                checkoutRequest = response;
                if (AssistantSdk.instance2.isAssistantEnabled()) {
                    status = processCheckoutAction(engine, response, listener);
                } else {
                    status =
                            RetailActionHandler.resumeJourney(
                                    6,
                                    response.getName(),
                                    response.getStatus().code);
                }
            } else {
                RetailActionHandler.reportUnsupportedAction(6, listener);
            }
        }

        // broadcast completion
        notifyCompletion(status, false, false);
        if (!isPaused()) {
            onClose();
        }
    }

    private ActionOutcome.ActionStatus processCheckoutAction(Modes engine, ActionResult checkoutResult,
                                                      ActionRequest listener) {
        ActionOutcome.ActionStatus status = ActionOutcome.ActionStatus.FAILURE;
        String label = RetailUtils.getLabel(6,
                checkoutResult.getName(),
                checkoutResult.getStatus().code);

        // Holds at most one key, since each matching case adds one key and then breaks.
        ArrayList<String> openEntityKeys = new ArrayList<>();
        if (!checkoutResult.isFinished()) {
            // Example: "name_not_specified" adds retail_checkout_name, which becomes the entity
            // asked about next, with the label as its question. Unlisted codes add nothing and set
            // no hint; a null code throws NullPointerException from the switch.
            switch (checkoutResult.getStatus().code) {
                case "success":
                case "failure_generic":
                    setPendingHint(label);
                    ((SessionStatusQueue) engine).isClosed = true;
                    break;
                case "name_not_specified":
                    openEntityKeys.add("retail_checkout_name");
                    break;
                case "phone_number_not_specfied":
                    openEntityKeys.add("retail_checkout_phone_number");
                    break;
                case "date_not_specified":
                    openEntityKeys.add("retail_checkout_delivery_date");
                    break;
            }
        }

        SessionStatusQueue session = (SessionStatusQueue) engine;
        Log.d("o", "handleAppResponse: Entities to resolve:"
                + openEntityKeys.toString()
                + ", session waiting:" + (session.isOpen()));
        // An open session reports SUCCESS and, when a key was added and its entity exists, stores
        // the keys as pendingTags and overrides that entity's question with the label.
        if (session.isOpen()) {
            Entity targetEntity = null;
            if (openEntityKeys.size() > 0) {
                targetEntity = listener.getEntity(openEntityKeys.get(0));
            }

            for (Entity entity : (ArrayList<Entity>) listener.getEntities()) {
                if (targetEntity != null) {
                    entity.getName().equals(targetEntity.getName());
                }
            }

            status = ActionOutcome.ActionStatus.SUCCESS;

            // continue with next open entity
            if (targetEntity != null) {
                // store for next user prompt
                session.pendingTags = openEntityKeys;
                if (label != null) {
                    targetEntity.question.overrideQuestion(label);
                }
                AssistantSdk.loadGreetingPhrases(6,
                        checkoutResult.getName(),
                        checkoutResult.getStatus().code);
            }

        } else {
            for (Entity entity : (ArrayList<Entity>) listener.getEntities()) {
            }

            // reset context
            Entity endCheckoutEntity =
                    listener.getEntity("retail_checkout_end_resolution");
            // The resolution defaults to "retail_checkout" and becomes "retail_end_resolution"
            // when the retail check for this response is enabled.
            String checkoutResolution = "retail_checkout";
            if (RetailUtils.isEnabled(6,
                    checkoutResult.getName(),
                    checkoutResult.getStatus().code)) {
                checkoutResolution = "retail_end_resolution";
            }

            // Only an existing end entity makes this branch SUCCESS; otherwise the label becomes
            // the response prompt and FAILURE stands.
            if (endCheckoutEntity != null) {
                endCheckoutEntity.setResolution(checkoutResolution);
                status = ActionOutcome.ActionStatus.SUCCESS;
            } else {
                listener.getResponse().setPrompt(label);
            }

            if (openEntityKeys.size() > 0) {
                // Also stored in RetailActionHandler's static pendingEntity, which ends up null if
                // the conversation lacks that entity.
                Entity pendingEntity = RetailActionHandler.pendingEntity =
                        listener.getEntity(openEntityKeys.get(0));
                // label for the next prompt, if any
                if (label != null && pendingEntity != null) {
                    pendingEntity.question.overrideQuestion(label);
                }

                AssistantSdk.loadGreetingPhrases(6,
                        checkoutResult.getName(),
                        checkoutResult.getStatus().code);
            }
        }

        return status;
    }

}
