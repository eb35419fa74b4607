/*
 * Connects state machine transitions and session events to the intent cache returned by
 * NluSettings. Entry callbacks run the superclass handleEnter hook, and exit callbacks run
 * handleExit. Depending on which state changed, they then reset, flush or feed the cache, or set
 * its listening flag. Events that carry text go through buildResult, which packs text, locale and
 * the session snapshot into a LocalizedText for the cache delegate's handleSessionState.
 * getInstance lazily creates one shared instance.
 */
package app.voice;

import java.util.Locale;


/**
 * Listens for state entry and exit and for session events, and forwards them
 * to the intent cache.
 */
public final class EventLogger extends HashCombiner implements
        ReadyTransition.ReadyListener,
        TextReadyEvent.TextReadyVisitor,
        RoutedEvent.RoutedListener,
        SuspendedEvent.Listener,
        UserCanceledEvent.UserCanceledVisitor,
        HandshakeRefreshEvent.HandshakeRefreshListener,
        StreamingRequestEvent.StreamingRequestVisitor {
    public static EventLogger instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls. The
     * field is public, so callers can also replace it directly.
     */
    public static EventLogger getInstance() {
        if (instance == null) {
            instance = new EventLogger();
        }
        return instance;
    }

    /**
     * Returns null for events that are not ConfigProvider. Text comes from a TextAvailableEvent or an
     * EntityResolvedEvent, otherwise it is null. Locale comes from a TextAvailableEvent, otherwise
     * from the conversation.
     */
    public static LocalizedText buildResult(BaseEvent baseEvent) {
        String text = null;
        Locale locale = null;
        if (!(baseEvent instanceof ConfigProvider)) {
            return null;
        }
        // The snapshot supplies the fallback locale and is carried into the result as well.
        SessionSnapshot conversation = ((ConfigProvider) baseEvent).getConfig();
        if (baseEvent instanceof TextAvailableEvent) {
            text = ((TextAvailableEvent) baseEvent).text;
        } else if (baseEvent instanceof EntityResolvedEvent) {
            text = ((EntityResolvedEvent) baseEvent).entityName;
        }
        // Example: an EntityResolvedEvent yields its entityName with the conversation locale. A
        // TextAvailableEvent yields its own text and locale. Any other ConfigProvider yields null
        // text with the conversation locale.
        Locale conversationLocale = conversation.locale;
        if (baseEvent instanceof TextAvailableEvent) {
            locale = ((TextAvailableEvent) baseEvent).locale;
        } else {
            locale = conversationLocale;
        }
        return new LocalizedText(text, locale, conversation);
    }

    @Override
    public final void onStart() {
        NluSettings.getIntentCache().onStart();
    }

    @Override
    public final void onStop() {
        NluSettings.getIntentCache().onStop();
    }

    @Override
    public final void onEnter(ReadyTransition readytransition, EventHandler2 stateMachine, BaseEvent event) {
        handleEnter(readytransition, stateMachine, event);
        // The reset runs after the shared entry hook, each time the ready state is entered.
        NluSettings.getIntentCache().reset();
    }

    @Override
    public final void onExit(ReadyTransition readytransition, EventHandler2 stateMachine, BaseEvent event) {
        handleExit(readytransition, stateMachine, event);
    }

    @Override
    public final void onSuspendedBegin(SuspendedEvent suspendedevent, EventHandler2 stateMachine, BaseEvent event) {
        handleEnter(suspendedevent, stateMachine, event);
        // Suspension start and text-ready end both flush the cache after their hook runs.
        NluSettings.getIntentCache().flush();
    }

    @Override
    public final void onSuspendedEnd(SuspendedEvent suspendedevent, EventHandler2 stateMachine, BaseEvent event) {
        handleExit(suspendedevent, stateMachine, event);
    }

    @Override
    public final void onTextReadyStart(TextReadyEvent textevent, EventHandler2 stateMachine, BaseEvent event) {
        handleEnter(textevent, stateMachine, event);
        // Only ConfigProvider events produce a result. For any other event buildResult returns
        // null and the delegate is not called.
        LocalizedText result = buildResult(event);
        if (result != null) {
            NluSettings.getIntentCache().delegate.handleSessionState(result);
        }
    }

    @Override
    public final void onStreamingRequest(StreamingRequestEvent streamingevent) {
        // This event is not a state transition, so it is logged rather than passed to handleEnter.
        SlangLogger.logDebug(EventLogger.class.getSimpleName(), SlangLogger.describeEvent(streamingevent));
        LocalizedText result = buildResult(streamingevent);
        if (result != null) {
            NluSettings.getIntentCache().delegate.handleSessionState(result);
        }
    }

    @Override
    public final void onTextReadyEnd(TextReadyEvent textevent, EventHandler2 stateMachine, BaseEvent event) {
        handleExit(textevent, stateMachine, event);
        NluSettings.getIntentCache().flush();
    }

    @Override
    public final void onUserCanceled(UserCanceledEvent usercanceledevent) {
        SlangLogger.logDebug(EventLogger.class.getSimpleName(), SlangLogger.describeEvent(usercanceledevent));
        NluSettings.getIntentCache().flush();
    }

    @Override
    public final void onForward(RoutedEvent routedevent, EventHandler2 stateMachine, BaseEvent event) {
        handleEnter(routedevent, stateMachine, event);
        // Stays false unless the triggering event is a HandshakeSuccessEvent that reports a
        // restored session.
        boolean session_seeded = false;
        if (event instanceof HandshakeSuccessEvent) {
            session_seeded = ((HandshakeSuccessEvent) event).sessionRestored;
        }
        NluSettings.getIntentCache().setListening(session_seeded);
        // Posted after setListening, so the cache's listening flag is already updated when the
        // init-success event is queued.
        StateMachine.getInstance().postEvent(new SubsystemInitSuccessEvent(4));
    }

    @Override
    public final void onBackward(RoutedEvent routedevent, EventHandler2 stateMachine, BaseEvent event) {
        handleExit(routedevent, stateMachine, event);
    }

    @Override
    public final void onHandshakeRefresh(HandshakeRefreshEvent event) {
        SlangLogger.logDebug(EventLogger.class.getSimpleName(), SlangLogger.describeEvent(event));
        SessionData store = NluSettings.getIntentCache().delegate;
        // A store with caching disabled keeps its state across a refresh. Otherwise the cached
        // entries are cleared before the emptied cache is saved.
        if (!store.cacheDisabled) {
            // The index map and the head and tail links are cleared together, so the lookup map
            // and the linked list agree that the cache is empty.
            EntryList state = store.cache;
            state.index.clear();
            state.head = null;
            state.tail = null;
            store.persistCache();
        }
    }

}
