/*
 * Keeps one shared tracker that holds a stack of dialog frames, one frame per action name, as
 * intent events arrive. A completed or partial intent either adds to the current frame when its
 * action name matches, or pushes a new frame. Display names, short names, resolved parameter
 * values and entities are recorded into the current frame, and then a ContextUpdatedEvent carrying
 * the intent is posted to the state machine. Action completion, user cancellation and destroy all
 * empty the stack. Entity prompts copy their candidate items into the current frame, and
 * unrecognized intents add names only when the multistep tracking criteria is "all".
 */
package app.voice;

import app.config.ActionRequest;
import app.config.Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;
import java.util.UUID;

/**
 * Listens to various Intent completion events and maintains the current per-utterance
 * state of the dialog session.
 */
public final class DialogStateTracker extends HashCombiner implements IntentCompleteEvent.IntentCompleteListener, ListeningState.ListeningStateListener, ActionCompletedEvent.ActionCompletedVisitor, UserCanceledEvent.UserCanceledVisitor, IntentUnrecognizedEvent2.IntentUnrecognizedListener, EntityPromptEvent.EntityPromptVisitor {

    /**
     * Created lazily by getInstance and reset by onDestroy, so the next getInstance builds a fresh
     * tracker with a new random session id.
     */
    public static DialogStateTracker instance;

    public String sessionId = UUID.randomUUID().toString();

    /**
     * Top of frames, or null after a clear; pushFrame is the only place here that sets it to a
     * frame.
     */
    public DialogFrame current;

    public Stack<DialogFrame> frames = new Stack<>();

    public static DialogStateTracker getInstance() {
        if (instance == null) {
            instance = new DialogStateTracker();
        }
        return instance;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {

        // Clearing the stack and the static instance together means a later getInstance starts
        // with no frames.
        frames.clear();
        current = null;
        instance = null;
    }

    @Override
    public final void onUserCanceled(UserCanceledEvent baseEvent) {

        SlangLogger.logDebug(DialogStateTracker.class.getSimpleName(),
                SlangLogger.describeEvent(baseEvent));

        frames.clear();
        current = null;
    }

    @Override
    public final void onExit(ListeningState transitionEvent,
                                        EventHandler2 fromState,
                                        BaseEvent baseEvent) {

    }

    @Override
    public final void onActionCompleted(ActionCompletedEvent actionCompletedEvent) {

        SlangLogger.logDebug(DialogStateTracker.class.getSimpleName(),
                SlangLogger.describeEvent(actionCompletedEvent));

        frames.clear();
        current = null;
    }

    @Override
    public final void visitEntityPrompt(EntityPromptEvent bEvent) {

        SlangLogger.logDebug(DialogStateTracker.class.getSimpleName(),
                SlangLogger.describeEvent(bEvent));

        ArrayList candidates = bEvent.entity.collectItems();

        // Prompts with no candidate items, or that arrive before any frame exists, leave the frame
        // unchanged.
        if (current != null && candidates.size() > 0) {

            DialogFrame frame = current;
            frame.getClass();
            // A new list is built, so later changes to the list returned by collectItems do not
            // alter the frame's candidates.
            frame.candidates = new ArrayList(candidates);
        }
    }

    @Override
    public final void onIntentComplete(IntentCompleteEvent intentCompleteEvent) {

        SlangLogger.logDebug(DialogStateTracker.class.getSimpleName(),
                SlangLogger.describeEvent(intentCompleteEvent));

        ActionRequest action = intentCompleteEvent.intent.primaryItem;
        // Both branches end with names and params recorded into the current frame; pushFrame
        // already records params, so only names are added after it.
        final boolean frameEmpty = this.frames.size() == 0;

        if (!frameEmpty) {

            String actionName = action.getName();
            DialogFrame frame = this.current;
            // String.equals(null) is false, so a null current frame always leads to a push. For
            // example, with "order::cart" on top, another "order::cart" adds to that frame, while
            // "order::pay" pushes a new one.
            boolean frameEqualsAction = actionName.equals(frame == null ? null : frame.name);

            if (frameEqualsAction) {
                recordNames(action);
                recordParams(action);
            } else {
                pushFrame(action);
                recordNames(action);
            }
        } else {
            pushFrame(action);
            recordNames(action);
        }

        StateMachine.getInstance()
                .postEvent(new ContextUpdatedEvent(intentCompleteEvent.intent));
    }

    @Override
    public final void onIntentUnrecognized(IntentUnrecognizedEvent2 baseEvent) {

        SlangLogger.logDebug(DialogStateTracker.class.getSimpleName(),
                SlangLogger.describeEvent(baseEvent));

        boolean frameEmpty = this.frames.size() == 0;
        // With no frames there is nothing to extend, so unrecognized utterances are ignored.
        if (!frameEmpty) {

            SupportConfig.getInstance().getClass();
            String criteria = (String) SupportConfig.multistepTrackingCriteria.value;
            // Any value other than "all", compared case-insensitively, also leaves the frames
            // untouched.
            boolean validCriteria = criteria.equalsIgnoreCase("all");

            if (validCriteria) {
                recordNames(baseEvent.request.primaryItem);
            }
        }
    }

    @Override
    public final void onEnter(ListeningState transitionEvent, EventHandler2 fromState, BaseEvent baseEvent) {

        // The base-class entry handling runs first for every entry event.
        this.handleEnter(transitionEvent, fromState, baseEvent);

        // Only partial intents update the frames here; other events get the base handling alone.
        if (((baseEvent instanceof IntentPartialEvent))) {

            IntentPartialEvent partialEvent = (IntentPartialEvent) baseEvent;

            ActionRequest action = partialEvent.payload.primaryItem;

            // any existing frames?
            boolean frameEmpty = this.frames.size() == 0;

            if (frameEmpty) {
                pushFrame(action);
            } else {

                String actionName = action.getName();
                DialogFrame frame = this.current;
                boolean frameEqualsAction = actionName.equals(frame == null ? null : frame.name);

                if (frameEqualsAction) {
                    recordParams(action);
                } else {
                    pushFrame(action);
                }
            }

            // Unlike onIntentComplete, names are recorded once here, after either branch.
            recordNames(action);
            StateMachine.getInstance()
                    .postEvent(new ContextUpdatedEvent(partialEvent.payload));
        }
    }

    /**
     * Every collection starts empty, so recordNames, putHandler and entity prompts can add to it
     * without null checks; only params is rebuilt in recordParams if it is found null.
     */
    public static final class DialogFrame {

        public String name;

        public HashMap params;

        /**
         * pushFrame sets this to 3; no other value is assigned in this class.
         */
        public int mode;

        public ArrayList names;

        public ArrayList shortNames;

        public HashMap entities;

        public ArrayList candidates;

        public DialogFrame() {
            this.params = new HashMap<>();
            this.names = new ArrayList<>();
            this.shortNames = new ArrayList<>();
            this.entities = new HashMap<>();
            this.candidates = new ArrayList<>();
        }
    }

    /**
     * Appends the display name and the short action name to the current frame, and does nothing
     * when there is no frame.
     */
    public final void recordNames(ActionRequest request) {
        DialogFrame frame = this.current;

        if (frame == null) {
            return;
        }

        String name = request.getDisplayName();

        frame.names.add(name);

        // current has not changed since the check above, so this is the same frame.
        DialogFrame shortFrame = this.current;

        String fullActionName = request.getName();

        String shortName = fullActionName;

        // Keep only the part after the "::" separator
        if (fullActionName.contains("::")) {
            // With limit -1 empty trailing parts are kept. "food::add_item" gives "add_item",
            // "a::b::c" gives "b", and "a::" gives an empty string. A name without "::" is kept
            // whole.
            String[] nameParts = fullActionName.split("::", -1);
            shortName = nameParts[1];
        }

        shortFrame.shortNames.add(shortName);
    }

    /**
     * Unresolved entities are skipped entirely. A later entity with the same name overwrites the
     * earlier one in both params and entities.
     */
    public final void recordParams(ActionRequest request) {

        ArrayList<Entity> ev = request.getEntities();

        for (Entity e : ev) {

            if (e.isResolved()) {

                // Only non-null values go into params.
                if (e.getValue() != null) {

                    String name = e.getName();
                    String value = e.getValue();

                    DialogFrame frame = this.current;

                    if (frame != null) {

                        if (frame.params == null) {

                            frame.params = new HashMap();
                        }

                        frame.params.put(name, value);
                    }
                }

                // This runs even when the value is null, so entities can hold a name that params
                // lacks.
                putHandler(e.getName(), e);
            }
        }
    }

    public final void putHandler(String name, Entity entity) {
        DialogFrame frame = this.current;

        if (frame == null) {
            return;
        }

        frame.entities.put(name, entity);
    }

    /**
     * Frames below stay on the stack. The frame must be current before recordParams runs, since
     * recordParams and putHandler write into current.
     */
    public final void pushFrame(ActionRequest request) {

        String actionName = request.getName();

        DialogFrame frame = new DialogFrame();

        this.current = frame;
        frame.name = actionName;

        this.frames.push(this.current);

        frame = this.current;

        if (frame != null) {
            frame.mode = 3;
        }

        recordParams(request);
    }
}
