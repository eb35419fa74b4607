package app.config;

import app.ui.VoiceView;
import app.statement.LocalizedMessage;
import app.voice.AppContext;
import app.voice.DialogStateTracker;
import app.voice.OnboardingController;
import app.voice.SessionEvent;
import app.voice.SpokenText;
import app.voice.StateMachine;
import app.voice.UiConfig;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The engine's host-facing state: the app's named values (it is itself the EntityMap that prompts
 * read), the config the engine was started with, and the types the host's listener deals in.
 */
public final class EntityMapHolder extends EntityMap {
    public static EntityMapHolder instance;

    public AppConfig config;

    public EntityMapHolder() {
        super(null);
    }

    public static synchronized EntityMapHolder getInstance() {
        if (instance == null) {
            instance = new EntityMapHolder();
        }
        return instance;
    }

    public final AppConfig getConfig() {
        return config;
    }

    /** Whether the engine has been started with a config. */
    public static boolean isInitialized() {
        return instance != null && instance.config != null;
    }

    public enum Environment {
        STAGING, PRODUCTION
    }

    public enum HintType {
        ONBOARDING, USER_HINT, LOCALE_CHANGE_HINT, UNKNOWN
    }

    public enum HintAction {
        VIEW, CLICK, CANCEL, UNKNOWN
    }

    /** Why the engine could not start: 2 unknown API key, 3 unknown app id, 5 no network, 6 other. */
    public static class InitError {
        public final String message;
        public final int code;

        public InitError(String message, int code) {
            this.message = message;
            this.code = code;
        }

        public InitError(int code, String message) {
            this(message, code);
        }

        @Override
        public String toString() {
            return "InitError(" + code + ", " + message + ")";
        }
    }

    /** An init failure reported after the user has spoken, as a notice rather than an error. */
    public static final class InitNotice extends InitError {
        public InitNotice(String message, int code) {
            super(message, code);
        }
    }

    /** Completes a request of the host (a permission asked for, onboarding) with a result code. */
    public interface Callback {
        void onResult(int result);
    }

    /** The host's listener of the engine; every method does nothing unless overridden. */
    public static class Listener {
        public void onInitSuccess() {
        }

        public void onInitSuccessForLocale(Locale locale) {
        }

        public void onInitError(InitError error) {
        }

        public void onInitNotice(InitNotice notice) {
        }

        public void onSessionStarted() {
        }

        public void onSessionEvent() {
        }

        public void onInteractionEnded() {
        }

        public void onSpeechStarted(String label, String text) {
        }

        public void onSpeechEnded(String label, String text, boolean isFinal) {
        }

        public void onPermissionGranted() {
        }

        public void onPermissionDenied() {
        }

        public void onAppForegrounded() {
        }

        public void onAppBackgrounded() {
        }

        public void onCoachMarkEvent(HintType type, HintAction action) {
        }

        public void onOnboardingSuccess() {
        }
    }

    /** The engine's voice surface, the one its UI shows (UiConfig's provider). */
    public static VoiceView getVoiceView() {
        return UiConfig.getProvider();
    }

    /** Whether the engine has been started and its voice surface stands. */
    public static boolean isReady() {
        return isInitialized() && getVoiceView() != null;
    }

    /** The started engine's holder; throws when the engine has not been started. */
    public static EntityMapHolder requireInstance() throws NotInitializedException {
        if (!isInitialized()) {
            throw new NotInitializedException();
        }
        return instance;
    }

    /** Config specs by ConfigSpec.buildKey(domain, locale tag), as the engine receives them. */
    public final Map<String, ConfigSpec> specs = new HashMap<>();

    /** The spec of a domain in a locale, or null when the engine holds none. */
    public static ConfigSpec getSpec(String domain, Locale locale) throws LoadException {
        if (!isInitialized()) {
            throw new LoadException();
        }
        return instance.specs.get(ConfigSpec.buildKey(domain, locale.toLanguageTag()));
    }

    /**
     * Speaks a message through the engine: its "AppSpeak" event carries the text in the given
     * locale (null: the current one) to the speech output.
     */
    public static void speak(LocalizedMessage message, Locale locale) throws NotReadyException {
        if (!isInitialized()) {
            throw new NotReadyException();
        }
        Locale target = locale != null ? locale : AppContext.getInstance().currentLocale;
        String text = message.getMessageFor(target);
        StateMachine.getInstance().postEvent(new SessionEvent(new SpokenText(text, target, true, 0), 0));
    }

    /**
     * Opens a dialog frame for the intent, so what the user says next continues it (the tracker
     * merges an intent of the same name into its current frame); true once it is the current one.
     */
    public static boolean createIntentEntity(String intentName) throws NotReadyException {
        if (!isInitialized()) {
            throw new NotReadyException();
        }
        DialogStateTracker tracker = DialogStateTracker.getInstance();
        DialogStateTracker.DialogFrame frame = new DialogStateTracker.DialogFrame();
        frame.name = intentName;
        frame.mode = 3;
        tracker.frames.push(frame);
        tracker.current = frame;
        return true;
    }

    /** Closes the intent's frame when it is the current one; the frame below becomes current. */
    public static void resetIntentContext(String intentName) throws NotInitializedException {
        requireInstance();
        DialogStateTracker tracker = DialogStateTracker.getInstance();
        if (tracker.current != null && intentName.equals(tracker.current.name)) {
            tracker.frames.pop();
            tracker.current = tracker.frames.isEmpty() ? null : tracker.frames.peek();
        }
    }

    /** The engine is not in a state to do what was asked. */
    public static class EntityException extends Exception {
        public EntityException() {
        }
    }

    public static final class NotInitializedException extends EntityException {
    }

    public static final class NotReadyException extends EntityException {
    }

    public static final class LoadException extends EntityException {
    }

    /** Whether a dialog is in progress: the engine's dialog tracker holds a current frame. */
    public static boolean isSessionActive() {
        return DialogStateTracker.instance != null && DialogStateTracker.instance.current != null;
    }

    /**
     * Shows the onboarding bubble on the voice surface's activity and reports 1 (shown) to the
     * callback; throws when the engine is not started or the surface has no activity.
     */
    public static void showContextualOnboarding(OnboardingCallback callback) throws NotInitializedException, NotReadyException {
        requireInstance();
        VoiceView view = getVoiceView();
        if (!(view instanceof OnboardingController) || view.getActivity() == null) {
            throw new NotReadyException();
        }
        ((OnboardingController) view).showOnboardingBubble(view.getActivity());
        callback.onResult(1);
    }

    /** Told how a contextual onboarding ended. */
    public interface OnboardingCallback {
        void onResult(int status);
    }

    /** The host's names of HintType, in its order (EventForwarder converts by position). */
    public enum CoachmarkType {
        BUBBLE, HINT, TOOLTIP, UNKNOWN
    }

    /** The host's names of HintAction (view, click, cancel), in its order. */
    public enum CoachmarkAction {
        REPEATED, TRAP_SUCCESS, TRAP, UNKNOWN
    }

    /**
     * Makes a dialog frame the engine's current one; null drops the dialog it keeps, as a cancel
     * does, so the next session starts afresh.
     */
    public final void setActiveEntity(DialogStateTracker.DialogFrame frame) {
        DialogStateTracker tracker = DialogStateTracker.getInstance();
        if (frame == null) {
            tracker.frames.clear();
        }
        tracker.current = frame;
    }
}
