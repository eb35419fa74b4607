/*
 * Turns an order view or cancel outcome into the next step of an assistant session under action
 * kind 3. handleResponse reads the outcome, stores any order index in the shared holder, then
 * picks either the entity the user must still supply or the end resolution. It reports a status
 * through completeAction and, unless paused, calls onResume. onResume uses the last recorded
 * outcome together with the code and flag from setPendingResult to post a session start on the
 * main thread. reset clears that pending pair.
 */
package app.assistant;

import app.config.EntityMapHolder;
import app.config.Entity;
import app.config.ActionRequest;
import app.config.Modes;
import app.result.OrderOutcome;
import app.result.OrderResult;
import app.result.OrderStatus;
import app.action.ActionOutcome;
import app.lorvonia.Assistant;
import app.lorvonia.AssistantSession;
import app.lorvonia.SessionAction;
import app.voice.DialogStateTracker;
import app.voice.OnboardingController;
import app.voice.SessionStatusQueue;
import app.voice.UiConfig;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

public final class OrderManagementHandler extends SessionAction {

    /**
     * Static switch, true from class load until disable is called.
     */
    public static boolean enabled;
    /**
     * Points to the one OrderHolder that the static block creates or reuses, so the order index is
     * shared across all instances.
     */
    public static OrderHolder holder;
    /**
     * Last outcome that passed the unsupported check in handleResponse. onResume does nothing
     * while it is null.
     */
    public OrderOutcome lastResolution;
    /**
     * Code for the next session start. 0 means nothing is pending, and onResume posts nothing
     * then.
     */
    public int pendingCode;
    public boolean pendingFlag;
    public Actionable session3;

    static {
        if (OrderHolder.instance == null) {
            OrderHolder.instance = new OrderHolder();
        }
        holder = OrderHolder.instance;
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    public OrderManagementHandler(AssistantSession session) {
        super("retail_order_management", session);
    }

    @Override
    public void onResume() {
        // The start is posted only when an outcome was recorded and RetailUtils.isEnabled accepts
        // it for kind 3, with its name and action type.
        if (lastResolution != null &&
                RetailUtils.isEnabled(
                        3,
                        lastResolution.getName(),
                        lastResolution.getPreferences().actionType)) {
            if (pendingCode != 0) {
                // The fields are read when the task is posted, so a later reset does not change
                // what starts.
                int code = pendingCode;
                boolean flag = pendingFlag;
                // The task runs later on the main looper. It clears the active entity only while
                // the onboarding UI is hidden, then starts the session with the captured code and
                // flag.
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
     * Process-wide holder of the chosen order index; 0 stands for none chosen.
     */
    public static final class OrderHolder {
        public static OrderHolder instance;
        public int index = 0;

        public final void reset() {
            this.index = 0;
        }
    }

    /**
     * Status starts as FAILURE and changes only in the branches below that set it. It is reported
     * through completeAction before onResume may run.
     */
    public void handleResponse(OrderOutcome resolution) throws Assistant.SetupException, Assistant.InactiveSessionException, Assistant.ConfigException {
        getSession().ensureOpen();

        // An available outcome ends the session at once, with no status reported and no onResume
        // call.
        if (resolution.isAvailable()) {
            finishSession();
            return;
        }

        boolean isStatus = resolution instanceof OrderStatus;
        if (isStatus) {
            int index = ((OrderStatus) resolution).index;
            // A zero index keeps the stored one. For example, index 2 followed by index 0 leaves
            // holder.index at 2.
            if (index != 0) {
                holder.index = index;
            }
        } else if (resolution instanceof OrderResult) {
            OrderResult result = (OrderResult) resolution;
        }

        ActionRequest request = getSession().open();
        Modes modes = getSession().getHost();
        ActionOutcome.ActionStatus status = ActionOutcome.ActionStatus.FAILURE;

        // Without both an open request and a host, nothing is resolved and FAILURE is reported.
        if (modes != null && request != null) {
            // Unsupported outcomes are reported under kind 3 and leave status at FAILURE.
            // lastResolution is not updated in that case.
            if (resolution.isEnabled()) {
                RetailActionHandler.reportUnsupportedAction(3, request);
            } else {
                lastResolution = resolution;
                // With the assistant disabled, the journey resume decides the status and no
                // entities are touched.
                if (!AssistantSdk.instance2.isAssistantEnabled()) {
                    status = RetailActionHandler.resumeJourney(
                            3,
                            resolution.getName(),
                            resolution.getPreferences().actionType);
                } else {
                    String message = RetailUtils.getLabel(
                            3,
                            resolution.getName(),
                            resolution.getPreferences().actionType);

                    ArrayList<String> entitiesToResolve = new ArrayList<>();
                    ActionOutcome.ActionStatus actionStatus = ActionOutcome.ActionStatus.SUCCESS;
                    if (!resolution.isAvailable()) {
                        String actionType = resolution.getPreferences().actionType;
                        // Terminal outcomes queue the label as a hint and mark the host closed.
                        // confirmation_required and index_required instead ask for one more
                        // entity. Any other type adds nothing.
                        switch (actionType) {
                            case "select_order":
                            case "success":
                            case "user_denied":
                            case "order_does_not_exist":
                            case "no_orders":
                            case "user_confirmed":
                            case "failure_generic":
                                setPendingHint(message);
                                ((SessionStatusQueue) modes).isClosed = true;
                                break;
                            case "confirmation_required":
                                entitiesToResolve.add("retail_cancel_order_confirmation");
                                break;
                            case "index_required": {
                                // The index is reset to 0 and the earlier answer is dropped from
                                // the current dialog frame, so the user is asked for the index
                                // again.
                                holder.index = 0;
                                entitiesToResolve.add("retail_order_index");
                                Entity indexEntity = request.getEntity("retail_order_index");
                                DialogStateTracker tracker = DialogStateTracker.getInstance();
                                // indexEntity is used without a null check, so the request must
                                // contain retail_order_index for this case.
                                String entityId = indexEntity.getName();
                                // Forget any state kept for the order index entity
                                DialogStateTracker.DialogFrame entityState = tracker.current;
                                if (entityState != null) {
                                    entityState.entities.remove(entityId);
                                    entityState.params.remove(entityId);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }

                    Entity pendingEntity = RetailActionHandler.pendingEntity;
                    String tags = String.valueOf(entitiesToResolve);
                    SessionStatusQueue queue = (SessionStatusQueue) modes;
                    String logMessage = "handleAppResponse: Entities to resolve:" + tags + ", session waiting:" + queue.isOpen();
                    Log.d("o", logMessage);
                    // With the queue open, the first listed entity is the one to ask for and every
                    // other entity is synced. If the request has no entity by that name, the
                    // method acts as if nothing were pending and only sets SUCCESS.
                    if (queue.isOpen()) {
                        Entity resolveEntity = entitiesToResolve.size() > 0 ? request.getEntity(entitiesToResolve.get(0)) : null;
                        for (Entity entity : request.getEntities()) {
                            if (resolveEntity == null || !entity.getName().equals(resolveEntity.getName())) {
                                RetailActionHandler.syncOrderEntities(entity);
                            }
                        }
                        if (resolveEntity == null) {
                            status = actionStatus;
                        } else {
                            // The list goes to queue.pendingTags, and the label, when present,
                            // replaces the entity's question text.
                            queue.pendingTags = entitiesToResolve;
                            if (message != null) {
                                resolveEntity.question.overrideQuestion(message);
                            }
                            status = actionStatus;
                            AssistantSdk.loadGreetingPhrases(
                                    3,
                                    resolution.getName(),
                                    resolution.getPreferences().actionType);
                        }
                    } else {
                        // With the queue closed, every entity is synced and the end resolution is
                        // chosen. An OrderResult uses the cancel entity with retail_view_cart, any
                        // other outcome uses the view entity with retail_view_order, and an
                        // enabled outcome switches the value to retail_end_resolution.
                        for (Entity entity : request.getEntities()) {
                            RetailActionHandler.syncOrderEntities(entity);
                        }
                        Entity endEntity = request.getEntity("retail_view_order_end_resolution");
                        String resolutionValue;
                        if (resolution instanceof OrderResult) {
                            endEntity = request.getEntity("retail_cancel_order_end_resolution");
                            resolutionValue = "retail_view_cart";
                        } else {
                            resolutionValue = "retail_view_order";
                        }
                        boolean isEnabled = RetailUtils.isEnabled(
                                3,
                                resolution.getName(),
                                resolution.getPreferences().actionType
                        );
                        if (isEnabled) {
                            resolutionValue = "retail_end_resolution";
                        }
                        // Without the end entity, the label becomes the response prompt and status
                        // stays FAILURE.
                        if (endEntity != null) {
                            endEntity.setResolution(resolutionValue);
                            status = actionStatus;
                        } else {
                            request.getResponse().setPrompt(message);
                        }

                        if (entitiesToResolve.size() > 0) {
                            // The entity to ask for is also kept in the static
                            // RetailActionHandler.pendingEntity, which the other retail handlers
                            // here assign as well.
                            Entity tagEntity = RetailActionHandler.pendingEntity = request.getEntity(entitiesToResolve.get(0));
                            if (message != null && tagEntity != null) {
                                tagEntity.question.overrideQuestion(message);
                            }
                            AssistantSdk.loadGreetingPhrases(
                                    3,
                                    resolution.getName(),
                                    resolution.getPreferences().actionType);
                        }
                    }
                }
            }
        }

        completeAction(status, Boolean.FALSE, Boolean.FALSE);

        // When the session is not paused, onResume runs at once and may post the pending session
        // start.
        if (!isPaused()) {
            onResume();
        }
    }

    /**
     * The pair is consumed only by onResume; reset sets it back to 0 and false.
     */
    public void setPendingResult(int code, boolean flag) {
        pendingCode = code;
        pendingFlag = flag;
    }
};
