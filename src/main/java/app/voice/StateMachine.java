/*
 * Runs the client's single event loop: callers put events into a bounded queue, and one pool
 * thread takes them in order, hands each to the listeners registered for its exact class, then
 * feeds it to a finite-state machine whose transitions notify listeners registered for the class
 * of the state being left or entered. start registers the listener singletons, sets up the core
 * context objects and submits the loop while holding this object's lock. The loop builds and
 * validates the transition table, posts StartupCompletedEvent and runs until running is false or a
 * dispatch fails. On exit it resets observers and, if no new start has set running again, empties
 * the listener maps and drops the core singletons.
 */
package app.voice;

import app.config.AppConfig;
import app.diagnostics.NetworkConnectionChecker;
import app.glue.StorageComponents;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;

public final class StateMachine {
    /**
     * Set by the first getInstance call; start and the loop refer to their object through this and
     * StateMachine.this, so replacing the field does not redirect a loop already running.
     */
    public static StateMachine instance;


    // The state machine definition: its states, transitions and current state.
    public MachineDefinition machine;

    // Map of state transition listeners
    public final HashMap<Class, Set<EventHandler2.EventHandlerListener>> transitionHandlers = new HashMap<Class, Set<EventHandler2.EventHandlerListener>>();
    /**
     * Transition listener maps are keyed by a state's class, not an event class:
     * notifyTransitionStart looks up the class of the state being left and notifyTransitionEnd the
     * class of the state being entered. Listeners in this map are handed to postToMain, those in
     * keyedTransitionHandlers to submitNamed and those in transitionHandlers to submitBackground.
     */
    public final HashMap<Class, Set<EventHandler2.EventHandlerListener>> transitionUiHandlers = new HashMap<Class, Set<EventHandler2.EventHandlerListener>>();
    /**
     * A listener here gets one named task per transition out of or into its state class, submitted
     * under the listener's canonical class name.
     */
    public final HashMap<Class, Set<EventHandler2.EventHandlerListener>> keyedTransitionHandlers = new HashMap<Class, Set<EventHandler2.EventHandlerListener>>();

    // Maps of event listeners
    public final HashMap<Class, Set<BaseEvent.Listener>> eventHandlers = new HashMap<Class, Set<BaseEvent.Listener>>();
    /**
     * Event listener maps are keyed by the event's exact runtime class, because dispatchEvent
     * looks them up with event.getClass(); a listener filed under a superclass is not reached by
     * events of a subclass.
     */
    public final HashMap<Class, Set<BaseEvent.Listener>> eventUiHandlers = new HashMap<Class, Set<BaseEvent.Listener>>();
    /**
     * Every delivery from this map is submitted under the listener's canonical class name, so all
     * events for one listener class share one name.
     */
    public final HashMap<Class, Set<BaseEvent.Listener>> keyedEventHandlers = new HashMap<Class, Set<BaseEvent.Listener>>();

    // The event queue.  The FSM consumes events from this queue
    public final ArrayBlockingQueue<BaseEvent> eventQueue = new ArrayBlockingQueue<>(512);

    // Observers notified when the state machine starts and when it stops
    public final HashSet<ViewAnimationCallback> observers = new HashSet<ViewAnimationCallback>();

    // Flag used by the FSM thread
    public boolean running;


    /**
     * Creates the object lazily on the first call and returns that same object on later calls
     * while the field is unchanged.
     */
    public static StateMachine getInstance() {
        if (instance == null) {
            instance = new StateMachine();
        }
        return instance;
    }


    /**
     * Builds one edge bound to this machine. The name joins the two state names with "2", so
     * states named a and b give a2b; the validation in the loop quotes this name in its error
     * messages.
     */
    public final Transition createTransition(EventHandler2 source, EventHandler2 target, Class event) {
        Transition transition = new Transition();
        transition.name = source.name + "2" + target.name;
        transition.sourceState = source;
        transition.targetState = target;
        transition.eventType = event;
        transition.machine = StateMachine.this;
        return transition;
    }

    /** One edge of the machine: in sourceState, an event of eventType moves it to targetState. */
    public static final class Transition implements SessionHost {
        /**
         * This class defines no equals or hashCode, so edges compare by identity and a HashSet
         * keeps two edges with the same fields as two entries.
         */
        public String name;
        public EventHandler2 sourceState;
        public EventHandler2 targetState;
        public Class eventType;
        public StateMachine machine;

        /**
         * The accessors map SessionHost's names onto this edge: getSink is the source state,
         * getFallback the target, getState the owning machine and getType the event class.
         * MachineDefinition.dispatch and the validation loop in start read them in exactly this
         * sense.
         */
        public Class getType() { return eventType; }

        public EventHandler2 getFallback() { return targetState; }

        public String getName() { return name; }

        public StateMachine getState() { return machine; }

        public EventHandler2 getSink() { return sourceState; }

        /**
         * reset has no body, so an edge keeps its fields for the life of its machine.
         */
        public void reset() { }
    }

    /**
     * The states, the validated transitions and the current state. It starts in begin and has
     * no final states.
     */
    public static final class MachineDefinition {
        /**
         * In start this is a copy of States.getAllStates(); edges whose source or target is not in
         * it are rejected before they join transitions.
         */
        public final Set<EventHandler2> states;
        public final EventHandler2 initialState = States.begin;
        public final Set<EventHandler2> finalStates = new HashSet<EventHandler2>();
        /**
         * Filled by the loop in start, one validated edge at a time, before the machine is
         * installed.
         */
        public final Set<SessionHost> transitions = new HashSet<SessionHost>();
        /**
         * volatile so that a read through getCurrentState or isActiveState on another thread sees
         * the latest write, which the loop thread makes in dispatch.
         */
        public volatile EventHandler2 currentState = initialState;

        public MachineDefinition(Set<EventHandler2> states) {
            this.states = states;
        }

        /**
         * Takes the transition that leaves the current state on the event's exact class; an event
         * with none is dropped and the state stays. Where a state has its own loop on an event as
         * well as an edge that leads every state elsewhere, the loop wins.
         */
        public final void dispatch(BaseEvent event) throws WrappedException {
            // Read once so that the scan and both notifications agree on the same from state.
            EventHandler2 from = currentState;
            SessionHost taken = null;
            // A linear scan of every edge per event, comparing event classes exactly. Example: in
            // begin a UserCanceledEvent matches begin->begin and the begin->ready edge built by
            // createTransitionsTo. If begin->ready is met first it is taken, then replaced by the
            // loop; if the loop is met first, begin->ready cannot replace it. Either way the
            // machine stays in begin. In the table built in start no state has two non-loop edges
            // on one event, so the result does not depend on set order.
            for (SessionHost t : transitions) {
                if (t.getSink() == from && t.getType() == event.getClass()
                        && (taken == null || t.getFallback() == from)) {
                    taken = t;
                }
            }
            // An unmatched event has still reached its event listeners, since the loop calls
            // dispatchEvent first; only the transition listeners and the state change are skipped.
            if (taken == null) {
                return;
            }
            // Start listeners are queued before currentState changes and end listeners after it.
            // If notifyTransitionStart throws, currentState keeps its old value. The
            // RuntimeException is wrapped, and the loop's catch for WrappedException ends the
            // event loop.
            try {
                EventHandler2 to = taken.getFallback();
                taken.getState().notifyTransitionStart(from, to, event);
                currentState = to;
                taken.getState().notifyTransitionEnd(from, to, event);
            } catch (RuntimeException e) {
                throw new WrappedException(e);
            }
        }
    }

    /**
     * One shared instance per state. dispatch compares states with ==, so every edge must be built
     * from these fields, and the transition listener maps use these objects' classes as keys.
     */
    public static final class States {
        public static final BeginState begin = new BeginState();
        public static final UninitializedState uninitialized = new UninitializedState();
        public static final DisabledState disabled = new DisabledState();
        public static final RoutedEvent routed = new RoutedEvent();
        public static final ReadyTransition ready = new ReadyTransition();
        public static final UserReadyEvent userReady = new UserReadyEvent();
        public static final TextReadyEvent textReady = new TextReadyEvent();
        public static final PausedState paused = new PausedState();
        public static final IntentCompleteState intentComplete = new IntentCompleteState();
        public static final ListeningState listening = new ListeningState();
        public static final IntentUnrecognizedEvent unrecognized = new IntentUnrecognizedEvent();
        public static final SuspendedEvent suspended = new SuspendedEvent();
        /**
         * Both sets start empty and are filled on first use, allStates by getAllStates and
         * inactiveStates by isActiveState.
         */
        public static HashSet<EventHandler2> allStates = new HashSet<EventHandler2>();
        public static HashSet<EventHandler2> inactiveStates = new HashSet<EventHandler2>();

        static {
            new HashSet<EventHandler2>();
        }

        /**
         * Adds the twelve state objects on the first call, while the set is empty, and returns the
         * same set afterwards. Callers share this one set, and start copies it into the machine
         * rather than handing it over.
         */
        public static HashSet getAllStates() {
            if (allStates.size() == 0) {
                allStates.add(begin);
                allStates.add(uninitialized);
                allStates.add(disabled);
                allStates.add(routed);
                allStates.add(ready);
                allStates.add(userReady);
                allStates.add(textReady);
                allStates.add(paused);
                allStates.add(suspended);
                allStates.add(intentComplete);
                allStates.add(listening);
                allStates.add(unrecognized);
            }
            return allStates;
        }
    }

    /**
     * Until the first loop installs a machine this reports begin, which isActiveState counts as
     * inactive.
     */
    public final EventHandler2 getCurrentState() {
        return machine != null ? (EventHandler2) machine.currentState : States.begin;
    }


    /**
     * Builds one edge from every other state into targetState on the given event; with the twelve
     * states that is eleven edges. The target is left out by equals, so it gets no edge for that
     * event: a UserCanceledEvent arriving in ready matches nothing, and the machine stays in
     * ready.
     */
    public final HashSet<SessionHost> createTransitionsTo(final EventHandler2 targetState, final Class event) {
        HashSet<EventHandler2> allStates = States.getAllStates();
        HashSet<SessionHost> trans = new HashSet<SessionHost>();
        for (final EventHandler2 sourceState : allStates) {
            if (!sourceState.equals(targetState)) {
                Transition t = createTransition(sourceState, targetState, event);
                trans.add(t);
            }
        }
        return trans;
    }

    /**
     * Hands the event to every listener registered for its exact class in each of the three maps,
     * without running any listener here: UI listeners go to postToMain, keyed ones to submitNamed
     * and background ones to submitBackground. The loop calls this before the machine dispatches,
     * so listeners are handed even events the machine drops. A class with no entry yields an empty
     * set and no deliveries.
     */
    public final void dispatchEvent(final BaseEvent event) {
        // Dispatch to UI subscribers
        final Set<BaseEvent.Listener> handlers1 = eventUiHandlers.containsKey(event.getClass()) ?
                eventUiHandlers.get(event.getClass()) : new HashSet<BaseEvent.Listener>();
        for (final BaseEvent.Listener listener : handlers1) {
            // One PostedEventDelivery per listener, each carrying the same event object.
            ThreadPools.postToMain(new PostedEventDelivery(event, listener));
        }

        final Set<BaseEvent.Listener> handlers2 = keyedEventHandlers.containsKey(event.getClass()) ?
                keyedEventHandlers.get(event.getClass()) : new HashSet<BaseEvent.Listener>();
        for (final BaseEvent.Listener listener : handlers2) {
            // The name is the listener's canonical class name, so every event for one listener
            // class is submitted under the same name; an anonymous or local listener class has a
            // null canonical name.
            ThreadPools.submitNamed(new KeyedEventDelivery(event, listener), listener.getClass().getCanonicalName());
        }

        // Dispatch to Background subscribers
        final Set<BaseEvent.Listener> handlers3 = eventHandlers.containsKey(event.getClass()) ?
                eventHandlers.get(event.getClass()) : new HashSet<BaseEvent.Listener>();
        for (final BaseEvent.Listener listener : handlers3) {
            // One EventDelivery per listener; the order across listeners follows HashSet
            // iteration, which this code does not fix.
            ThreadPools.submitBackground(new EventDelivery(event, listener));
        }
    }


    // Notify the state transition subscribers that a transition has completed
    public final void notifyTransitionEnd(final EventHandler oldState,
                                     final EventHandler newState,
                                     final BaseEvent event) {

        // Dispatch to UI subscribers
        Set<EventHandler2.EventHandlerListener> handlers = transitionUiHandlers.containsKey(newState.getClass()) ?
                transitionUiHandlers.get(newState.getClass()) : new HashSet<EventHandler2.EventHandlerListener>();
        // Listeners are looked up by the class of the state just entered, so a listener registered
        // for a state class hears every entry into it, self-loops included: a UserCanceledEvent in
        // begin notifies begin's listeners of both a start and an end. Each task gets the new
        // state first, then the listener, the old state and the event.
        for (final EventHandler2.EventHandlerListener transitionListener : handlers) {
            ThreadPools.postToMain(new StateTransitionTask2(newState, transitionListener, oldState, event));
        }

        Set<EventHandler2.EventHandlerListener> handlers2 = keyedTransitionHandlers.containsKey(newState.getClass()) ?
                keyedTransitionHandlers.get(newState.getClass()) : new HashSet<EventHandler2.EventHandlerListener>();
        for (final EventHandler2.EventHandlerListener transitionListener : handlers2) {
            ThreadPools.submitNamed(new StateTransitionRunnable(newState, transitionListener, oldState, event), transitionListener.getClass().getCanonicalName());
        }

        // Dispatch to Background subscribers
        Set<EventHandler2.EventHandlerListener> handlers3 = transitionHandlers.containsKey(newState.getClass()) ?
                transitionHandlers.get(newState.getClass()) : new HashSet<EventHandler2.EventHandlerListener>();
        for (final EventHandler2.EventHandlerListener notification : handlers3) {
            ThreadPools.submitBackground(new StateTransitionWorker(newState, notification, oldState, event));
        }
        // Logged after all three kinds of listener are handed off, so the line marks hand-off, not
        // completion, of their work.
        SlangLogger.logDebug("ClientStateMachine", "Transition: " + oldState.name + " -> " + newState.name + " [Event: " + event.toString() + "]");
    }


    /**
     * Mirrors notifyTransitionEnd but looks up listeners by the class of the state being left and
     * passes the old state first. A listener on the class of States.ready is therefore handed a
     * task when ready is left on a TriggerEvent, and another when ready is entered again later.
     */
    public final void notifyTransitionStart(final EventHandler oldState,
                                       final EventHandler newState,
                                       final BaseEvent triggerEvent) {

        // Dispatch to UI subscribers
        final Set<EventHandler2.EventHandlerListener> handlers1 = transitionUiHandlers.containsKey(oldState.getClass()) ?
                transitionUiHandlers.get(oldState.getClass()) : new HashSet<EventHandler2.EventHandlerListener>();
        for (final EventHandler2.EventHandlerListener transitionListener : handlers1) {
            // One task per listener; the start and end notifications each use a different task
            // class for each of the three ways of delivery.
            ThreadPools.postToMain(new StateTransitionTask(oldState, transitionListener, newState, triggerEvent));
        }

        final Set<EventHandler2.EventHandlerListener> handlers2 = keyedTransitionHandlers.containsKey(oldState.getClass()) ?
                keyedTransitionHandlers.get(oldState.getClass()) : new HashSet<EventHandler2.EventHandlerListener>();
        for (final EventHandler2.EventHandlerListener transitionListener : handlers2) {
            ThreadPools.submitNamed(new DispatchTask(oldState, transitionListener, newState, triggerEvent), transitionListener.getClass().getCanonicalName());

        }

        // Dispatch to Background subscribers
        final Set<EventHandler2.EventHandlerListener> handlers3 = transitionHandlers.containsKey(oldState.getClass()) ?
                transitionHandlers.get(oldState.getClass()) : new HashSet<EventHandler2.EventHandlerListener>();
        for (final EventHandler2.EventHandlerListener notification : handlers3) {
            ThreadPools.submitBackground(new DispatchTaskCopy(oldState, notification, newState, triggerEvent));
        }

    }

    /**
     * Holds this object's lock throughout, so a concurrent start or isActiveState waits; the loop
     * itself runs on a pool thread after start returns. Every call submits a new loop, and the
     * teardown at the end of an earlier loop checks running to avoid undoing this one.
     */
    public final void start(final AppConfig config) {
        synchronized (this) {
            SlangLogger.logDebug("ClientStateMachine", "Initializing state machine");

            // All registrations happen before the loop is submitted, so they are in place before
            // the loop posts StartupCompletedEvent. Several singletons below are registered both
            // for event classes and for state classes.
            ViewHighlighter.addEventHandler(LocaleChangedEvent.class, NavigationHost.getInstance());
            ViewHighlighter.addEventHandler(StartupCompletedEvent.class, NavigationHost.getInstance());
            ViewHighlighter.addEventHandler(InitSuccessEvent.class, NavigationHost.getInstance());
            ViewHighlighter.addEventHandler(UserCanceledEvent.class, NavigationHost.getInstance());
            ViewHighlighter.addEventHandler(LocaleChangedEvent.class, UserProfile.getInstance());
            ViewHighlighter.addEventHandler(RemoteConfigSuccessEvent.class, UserProfile.getInstance());
            ViewHighlighter.addEventUiHandler(StartupCompletedEvent.class, UserProfile.getInstance());
            // ReadyTransition and UserReadyEvent here are the classes of States.ready and
            // States.userReady; notifyTransitionStart and notifyTransitionEnd look listeners up by
            // such state classes, not by event classes.
            ViewHighlighter.addTransitionUiHandler(ReadyTransition.class, UserProfile.getInstance());
            ViewHighlighter.addTransitionUiHandler(UserReadyEvent.class, UserProfile.getInstance());

            ViewHighlighter.addEventHandler(InitSuccessEvent.class, TemplateLocaleListener.instance);
            ViewHighlighter.addEventHandler(HandshakeRefreshEvent.class, TemplateLocaleListener.instance);

            ViewHighlighter.addEventHandler(IntentCompleteEvent.class, DialogStateTracker.getInstance());
            ViewHighlighter.addEventHandler(ActionCompletedEvent.class, DialogStateTracker.getInstance());
            ViewHighlighter.addEventHandler(UserCanceledEvent.class, DialogStateTracker.getInstance());
            ViewHighlighter.addEventHandler(EntityPromptEvent.class, DialogStateTracker.getInstance());
            ViewHighlighter.addEventHandler(IntentUnrecognizedEvent2.class, DialogStateTracker.getInstance());
            // ListeningState is the class of States.listening, so this registration is against a
            // state, next to the event registrations above.
            ViewHighlighter.addTransitionHandler(ListeningState.class, DialogStateTracker.getInstance());

            ViewHighlighter.addEventHandler(StartupCompletedEvent.class, AppContext.getInstance());
            ViewHighlighter.addEventHandler(LocaleChangedEvent.class, AppContext.getInstance());
            ViewHighlighter.addEventHandler(TextAvailableEvent.class, AppContext.getInstance());
            ViewHighlighter.addEventHandler(EngineFailed.class, AppContext.getInstance());
            ViewHighlighter.addEventHandler(InitSuccessEvent.class, AppContext.getInstance());
            ViewHighlighter.addEventHandler(SessionEvent.class, AppContext.getInstance());
            ViewHighlighter.addEventUiHandler(PermissionGrantedEvent2.class, AppContext.getInstance());
            ViewHighlighter.addEventUiHandler(PermissionDeniedEvent.class, AppContext.getInstance());
            ViewHighlighter.addTransitionUiHandler(ReadyTransition.class, AppContext.getInstance());
            ViewHighlighter.addTransitionUiHandler(UserReadyEvent.class, AppContext.getInstance());

            // UninitializedState is the class of States.uninitialized, which is entered on
            // StartupCompletedEvent and on a LocaleChangedEvent from any other state, so these
            // listeners hear both.
            ViewHighlighter.addTransitionUiHandler(UninitializedState.class, SpeechEventHandler2.instance);
            ViewHighlighter.addTransitionUiHandler(PausedState.class, SpeechEventHandler2.instance);
            ViewHighlighter.addTransitionUiHandler(SuspendedEvent.class, SpeechEventHandler2.instance);
            ViewHighlighter.addTransitionUiHandler(UserReadyEvent.class, SpeechEventHandler2.instance);
            ViewHighlighter.addEventUiHandler(UserCanceledEvent.class, SpeechEventHandler2.instance);
            ViewHighlighter.addEventUiHandler(LocaleChangedEvent.class, SpeechEventHandler2.instance);
            ViewHighlighter.addEventUiHandler(AppForegroundedEvent.class, SpeechEventHandler2.instance);
            ViewHighlighter.addEventUiHandler(AppBackgroundedEvent.class, SpeechEventHandler2.instance);
            ViewHighlighter.addEventUiHandler(TtsOutputEndEvent.class, SpeechEventHandler2.instance);
            ViewHighlighter.addTransitionUiHandler(RoutedEvent.class, SpeechEventHandler2.instance);
            ViewHighlighter.addEventUiHandler(EntityResolvedEvent.class, SpeechEventHandler2.instance);
            ViewHighlighter.addEventUiHandler(ConfigUpdatedEvent.class, SpeechEventHandler2.instance);
            ViewHighlighter.addEventUiHandler(UserHintSelectedEvent.class, SpeechEventHandler2.instance);
            ViewHighlighter.addEventUiHandler(AsrInfoEvent.class, SpeechEventHandler2.instance);
            ViewHighlighter.addEventUiHandler(NetworkReachabilityEvent.class, SpeechEventHandler2.instance);

            ViewHighlighter.addTransitionHandler(ReadyTransition.class, EventLogger.getInstance());
            ViewHighlighter.addTransitionHandler(TextReadyEvent.class, EventLogger.getInstance());
            ViewHighlighter.addTransitionHandler(RoutedEvent.class, EventLogger.getInstance());
            ViewHighlighter.addTransitionHandler(SuspendedEvent.class, EventLogger.getInstance());
            ViewHighlighter.addEventHandler(UserCanceledEvent.class, EventLogger.getInstance());
            ViewHighlighter.addEventHandler(HandshakeRefreshEvent.class, EventLogger.getInstance());
            ViewHighlighter.addEventHandler(StreamingRequestEvent.class, EventLogger.getInstance());

            ViewHighlighter.addTransitionHandler(UninitializedState.class, EventRouter.INSTANCE);
            ViewHighlighter.addTransitionHandler(RoutedEvent.class, EventRouter.INSTANCE);
            ViewHighlighter.addTransitionHandler(UserReadyEvent.class, EventRouter.INSTANCE);
            ViewHighlighter.addEventHandler(LocaleChangedEvent.class, EventRouter.INSTANCE);
            ViewHighlighter.addEventHandler(UserContextUpdatedEvent.class, EventRouter.INSTANCE);
            ViewHighlighter.addEventHandler(AppContextUpdatedEvent.class, EventRouter.INSTANCE);
            ViewHighlighter.addEventHandler(DeviceContextUpdatedEvent.class, EventRouter.INSTANCE);
            ViewHighlighter.addEventHandler(SubsystemInitSuccessEvent.class, EventRouter.INSTANCE);
            ViewHighlighter.addEventHandler(NetworkReachabilityEvent.class, EventRouter.INSTANCE);
            ViewHighlighter.addEventHandler(HandshakeRefreshEvent.class, EventRouter.INSTANCE);

            ViewHighlighter.addTransitionHandler(ReadyTransition.class, IntentEventHandler.instance);
            ViewHighlighter.addTransitionHandler(UserReadyEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addTransitionHandler(PausedState.class, IntentEventHandler.instance);
            ViewHighlighter.addTransitionHandler(SuspendedEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addTransitionHandler(DisabledState.class, IntentEventHandler.instance);
            ViewHighlighter.addTransitionHandler(TextReadyEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addTransitionHandler(IntentCompleteState.class, IntentEventHandler.instance);
            ViewHighlighter.addTransitionHandler(ListeningState.class, IntentEventHandler.instance);
            ViewHighlighter.addTransitionHandler(IntentUnrecognizedEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addTransitionHandler(RoutedEvent.class, IntentEventHandler.instance);

            ViewHighlighter.addEventHandler(InitSuccessEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventHandler(TextAvailableEvent2.class, IntentEventHandler.instance);
            ViewHighlighter.addEventHandler(UserCanceledEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventHandler(LocaleChangedEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventHandler(TtsOutputBeginEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventHandler(TtsOutputEndEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventHandler(TriggerEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventHandler(ActionSuccessEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventHandler(ActionFailureEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventHandler(InitSuccessEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventHandler(HandshakeRefreshEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventHandler(NetworkReachabilityEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventHandler(AppBackgroundedEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventHandler(AppForegroundedEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventHandler(PartialTextEvent.class, IntentEventHandler.instance);

            ViewHighlighter.addEventUiHandler(SessionStartEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventUiHandler(OnboardingSuccessEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventUiHandler(SessionEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventUiHandler(ASRPermissionDeniedEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventUiHandler(PermissionGrantedEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventHandler(StreamingIntentEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventHandler(EntityForceResolvedEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventHandler(UserCoachMarkShownEvent.class, IntentEventHandler.instance);
            ViewHighlighter.addEventHandler(UserCoachMarkDismissedEvent.class, IntentEventHandler.instance);

            ViewHighlighter.addTransitionUiHandler(ReadyTransition.class, SpeechEventHandler.instance);
            ViewHighlighter.addTransitionUiHandler(UserReadyEvent.class, SpeechEventHandler.instance);
            ViewHighlighter.addTransitionUiHandler(PausedState.class, SpeechEventHandler.instance);
            ViewHighlighter.addTransitionUiHandler(SuspendedEvent.class, SpeechEventHandler.instance);
            ViewHighlighter.addTransitionUiHandler(RoutedEvent.class, SpeechEventHandler.instance);

            ViewHighlighter.addEventUiHandler(ActionFailureEvent.class, SpeechEventHandler.instance);
            ViewHighlighter.addEventUiHandler(ActionSuccessEvent.class, SpeechEventHandler.instance);
            ViewHighlighter.addEventUiHandler(AppBackgroundedEvent.class, SpeechEventHandler.instance);
            ViewHighlighter.addEventUiHandler(AppForegroundedEvent.class, SpeechEventHandler.instance);
            ViewHighlighter.addEventUiHandler(SessionEvent.class, SpeechEventHandler.instance);
            ViewHighlighter.addEventUiHandler(VoiceAssistEvent.class, SpeechEventHandler.instance);
            ViewHighlighter.addEventUiHandler(ASRPermissionDeniedEvent.class, SpeechEventHandler.instance);

            ViewHighlighter.addEventUiHandler(PermissionDeniedEvent.class, SpeechEventHandler.instance);
            ViewHighlighter.addEventUiHandler(EntityPromptEvent.class, SpeechEventHandler.instance);
            ViewHighlighter.addEventUiHandler(UserCanceledEvent.class, SpeechEventHandler.instance);
            ViewHighlighter.addEventUiHandler(NotificationEvent.class, SpeechEventHandler.instance);
            ViewHighlighter.addEventUiHandler(UserSkippedTtsEvent.class, SpeechEventHandler.instance);
            ViewHighlighter.addEventUiHandler(PartialTextEvent.class, SpeechEventHandler.instance);
            ViewHighlighter.addEventUiHandler(TextAvailableEvent.class, SpeechEventHandler.instance);
            ViewHighlighter.addEventHandler(EngineFailed.class, SpeechEventHandler.instance);

            ViewHighlighter.addTransitionUiHandler(UninitializedState.class, SlangEventHandler.instance);
            ViewHighlighter.addTransitionUiHandler(DisabledState.class, SlangEventHandler.instance);
            ViewHighlighter.addTransitionUiHandler(RoutedEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addTransitionUiHandler(ReadyTransition.class, SlangEventHandler.instance);
            ViewHighlighter.addTransitionUiHandler(UserReadyEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addTransitionUiHandler(PausedState.class, SlangEventHandler.instance);
            ViewHighlighter.addTransitionUiHandler(SuspendedEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addTransitionUiHandler(TextReadyEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addTransitionUiHandler(IntentCompleteState.class, SlangEventHandler.instance);

            ViewHighlighter.addEventUiHandler(ActivityStartedEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(ActivityResumedEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(ActivityPausedEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(ActivityStoppedEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(PartialTextEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(NotificationEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(SessionEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(TtsOutputBeginEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(TTSOutputRangeEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(TtsOutputEndEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(UserHelpRequestedEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(LocaleChangedEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(UserCanceledEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(ASRPermissionDeniedEvent.class, SlangEventHandler.instance);

            ViewHighlighter.addEventUiHandler(PermissionDeniedEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(OrientationChangedEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(ActionFailureEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(ActionSuccessEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(AppForegroundedEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(AppBackgroundedEvent.class, SlangEventHandler.instance);

            ViewHighlighter.addEventUiHandler(HandshakeRefreshEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(SlowNetworkEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(NetworkReachabilityEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(OnboardingBeginEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(RemoteConfigSuccessEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(RemoteConfigFailureEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(ConfigUpdatedEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(ConfigLoadedEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(StreamingSessionEndEvent.class, SlangEventHandler.instance);
            ViewHighlighter.addEventUiHandler(DevModeOpenEvent.class, SlangEventHandler.instance);

            ViewHighlighter.addKeyedTransitionHandler(UninitializedState.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedTransitionHandler(RoutedEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedTransitionHandler(DisabledState.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedTransitionHandler(ReadyTransition.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedTransitionHandler(UserReadyEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedTransitionHandler(TextReadyEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedTransitionHandler(IntentCompleteState.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedTransitionHandler(ListeningState.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedTransitionHandler(IntentUnrecognizedEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedTransitionHandler(SuspendedEvent.class, AnalyticsEventLogger.getInstance());

            ViewHighlighter.addKeyedEventHandler(InitStartEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(RemoteConfigSuccessEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(RemoteConfigFailureEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(IntentStartedEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(OnboardingBeginEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(OnboardingSuccessEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(IntroFinishedEvent.class, AnalyticsEventLogger.getInstance());

            ViewHighlighter.addKeyedEventHandler(SessionStartEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(SlowNetworkEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(PartialTextEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(IntentSwitchEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(LocaleChangedEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(PermissionDeniedEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(PermissionGrantedEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(SessionEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(VoiceAssistEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(ErrorEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(ActionSuccessEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(ActionFailureEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(InvalidUtteranceOverrideEvent.class, AnalyticsEventLogger.getInstance());

            ViewHighlighter.addKeyedEventHandler(EngineFailed.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(TtsOutputBeginEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(TtsOutputEndEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(UserCoachMarkShownEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(UserCoachMarkDismissedEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(CustomAnalyticsEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(UserJourneyStartedEvent.class, AnalyticsEventLogger.getInstance());
            ViewHighlighter.addKeyedEventHandler(UserJourneyEndedEvent.class, AnalyticsEventLogger.getInstance());

            // SoftErrorEvent is the event start posts when context setup fails, so
            // TelemetryListener receives those failures.
            ViewHighlighter.addEventHandler(AppBackgroundedEvent.class, TelemetryListener.instance);
            ViewHighlighter.addEventHandler(AppForegroundedEvent.class, TelemetryListener.instance);
            ViewHighlighter.addEventHandler(ErrorEvent.class, TelemetryListener.instance);
            ViewHighlighter.addEventHandler(SoftErrorEvent.class, TelemetryListener.instance);
            ViewHighlighter.addEventUiHandler(ConfigUpdatedEvent.class, TelemetryListener.instance);
            ViewHighlighter.addEventHandler(PerfMetricsAvailableEvent.class, TelemetryListener.instance);
            ViewHighlighter.addEventHandler(SlowNetworkEvent.class, TelemetryListener.instance);

            // Set up the context of the core components
            try {
                // A failure anywhere in this setup is logged and posted as a SoftErrorEvent
                // instead of ending start: the monitoring and the loop still run. A null config
                // reaches this catch through config.getActivity() at the latest. Because the event
                // is queued before the loop posts StartupCompletedEvent, it is taken first, while
                // the machine is in begin, where no edge matches it.
                AppContext.getInstance().applyConfig(config);
                NavigationHost navigationHost = NavigationHost.getInstance();
                if (config.getActivity() != null) {
                    // Weak references let the activity be collected while the host still points at
                    // it; both references begin as the configured activity. The application is
                    // stored on the host before the host is registered with it, and the teardown
                    // unregisters through that stored field.
                    navigationHost.currentActivityRef = new WeakReference<>(config.getActivity());
                    navigationHost.startActivityRef = new WeakReference<>(config.getActivity());
                }
                (navigationHost.application = config.getApplication()).registerActivityLifecycleCallbacks(NavigationHost.getInstance());
                // Make sure the remaining singletons exist
                UserProfile.getInstance();
                SettingsStore.getInstance();
                SlangLogger.logDebug("ClientStateMachine", "Context setup completed");
            } catch (Exception e) {
                SlangLogger.logError("ClientStateMachine", "Error during context setup.", null);
                postEvent(new SoftErrorEvent(new ErrorReporter(ErrorReporter.ErrorCode.INTERNAL_ERROR, e, "ClientStateMachine", e.getLocalizedMessage())));
            }
            // Each count is the number of keys, that is, of distinct classes with listeners, not
            // the number of listeners.
            SlangLogger.logDebug("ClientStateMachine", "Transition Handlers: " + transitionHandlers.size());
            SlangLogger.logDebug("ClientStateMachine", "Transition UI Handlers: " + transitionUiHandlers.size());
            SlangLogger.logDebug("ClientStateMachine", "Event Handlers: " + eventHandlers.size());
            SlangLogger.logDebug("ClientStateMachine", "Event UI Handlers: " + eventUiHandlers.size());
            // Set under the lock before the loop is submitted, so the loop's first check sees
            // true.
            running = true;
            if (config != null) {
                // Monitoring needs the application from config; without a config it is skipped,
                // while the loop still starts. Each start sets a new SessionTracker as the
                // listener.
                NetworkConnectionChecker.getInstance().startMonitoring(config.getApplication());
                NetworkConnectionChecker.getInstance().setListener(new SessionTracker());
            }


            // Start the FSM
            final Runnable mainLoop = new Runnable() {
                @Override
                public void run() {

                    // Notify all observers except the core components
                    for (final ViewAnimationCallback observer : observersCopy()) {
                        // NavigationHost, AppContext and UserProfile are left out; this method
                        // sets them up and tears them down directly.
                        if (!(observer instanceof NavigationHost) && !(observer instanceof AppContext) && !(observer instanceof UserProfile)) {
                            // Other observers hear onAnimationFinished once per loop, before this
                            // loop installs its machine.
                            observer.onAnimationFinished();
                        }
                    }

                    // The transition table. Startup runs begin --StartupCompletedEvent-->
                    // uninitialized --HandshakeSuccessEvent--> routed --InitSuccessEvent--> ready.
                    // HandshakeFailureEvent or InitFailureEvent in uninitialized leads to disabled
                    // instead, which only the generated edges below leave.
                    final AppConfig config2 = config;
                    Set<SessionHost> transitions = new HashSet<SessionHost>();
                    // The edges sit in a HashSet, and MachineDefinition.dispatch scans all of them
                    // for each event, so the order of these lines has no effect.
                    transitions.add(createTransition(States.begin, States.uninitialized, StartupCompletedEvent.class));
                    // Self-loops on UserCanceledEvent in begin, uninitialized and routed win over
                    // the generated edge into ready, so a cancel keeps the machine in that state
                    // instead of taking it to ready.
                    transitions.add(createTransition(States.begin, States.begin, UserCanceledEvent.class));
                    transitions.add(createTransition(States.uninitialized, States.routed, HandshakeSuccessEvent.class));
                    transitions.add(createTransition(States.uninitialized, States.disabled, HandshakeFailureEvent.class));
                    transitions.add(createTransition(States.uninitialized, States.disabled, InitFailureEvent.class));
                    transitions.add(createTransition(States.uninitialized, States.uninitialized, UserCanceledEvent.class));
                    transitions.add(createTransition(States.routed, States.ready, InitSuccessEvent.class));
                    transitions.add(createTransition(States.routed, States.routed, UserCanceledEvent.class));
                    // From ready, a TriggerEvent leads to userReady and a TextAvailableEvent
                    // straight to textReady; both of those states lead on to listening,
                    // intentComplete or unrecognized.
                    transitions.add(createTransition(States.ready, States.userReady, TriggerEvent.class));
                    transitions.add(createTransition(States.ready, States.textReady, TextAvailableEvent.class));
                    transitions.add(createTransition(States.userReady, States.textReady, TextAvailableEvent.class));
                    transitions.add(createTransition(States.suspended, States.textReady, TextAvailableEvent.class));
                    transitions.add(createTransition(States.userReady, States.textReady, EntityResolvedEvent.class));
                    // userReady falls back to ready on ErrorEvent or ASRPermissionDeniedEvent, and
                    // moves to paused on SessionPausedEvent; SessionRestartEvent loops on
                    // userReady and brings textReady back to it.
                    transitions.add(createTransition(States.userReady, States.ready, ErrorEvent.class));
                    transitions.add(createTransition(States.userReady, States.ready, ASRPermissionDeniedEvent.class));
                    transitions.add(createTransition(States.userReady, States.paused, SessionPausedEvent.class));
                    transitions.add(createTransition(States.userReady, States.userReady, SessionRestartEvent.class));
                    transitions.add(createTransition(States.textReady, States.userReady, SessionRestartEvent.class));
                    transitions.add(createTransition(States.userReady, States.listening, IntentPartialEvent.class));
                    transitions.add(createTransition(States.userReady, States.intentComplete, IntentCompleteEvent.class));
                    transitions.add(createTransition(States.userReady, States.unrecognized, IntentUnrecognizedEvent2.class));
                    transitions.add(createTransition(States.textReady, States.listening, IntentPartialEvent.class));
                    transitions.add(createTransition(States.textReady, States.intentComplete, IntentCompleteEvent.class));
                    transitions.add(createTransition(States.textReady, States.unrecognized, IntentUnrecognizedEvent2.class));
                    transitions.add(createTransition(States.textReady, States.ready, ErrorEvent.class));
                    transitions.add(createTransition(States.listening, States.textReady, EntityResolvedEvent.class));
                    // listening returns to userReady on EntityPromptEvent and leaves for
                    // textReady, intentComplete or ready on the entity-resolved, force-resolved,
                    // action-completed and retries-exceeded events.
                    transitions.add(createTransition(States.listening, States.userReady, EntityPromptEvent.class));
                    transitions.add(createTransition(States.listening, States.paused, SessionPausedEvent.class));
                    transitions.add(createTransition(States.listening, States.intentComplete, EntityForceResolvedEvent.class));
                    transitions.add(createTransition(States.userReady, States.intentComplete, EntityForceResolvedEvent.class));
                    transitions.add(createTransition(States.listening, States.ready, ActionCompletedEvent.class));
                    transitions.add(createTransition(States.intentComplete, States.ready, ActionCompletedEvent.class));
                    // unrecognized leaves on RetryEvent for userReady, or on RetriesExceededEvent
                    // or ActionCompletedEvent for ready.
                    transitions.add(createTransition(States.unrecognized, States.ready, RetriesExceededEvent.class));
                    transitions.add(createTransition(States.listening, States.ready, RetriesExceededEvent.class));
                    transitions.add(createTransition(States.unrecognized, States.userReady, RetryEvent.class));
                    transitions.add(createTransition(States.unrecognized, States.ready, ActionCompletedEvent.class));
                    // paused and suspended are left by triggers and entity events, paused also by
                    // SessionResumedEvent; no edge in this table enters suspended except the
                    // generated SessionSuspendedEvent edges.
                    transitions.add(createTransition(States.paused, States.userReady, TriggerEvent.class));
                    transitions.add(createTransition(States.paused, States.userReady, SessionResumedEvent.class));
                    transitions.add(createTransition(States.paused, States.userReady, EntityPromptEvent.class));
                    transitions.add(createTransition(States.paused, States.textReady, EntityResolvedEvent.class));
                    transitions.add(createTransition(States.paused, States.intentComplete, EntityForceResolvedEvent.class));
                    transitions.add(createTransition(States.suspended, States.userReady, TriggerEvent.class));
                    transitions.add(createTransition(States.suspended, States.userReady, EntityPromptEvent.class));
                    transitions.add(createTransition(States.suspended, States.textReady, EntityResolvedEvent.class));
                    transitions.add(createTransition(States.suspended, States.intentComplete, EntityForceResolvedEvent.class));

                    // Cancel messages
                    transitions.addAll(createTransitionsTo(States.ready, UserCanceledEvent.class));
                    transitions.addAll(createTransitionsTo(States.suspended, SessionSuspendedEvent.class));

                    // Locale change from every other state
                    transitions.addAll(createTransitionsTo(States.uninitialized, LocaleChangedEvent.class));

                    // The machine gets its own copy of the state set, and the membership checks
                    // below test against that copy.
                    final MachineDefinition machine = new MachineDefinition(new HashSet<>(States.getAllStates()));

                    Set states = machine.states;
                    EventHandler initial = machine.initialState;

                    // Add the transitions
                    for (SessionHost transition : transitions) {

                        // Each edge is checked before it is added. The first bad edge throws out
                        // of this Runnable before the try below, so machine is not assigned,
                        // StartupCompletedEvent is not posted and the observer reset after the
                        // loop does not run.
                        String name = transition.getName();
                        EventHandler sourceState = transition.getSink();
                        EventHandler targetState = transition.getFallback();

                        if (sourceState == null) {
                            throw new IllegalArgumentException(StorageComponents.concat("No source state is defined for transition '", name, "'"));
                        }
                        if (targetState == null) {
                            throw new IllegalArgumentException(StorageComponents.concat("No target state is defined for transition '", name, "'"));
                        }
                        if (transition.getType() == null) {
                            throw new IllegalArgumentException(StorageComponents.concat("No event type is defined for transition '", name, "'"));
                        }
                        // contains relies on the state objects' equals and hashCode within the
                        // copied set; edges built from the States fields pass.
                        if (!machine.states.contains(sourceState)) {
                            throw new IllegalArgumentException("Source state '" + sourceState.name + "' is not registered in FSM states for transition '" + name + "'");
                        }
                        if (!machine.states.contains(targetState)) {
                            throw new IllegalArgumentException("target state '" + targetState.name + "' is not registered in FSM states for transition '" + name + "'");
                        }
                        // Only edges that passed every check join the machine; a throw above
                        // leaves the edges added so far in a machine that is never installed.
                        machine.transitions.add(transition);
                    }
                    // initial is States.begin, and getAllStates adds begin when it fills the set,
                    // so this check holds for the table built here.
                    if (!states.contains(initial)) {
                        throw new IllegalStateException("Initial state '" + initial.name + "' must belong to FSM states: " + ViewHighlighter.joinSlots(states));
                    }
                    for (EventHandler final_ : machine.finalStates) {
                        if (!states.contains(final_)) {
                            throw new IllegalStateException("Final state '" + final_.name + "' must belong to FSM states: " + ViewHighlighter.joinSlots(states));
                        }
                    }
                    // Assigned only after every check has passed; a machine from an earlier start
                    // stays in the field until then.
                    StateMachine.this.machine = machine;
                    // Loop through the queued messages, forever...until we're stopped
                    try {
                        // Push the StartupCompletedEvent onto the eventBus
                        postEvent(new StartupCompletedEvent(config2));

                        // running is checked once per event. While take waits on an empty queue it
                        // is not checked, so a change to false is acted on only after one more
                        // event arrives, and that event is still dispatched before the loop exits.
                        while (true) {

                            // Copied under the lock and tested outside it, so start and
                            // isActiveState are not held up while the loop waits in take.
                            boolean isRunning;
                            synchronized (StateMachine.this) {
                                isRunning = running;
                            }
                            if (isRunning) {
                                // take blocks until an event is queued; an interrupt here ends the
                                // loop through the InterruptedException catch, skipping the queue
                                // clear and the ShutdownCompletedEvent.
                                final BaseEvent event = eventQueue.take();
                                // Event listeners are handed the event before the machine takes
                                // any transition for it, so their tasks are queued ahead of the
                                // transition notifications.
                                StateMachine.this.dispatchEvent(event);
                                StateMachine.this.machine.dispatch(event);
                                // Latency runs from event.timestamp to the end of dispatch: an
                                // event stamped at 1000 ms and finished at 1025 ms logs 25ms.
                                SlangLogger.logDebug("ClientStateMachine", "Processed Event: " + event.name + ", Bus Latency: " + (System.currentTimeMillis() - event.timestamp) + "ms");
                            } else {
                                break;
                            }
                        }
                        // Events still queued after a stop are dropped without dispatch.
                        // ShutdownCompletedEvent reaches event listeners only, neither through the
                        // queue nor through the machine.
                        eventQueue.clear();
                        StateMachine.this.dispatchEvent(new ShutdownCompletedEvent());

                    } catch (WrappedException e) {
                        // A failed dispatch or an interrupt leaves the loop with running
                        // unchanged, so the cleanup block below, which needs running to be false,
                        // skips the listener and singleton teardown.
                        SlangLogger.logError("ClientStateMachine", "State machine exception", e);
                    } catch (InterruptedException e) {
                        SlangLogger.logError("ClientStateMachine", "State machine exception", e);
                    }

                    // Tear down all observers except the core components
                    for (final ViewAnimationCallback observer : observersCopy()) {
                        if (!(observer instanceof NavigationHost) && !(observer instanceof AppContext) && !(observer instanceof UserProfile)) {
                            // Reached after a normal stop or a caught exception, but not after a
                            // validation throw above.
                            observer.onAnimationReset();
                        }
                    }

                    SlangLogger.logDebug("ClientStateMachine", "Observer teardown complete");

                    // Checked again under the lock: if another start has already set running to
                    // true, this block is skipped so the new run keeps its registrations and
                    // singletons. Otherwise the host stops receiving lifecycle callbacks and every
                    // listener map is emptied.
                    synchronized (StateMachine.this) {
                    if (!running) {
                    NavigationHost host = NavigationHost.getInstance();
                    if (host.application != null) {
                        // The host is unregistered from the application stored on it when start
                        // registered it; nothing is done if that field is null.
                        host.application.unregisterActivityLifecycleCallbacks(host);
                    }
                    // Act of removal removes the object from the original Collection
                    for (Class clz : transitionHandlers.keySet()) {
                        //Make a copy to avoid concurrent modification.
                        Collection<EventHandler2.EventHandlerListener> toRemove = new ArrayList(transitionHandlers.get(clz));
                        // Each set is emptied in place before the map is cleared, so code still
                        // holding one of these Set objects sees it empty, not only the map losing
                        // its keys.
                        transitionHandlers.get(clz).removeAll(toRemove);
                    }
                    transitionHandlers.clear();

                    for (Class clz : transitionUiHandlers.keySet()) {
                        Collection<EventHandler2.EventHandlerListener> toRemove = new ArrayList(transitionUiHandlers.get(clz));
                        transitionUiHandlers.get(clz).removeAll(toRemove);
                    }
                    transitionUiHandlers.clear();

                    for (Class clz : keyedTransitionHandlers.keySet()) {
                        Collection<EventHandler2.EventHandlerListener> toRemove = new ArrayList(keyedTransitionHandlers.get(clz));
                        keyedTransitionHandlers.get(clz).removeAll(toRemove);
                    }
                    keyedTransitionHandlers.clear();

                    for (Class clz : eventHandlers.keySet()) {
                        Collection<BaseEvent.Listener> toRemove = new ArrayList(eventHandlers.get(clz));
                        eventHandlers.get(clz).removeAll(toRemove);
                    }

                    eventHandlers.clear();

                    for (Class clz : eventUiHandlers.keySet()) {
                        Collection<BaseEvent.Listener> toRemove = new ArrayList(eventUiHandlers.get(clz));
                        eventUiHandlers.get(clz).removeAll(toRemove);
                    }

                    eventUiHandlers.clear();

                    for (Class clz : keyedEventHandlers.keySet()) {
                        Collection<BaseEvent.Listener> toRemove = new ArrayList(keyedEventHandlers.get(clz));
                        keyedEventHandlers.get(clz).removeAll(toRemove);
                    }

                    keyedEventHandlers.clear();

                    // Clear the Singletons
                    SettingsStore.getInstance();
                    // The four core singletons are released last, after the lifecycle callbacks
                    // and listener maps are gone, by setting their instance fields to null.
                    SettingsStore.instance = null;
                    UserProfile.getInstance();
                    UserProfile.instance = null;
                    NavigationHost.getInstance();
                    NavigationHost.instance = null;
                    AppContext.getInstance();
                    AppContext.instance = null;
                    }
                    }

                    // Logged whether or not the teardown block ran.
                    SlangLogger.logDebug("ClientStateMachine", "Context teardown complete");

                }
            };
            // The loop is one task wrapped in FatalSafeRunnable; the pool sizes come from the CPU
            // count, so with 4 cores the call passes 4 and 8.
            final int nCores = ThreadPools.CPU_COUNT;
            ThreadPools.newThreadPool(nCores, nCores * 2, 0,
                    "voicekit-statemachine-mainloop"
            ).submit(new FatalSafeRunnable(mainLoop));
        }
    }

    /**
     * The observers as they stand: start() adds to them under this lock, and a stop lets the next
     * start run while the stopped loop still walks them.
     */
    final synchronized ArrayList<ViewAnimationCallback> observersCopy() {
        // Each call returns a new list, so changes to observers after the copy do not affect a
        // walk already under way.
        return new ArrayList<ViewAnimationCallback>(observers);
    }

    /**
     * Active means one of the five states outside the seven inactive ones: userReady, textReady,
     * listening, intentComplete or unrecognized. The inactive set is filled on the first call,
     * under this object's lock. Before any machine exists the state reads as begin, so the result
     * is false.
     */
    public final synchronized boolean isActiveState() {
        EventHandler2 state = getCurrentState();
        if (States.inactiveStates.size() == 0) {
            States.inactiveStates.add(States.begin);
            States.inactiveStates.add(States.uninitialized);
            States.inactiveStates.add(States.disabled);
            States.inactiveStates.add(States.routed);
            States.inactiveStates.add(States.ready);
            States.inactiveStates.add(States.paused);
            States.inactiveStates.add(States.suspended);
        }
        return !States.inactiveStates.contains(state);
    }

    /**
     * put blocks the caller while 512 events are waiting, until the loop takes one. reset runs
     * after put returns, when the loop may already have taken the event.
     */
    public final void postEvent(final BaseEvent event) {
        // Queue the event for later processing by the FSM thread.
        try {
            SlangLogger.logDebug("ClientStateMachine", "Adding event: " + event.toString() + " to event-bus");
            eventQueue.put(event);
            event.reset();
        } catch (final InterruptedException e) {
            SlangLogger.logError("ClientStateMachine", "Event not queued: " + event.toString(), e);
            Thread.currentThread().interrupt();
        }
    }

}
