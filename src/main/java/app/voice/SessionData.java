/*
 * Turns recognized speech into intent results. handleSessionState either answers from an LRU cache
 * of earlier results or submits a background intent or entity request. onSuccess and onFailure
 * then map the response to state-machine events. The methods share pendingResolve, which is set
 * while a partial intent waits for more input, lastSessionId for spotting a change of session, and
 * pendingFuture, which is guarded by this object's lock. setListening creates the cache, which is
 * loaded from and saved to the private file "cached_intents", so it has to run before cacheIntent
 * or findCachedRequest.
 */
package app.voice;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.ActionRequest;
import app.config.Entity;
import app.config.Modes;
import app.glue.StorageComponents;
import app.util.ResponseStatusMapper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Future;

public class SessionData implements SpeechListenerControl, ErrorCallback {

    /**
     * Session id of the last partial, non-streaming result; onSuccess compares new responses
     * against it to detect a session switch, and reset clears it.
     */
    public String lastSessionId;
    /**
     * True after a partial result; while set, cache lookups are skipped and a completing result is
     * not cached.
     */
    public boolean pendingResolve;
    /**
     * Once true, setListening, cacheIntent, findCachedRequest and persistCache all return early.
     */
    public boolean cacheDisabled;
    /**
     * LRU entries keyed by utterance text plus the dialog-entity key; the head is the least
     * recently used, and new or touched entries go to the tail.
     */
    public EntryList cache;
    /**
     * Future of the request in flight, written under synchronized(this) so cancelPending and the
     * callbacks do not race on it.
     */
    public Future pendingFuture;
    /**
     * When non-empty, it is put in front of the next state-2 text with a space between them, then
     * cleared.
     */
    public String pendingQuery = "";

    /**
     * Sets up the cache: it is disabled for a size setting of 0 or less, or emptied and reset when
     * marked invalid, or else loaded from "cached_intents" into a cache whose capacity comes from
     * the setting.
     */
    @Override
    public void setListening(boolean listening) {
        if (NluSettings.intentCacheSize.getInt() <= 0) {
            this.cacheDisabled = true;
            return;
        }
        // An invalid cache deletes the file and resets the count to 0, then returns with an
        // empty cache sized from the setting.
        if (AppContext.getInstance().cacheInvalid) {
            AppContext.getInstance().application.deleteFile("cached_intents");
            SharedPreferences.Editor editor = SettingsStore.getInstance().prefs.edit();
            editor.putInt("cached_intent_count", 0);
            editor.apply();
            this.cache = new EntryList(NluSettings.intentCacheSize.getInt());
            return;
        }
        if (NluSettings.intentCacheSize.getInt() <= 0) {
            return;
        }
        // Start with an empty cache so that any failed read below still leaves a usable one.
        this.cache = new EntryList(NluSettings.intentCacheSize.getInt());
        if (this.cacheDisabled) {
            return;
        }
        // A successful read replaces the empty cache with the serialized EntryList.
        try (FileInputStream inputStream = AppContext.getInstance().application.openFileInput("cached_intents");
             ObjectInputStream objectInputStream = new ObjectInputStream(inputStream)) {
            this.cache = (EntryList) objectInputStream.readObject();
            objectInputStream.close();
            inputStream.close();
        } catch (FileNotFoundException e) {
            // A missing file is expected when the stored count is 0, because nothing has been
            // written yet; it is only logged when the count says a write happened.
            if (SettingsStore.getInstance().prefs.getInt("cached_intent_count", 0) <= 0) {
                return;
            }
            String message = e.getMessage();
            SlangLogger.logError("p9", message, null);
        } catch (IOException | ClassNotFoundException e2) {
            String localizedMessage = e2.getLocalizedMessage();
            SlangLogger.logError("p9", localizedMessage, null);
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onMessage(String message) {
    }

    /**
     * Callback for a resolved request. The status ordinal picks one of four branches: 0
     * unrecognized, 1 complete, 2 partial, 3 error.
     */
    @Override
    public final void onSuccess(ResponseParser responseParser, EventRequest eventRequest) {
        // The request has finished, so it is no longer cancellable through cancelPending.
        synchronized (this) {
            this.pendingFuture = null;
        }
        // A result that arrives after cancelPending cancelled its future is dropped without
        // posting anything.
        Future future = eventRequest.future;
        if (future != null && future.isCancelled()) {
            return;
        }

        final IntentResponse intentResponse = (IntentResponse) responseParser;
        final int optInt = ResponseStatusMapper.toOrdinal(intentResponse.result.resultType);
        final ActionRequest action = intentResponse.result;
        SessionSnapshot snapshot1;
        Locale currentLocale;
        Modes.Mode mode;
        String str;

        switch (optInt) {
            // Unrecognized: a priority-4 synchronous snapshot goes out in
            // IntentUnrecognizedEvent2, and any pending partial chain ends.
            case 0:
                currentLocale = AppContext.getInstance().currentLocale;
                snapshot1 =
                    (new SessionSnapshot(
                        4,
                        intentResponse.sessionId,
                        intentResponse.requestId,
                        action,
                        new ArrayList(),
                        action.getUtterance(),
                        intentResponse.locale,
                        null,
                        Modes.Mode.SYNCHRONOUS
                    ));
                StateMachine.getInstance().postEvent(new IntentUnrecognizedEvent2(snapshot1));
                this.pendingResolve = false;
                return;

            // Complete intent, priority 5.
            case 1:
                mode = eventRequest.mode;
                str = this.lastSessionId;
                currentLocale = AppContext.getInstance().currentLocale;
                // Switch check, e.g. lastSessionId "a" and a response session "b": the snapshot
                // gets a fresh random UUID and an IntentSwitchEvent is posted before the
                // completion. With a null lastSessionId there is never a switch.
                if (str != null && !str.equals(action.getSessionId())) {
                    snapshot1 =
                        (new SessionSnapshot(
                            5,
                            UUID.randomUUID().toString(),
                            intentResponse.requestId,
                            action,
                            new ArrayList(),
                            action.getUtterance(),
                            intentResponse.locale,
                            null,
                            mode
                        ));
                    StateMachine.getInstance().postEvent(new IntentSwitchEvent(snapshot1));
                } else {
                    snapshot1 =
                        (new SessionSnapshot(
                            5,
                            intentResponse.sessionId,
                            intentResponse.requestId,
                            action,
                            new ArrayList(),
                            action.getUtterance(),
                            intentResponse.locale,
                            null,
                            mode
                        ));
                }

                // Streaming results only post StreamingIntentEvent; they are neither cached nor
                // allowed to change pendingResolve.
                if (mode == Modes.Mode.STREAMING) {
                    StateMachine.getInstance().postEvent(new StreamingIntentEvent(snapshot1));
                } else {
                    // A completion that closes a pending partial clears the flag and is not
                    // cached; a standalone completion is cached before IntentCompleteEvent is
                    // posted.
                    if (this.pendingResolve) {
                        this.pendingResolve = false;
                    } else {
                        this.cacheIntent(snapshot1);
                    }
                    StateMachine.getInstance().postEvent(new IntentCompleteEvent(snapshot1));
                }
                return;

            // Partial intent, priority 7, built with the same switch check as case 1.
            case 2:
                mode = eventRequest.mode;
                str = this.lastSessionId;
                currentLocale = AppContext.getInstance().currentLocale;
                if (str != null && !str.equals(action.getSessionId())) {
                    snapshot1 =
                        (new SessionSnapshot(
                            7,
                            UUID.randomUUID().toString(),
                            intentResponse.requestId,
                            action,
                            new ArrayList(),
                            action.getUtterance(),
                            intentResponse.locale,
                            null,
                            mode
                        ));
                    StateMachine.getInstance().postEvent(new IntentSwitchEvent(snapshot1));
                } else {
                    snapshot1 =
                        (new SessionSnapshot(
                            7,
                            intentResponse.sessionId,
                            intentResponse.requestId,
                            action,
                            new ArrayList(),
                            action.getUtterance(),
                            intentResponse.locale,
                            null,
                            mode
                        ));
                }

                if (mode == Modes.Mode.STREAMING) {
                    StateMachine.getInstance().postEvent(new StreamingIntentEvent(snapshot1));
                } else {
                    // Only the first partial of a chain is cached. The flag and the session id
                    // then make the next response continue this session.
                    if (!this.pendingResolve) {
                        this.cacheIntent(snapshot1);
                    }
                    this.pendingResolve = true;
                    this.lastSessionId = action.getSessionId();
                    StateMachine.getInstance().postEvent(new IntentPartialEvent(snapshot1));
                }
                return;

            // Error status: reported as INTERNAL_ERROR carrying the response's error string, with
            // a priority-2 snapshot that has no primary item, and the partial chain is ended.
            case 3:
                IntentResponse intentResponse2 = intentResponse;
                ActionRequest action2 = action;
                reportFailure(
                    new ErrorReporter(ErrorReporter.ErrorCode.INTERNAL_ERROR, null, "p9", intentResponse2.errorString),
                    intentResponse2.locale,
                    new SessionSnapshot(
                        2,
                        intentResponse2.sessionId,
                        intentResponse2.requestId,
                        null,
                        new ArrayList(),
                        action2.getUtterance(),
                        AppContext.getInstance().currentLocale,
                        null,
                        Modes.Mode.SYNCHRONOUS
                    )
                );
                this.pendingResolve = false;
                return;

            // Any other ordinal is ignored and the state is left as it was.
            default:
                break;
        }
    }

    /**
     * Failure callback. Unless the request was cancelled, an unreachable network gives only a
     * spoken networkError notice, and every other error goes through reportFailure. pendingResolve
     * is not touched here.
     */
    @Override
    public final void onFailure(ErrorReporter errorReporter, EventRequest eventRequest) {
        synchronized (this) {
            this.pendingFuture = null;
        }
        Future future = eventRequest.future;
        if (future != null && future.isCancelled()) {
            return;
        }
        Locale locale = eventRequest.locale;
        if (errorReporter.code == ErrorReporter.ErrorCode.NETWORK_UNREACHABLE) {
            String str = "p9";
            String str2 = "Network unreachable while trying to resolve intent/entity";
            SlangLogger.logDebug(str, str2);
            StateMachine machine = StateMachine.getInstance();
            NluSettings nluSettings = NluSettings.INSTANCE;
            String localizedString = LocaleUtils.getLocalizedString(locale, R.string.networkError, NavigationHost.getInstance().context);
            SpokenText spokenText = new SpokenText(localizedString, locale, true, 0);
            NotificationEvent notificationEvent = new NotificationEvent(spokenText);
            machine.postEvent(notificationEvent);
        } else {
            // Priority-2 snapshot carrying the request text, with no primary item.
            SessionSnapshot snapshot = new SessionSnapshot(2, eventRequest.text, null, null, new ArrayList(), null, AppContext.getInstance().currentLocale, null, Modes.Mode.SYNCHRONOUS);
            reportFailure(errorReporter, locale, snapshot);

        }
    }

    /**
     * Stores a completed or first-partial result under the same key that findCachedRequest builds.
     * Results with unresolved entities are refused, and the cache file is rewritten after each
     * store.
     */
    public final void cacheIntent(SessionSnapshot snapshot) {
        if (this.cacheDisabled) {
            return;
        }
        // An entity reporting isUnresolved is counted through ApiTracker; if its resolved flag is
        // also false, the whole snapshot is not cached.
        for (Entity entity : (ArrayList<Entity>) snapshot.primaryItem.getEntities()) {
            if (entity.isUnresolved()) {
                ApiTracker.trackEvent(Entity.class.getSimpleName(),"isAbsolute");
                if (!entity.resolved) {
                    return;
                }
            }
        }
        // The cache keeps the clone rather than the caller's snapshot object.
        SessionSnapshot sessionSnapshot =  snapshot.clone();
        if (!this.cacheDisabled) {
            // The key is the text joined with "," by builderOfPair, followed by the dialog-entity
            // key, so the same words in a different dialog context get a separate entry.
            StringBuilder builder = StorageComponents.builderOfPair(sessionSnapshot.text, ",");
            builder.append(this.buildCacheKey());
            String key = builder.toString();
            EntryList entryList = this.cache;
            // With a limit of 0 nothing is stored, but persistCache still runs below.
            if (entryList.limit > 0) {
                // Existing key: the node is moved to the tail as most recently used and its value
                // is replaced.
                if (entryList.index.containsKey(key)) {
                    EntryList.ListNode node = entryList.index.get(key);
                    entryList.unlink(node);
                    node.value = sessionSnapshot;
                    entryList.addLast(node);
                } else {
                    // New node appended at the tail and indexed, after making room by eviction.
                    EntryList.ListNode node2 = new EntryList.ListNode();
                    node2.prev = null;
                    node2.next = null;
                    node2.value = sessionSnapshot;
                    node2.key = key;
                    // Evict the least recently used entry when the cache is full.
                    if (entryList.index.size() == entryList.limit) {
                        entryList.index.remove(entryList.head.key);
                        entryList.unlink(entryList.head);
                    }
                    entryList.addLast(node2);
                    entryList.index.put(key, node2);
                }
            }
            // Saved to disk after every store attempt.
            this.persistCache();
        }
    }

    /**
     * Routes a session update by its priority. State 2 is served from the cache or sent as a new
     * intent request, state 3 sends an entity request for the current primary item, and any other
     * state is reported as an error. Exceptions, including the IllegalArgumentException for
     * missing parameters, are logged at debug level, so pendingFuture keeps its old value in that
     * case.
     */
    public final void handleSessionState(LocalizedText localizedText) {
        Future future;
        try {
            SessionSnapshot sessionSnapshot = localizedText.source;
            int currentSessionState = sessionSnapshot.priority;
            if (ResponseStatusMapper.isEqual(currentSessionState, 2)) {
                String text = localizedText.text;
                // Example: pendingQuery "show me" and text "shoes" are sent as "show me shoes".
                if (!this.pendingQuery.isEmpty()) {
                    text = this.pendingQuery + " " + text;
                    this.pendingQuery = "";
                }
                // A cache hit continues the session locally; it returns early, so no request is
                // made and pendingFuture is left unchanged.
                SessionSnapshot cached = this.findCachedRequest(text);
                if (cached == null) {
                    Locale locale = localizedText.locale;
                    EventRequest request = new EventRequest(
                        text,
                        sessionSnapshot.label,
                        null,
                        new ArrayList(),
                        locale,
                        this,
                        null,
                        new HashMap(),
                        sessionSnapshot.mode
                    );
                    // Checked after the request is built but before anything is submitted, so
                    // invalid input never reaches the thread pool.
                    if (
                        text == null ||
                        locale == null
                    ) {
                        SlangLogger.logError(
                            "NetworkRequestProcessor",
                            "Missing parameters to requestIntentResolution",
                            null
                        );
                        throw new IllegalArgumentException("Missing parameters to requestIntentResolution");
                    }
                    // Storing the future on the request lets onSuccess and onFailure see whether
                    // it was cancelled.
                    future = ThreadPools.submitBackground(new NetworkRequestRunnable(request));
                    request.future = future;
                } else {
                    this.continueSession(cached, sessionSnapshot);
                    return;
                }
            } else {
                // Any state other than 2 or 3 logs, posts a FAILURE_PROCESSING_INTENTS ErrorEvent
                // and a spoken "oops", and sets pendingFuture to null.
                if (!ResponseStatusMapper.isEqual(currentSessionState, 3)) {
                    String str1 = "p9";
                    String str2 = "Unexpected session state: ".concat(CallbackAdapter2.modeName(currentSessionState));
                    SlangLogger.logError(str1, str2, null);
                    StateMachine machine1 = StateMachine.getInstance();
                    ErrorReporter.ErrorCode code = ErrorReporter.ErrorCode.FAILURE_PROCESSING_INTENTS;
                    String str3 = "p9";
                    String str4 = "Unexpected session state: ".concat(CallbackAdapter2.modeName(currentSessionState));
                    ErrorReporter errorReporter = new ErrorReporter(code, null, str3, str4);
                    ErrorEvent errorEvent = new ErrorEvent(errorReporter, null);
                    machine1.postEvent(errorEvent);
                    StateMachine machine2 = StateMachine.getInstance();
                    Locale locale = localizedText.locale;
                    NluSettings nluSettings = NluSettings.INSTANCE;
                    String localizedString = LocaleUtils.getLocalizedString(
                        locale,
                        R.string.oops,
                        NavigationHost.getInstance().context
                    );
                    Locale locale2 = localizedText.locale;
                    SpokenText spokenText =
                        (new SpokenText(localizedString, locale2, true, 0));
                    NotificationEvent notificationEvent = new NotificationEvent(spokenText);
                    machine2.postEvent(notificationEvent);
                    future = null;
                } else {
                    // Entity resolution needs the primary item's name and session id and at least
                    // one item from collectItems; if any is missing, an exception is thrown before
                    // submission.
                    new ArrayList();
                    HashMap map = new HashMap();
                    String text = localizedText.text;
                    Locale locale = localizedText.locale;
                    String label = sessionSnapshot.primaryItem.getName();
                    String sessionId = sessionSnapshot.primaryItem.getSessionId();
                    ArrayList actions = sessionSnapshot.collectItems();
                    EventRequest request = new EventRequest(text, label, sessionId, actions, locale, this, null, map, sessionSnapshot.mode);
                    if (
                        text == null ||
                        locale == null ||
                        label == null ||
                        sessionId == null ||
                        actions.size() == 0
                    ) {
                        SlangLogger.logError("NetworkRequestProcessor", "Missing parameters to requestEntityResolution", null);
                        throw new IllegalArgumentException("Missing parameters to requestEntityResolution");
                    }
                    future = ThreadPools.submitBackground(new EntityRequestRunnable(request));
                    request.future = future;
                }
            }
            synchronized (this) {
                this.pendingFuture = future;
            }
        } catch (Exception e) {
            // Catches the missing-parameter exceptions thrown above as well as any runtime
            // failure; nothing is posted to the user.
            SlangLogger.logDebug("p9", e.getMessage());
        }
    }

    /**
     * Replays a cached result. The cached primary item and utterance are combined with the label,
     * tag and locale of the current source snapshot.
     */
    public final void continueSession(SessionSnapshot session, SessionSnapshot source) {
        // Cached priority 5 (complete) is posted as a priority-6 IntentCompleteEvent and ends the
        // chain. Anything else is treated as a partial: a priority-7 IntentPartialEvent is posted
        // and pendingResolve is set.
        if (session.priority == 5) {
            StateMachine machine1 = StateMachine.getInstance();
            Locale currentLocale = AppContext.getInstance().currentLocale;
            ArrayList arrayList = new ArrayList();
            machine1.postEvent(new IntentCompleteEvent(new SessionSnapshot(
                    6,
                    source.label,
                    source.tag,
                    session.primaryItem,
                    arrayList,
                    session.primaryItem.getUtterance(),
                    source.locale,
                    null,
                    Modes.Mode.SYNCHRONOUS)));
            this.pendingResolve = false;
        } else {
            StateMachine machine2 = StateMachine.getInstance();
            Locale currentLocale = AppContext.getInstance().currentLocale;
            ArrayList arrayList = new ArrayList();
            machine2.postEvent(new IntentPartialEvent(new SessionSnapshot(
                    7,
                    source.label,
                    source.tag,
                    session.primaryItem,
                    arrayList,
                    session.primaryItem.getUtterance(),
                    source.locale,
                    null,
                    Modes.Mode.SYNCHRONOUS)));
            this.pendingResolve = true;
        }
        // Saved because findCachedRequest moved the hit to the tail, which changed the LRU order.
        this.persistCache();
    }

    /**
     * Forgets the session-switch and partial state only; the cache and pendingFuture are left
     * alone.
     */
    @Override
    public void reset() {
        this.lastSessionId = null;
        this.pendingResolve = false;
    }

    public final void cancelPending() {
        synchronized (this) {
            if (this.pendingFuture != null) {
                // cancel(true) may interrupt the running request, and the callbacks later drop its
                // result because the future reports cancelled.
                this.pendingFuture.cancel(true);
                this.pendingFuture = null;
            }
        }
    }

    /**
     * Looks up a cached result for the text in the current dialog context, or returns null.
     */
    public final SessionSnapshot findCachedRequest(String text) {
        // While a partial is pending, follow-up text must reach the server, so the cache is
        // bypassed.
        if (this.cacheDisabled || this.pendingResolve) {
            return null;
        }
        StringBuilder builder = StorageComponents.builderOfPair(text, ",");
        builder.append(this.buildCacheKey());
        String key = builder.toString();
        EntryList entryList = this.cache;
        SessionSnapshot result = null;
        // A hit counts as a use: the node moves to the tail, and a clone is returned so callers
        // cannot change the stored value.
        if (entryList.index.containsKey(key)) {
            EntryList.ListNode node = entryList.index.get(key);
            entryList.unlink(node);
            entryList.addLast(node);
            result = node.value.clone();
        }
        return result;
    }

    // Sorted alphanumeric characters of the current dialog entities, used as part of the cache key.
    public final String buildCacheKey() {
        // With no dialog frames, the key suffix is empty and the cache key depends on the text
        // alone.
        if (DialogStateTracker.getInstance().frames.size() == 0) {
            return "";
        }
        String string;
        Map map;
        // A missing current frame or entity map also gives "".
        if (DialogStateTracker.getInstance().current != null && DialogStateTracker.getInstance().current.entities != null) {
            if (DialogStateTracker.getInstance().current == null) {
                map = new HashMap();
            } else {
                map = DialogStateTracker.getInstance().current.entities;
            }
            StringBuilder sb = new StringBuilder();
            for (Entity next : (Collection<Entity>) map.values()) {
                sb.append(next.toString());
            }
            if (sb.toString().length() == 0) {
                return "";
            }
            // Example: entity strings "Red, 2" and "XL" join to "Red, 2XL", filter to "red2xl" and
            // sort to "2delrx". Sorting makes the key independent of the order in which the map
            // returns its values.
            char[] charArray = sb.toString().replaceAll("[^a-zA-Z0-9]", "").toLowerCase().toCharArray();
            Arrays.sort(charArray);
            string = new String(charArray);
        } else {
            string = "";
        }
        return string;
    }
    /**
     * Posts an ErrorEvent carrying the snapshot, then a spoken "oops" notification in the given
     * locale.
     */
    public static void reportFailure(ErrorReporter reporter, Locale locale, SessionSnapshot snapshot) {
        StateMachine machine = StateMachine.getInstance();
        ErrorEvent errorEvent = new ErrorEvent(reporter, snapshot);
        machine.postEvent(errorEvent);
        StateMachine machine1 = StateMachine.getInstance();
        NluSettings nluSettings = NluSettings.INSTANCE;
        String localizedString = LocaleUtils.getLocalizedString(locale, R.string.oops, NavigationHost.getInstance().context);
        SpokenText spokenText = new SpokenText(localizedString, locale, true, 0);
        NotificationEvent notificationEvent = new NotificationEvent(spokenText);
        machine1.postEvent(notificationEvent);
    }
    /**
     * Writes the whole cache to "cached_intents". The timestamp is stored first, so it changes
     * even when the write fails.
     */
    public final void persistCache() {
        if (this.cacheDisabled) {
            return;
        }
        SettingsStore settingsStore = SettingsStore.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor = settingsStore.prefs.edit();
        editor.putLong("intent_cache_timestamp", currentTimeMillis);
        editor.apply();
        // MODE_PRIVATE replaces the previous file on each write.
        try (FileOutputStream outputStream = AppContext.getInstance().application.openFileOutput("cached_intents", Context.MODE_PRIVATE);
             ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream)) {
            objectOutputStream.writeObject(this.cache);
            objectOutputStream.close();
            outputStream.close();
            // The count goes up by one on each successful write of a non-empty cache, so it counts
            // writes, not entries. setListening only checks whether it is above 0.
            if (this.cache.index.size() > 0) {
                SettingsStore countStore = SettingsStore.getInstance();
                int count = countStore.prefs.getInt("cached_intent_count", 0) + 1;
                SharedPreferences.Editor countEditor = countStore.prefs.edit();
                countEditor.putInt("cached_intent_count", count);
                countEditor.apply();
            }
            int i = EntryList.version;
            SlangLogger.logDebug("C3", "Intent cache updated successfully");
        } catch (IOException e) {
            int i2 = EntryList.version;
            SlangLogger.logError("C3", e.getLocalizedMessage(), null);
        }
    }
}
