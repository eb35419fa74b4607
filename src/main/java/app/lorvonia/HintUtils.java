package app.lorvonia;

import android.content.res.Resources;
import android.util.Log;

import app.config.Entity;
import app.config.EntityMapHolder;
import app.config.Modes;
import app.voice.AppContext;
import app.voice.FeatureFlags2;
import app.voice.SessionSnapshot;
import app.voice.StateMachine;
import app.voice.TextAvailableEvent;
import app.statement.YesNoLabels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Shared helpers of the assistant layer: logging of caught errors, the errors it reports, sizes.
 */
public final class HintUtils {
    /** Reported when the config names no API key or no assistant id (InitError code 2). */
    public static final AssistantError missingCredentials = new AssistantError(2, "The API key or the assistant id is missing");
    public static AssistantError lastError;

    private HintUtils() {}

    /** Device-independent pixels in pixels of this screen, rounded. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Logs an error that the assistant recovered from, at verbose level. */
    public static void logVerbose(Throwable error, String tag, String message) {
        Log.v(tag, String.valueOf(message), error);
    }

    /** Logs an error that the assistant recovered from, at debug level. */
    public static void logDebug(Throwable error, String tag, String message) {
        Log.d(tag, String.valueOf(message), error);
    }

    /** The entity's value, or null when the entity is absent or has none. */
    public static String asString(Entity entity) {
        return entity != null && entity.hasValue ? entity.getValue() : null;
    }

    /** The values of a list entity (or the single value of a plain one); null when it has none. */
    public static ArrayList toList(Entity entity) {
        if (entity == null || !entity.isResolved()) {
            return null;
        }
        ArrayList<String> values = new ArrayList<>();
        if (entity.isList) {
            for (Entity item : entity.listValues) {
                if (item.getValue() != null) {
                    values.add(item.getValue());
                }
            }
        } else if (entity.getValue() != null) {
            values.add(entity.getValue());
        }
        return values;
    }

    /** The named values of a composite entity; null when it has none. */
    public static HashMap toMap(Entity entity) {
        if (entity == null || !entity.isComposite || entity.compositeValues.isEmpty()) {
            return null;
        }
        HashMap<String, String> values = new HashMap<>();
        for (Map.Entry<String, Entity> part : entity.compositeValues.entrySet()) {
            values.put(part.getKey(), part.getValue().getValue());
        }
        return values;
    }

    /** A random affirmative wording of the labels (the current locale's override first); the fallback when they give none. */
    public static String pickHint(YesNoLabels labels, String fallback) {
        String label = labels != null ? labels.getAffirmative() : null;
        return label != null ? label : fallback;
    }

    /** Shows or hides the voice surface (its trigger and hints); null leaves it as it is. */
    public static void setHintsEnabled(Boolean show) {
        if (show != null && EntityMapHolder.getVoiceView() != null) {
            EntityMapHolder.getVoiceView().setVisible(show);
        }
    }

    /**
     * Hands typed utterances to the engine as recognized text, as a replayed query is: the first is
     * the text, all of them the alternatives; the properties go with the user's properties.
     */
    public static void processUtterances(ArrayList<String> utterances, HashMap<String, String> properties) {
        if (utterances == null || utterances.isEmpty()) {
            return;
        }
        AppContext context = AppContext.getInstance();
        if (context.userProperties == null) {
            context.userProperties = new HashMap();
        }
        context.userProperties.putAll(properties);
        String text = utterances.get(0);
        // An answer to an entity prompt (the engine waits in user-ready) goes on the prompt's
        // request (priority 3, sent to text2entity), as a recognizer's text does.
        SessionSnapshot prompt = FeatureFlags2.getExperimentManager().lastRequest;
        SessionSnapshot request = prompt != null && prompt.priority == 3
                && StateMachine.getInstance().getCurrentState() == StateMachine.States.userReady ? prompt.withText(text)
                : new SessionSnapshot(2, UUID.randomUUID().toString(), context.sessionId, null,
                new ArrayList<>(utterances), text, context.currentLocale, null, Modes.Mode.SYNCHRONOUS);
        StateMachine.getInstance().postEvent(new TextAvailableEvent(text, request, false));
    }

    /** A finished session starts the nudges' attention indexes over (the session count still limits them). */
    public static void clearHintIndexes() {
        SessionCounters counters = SessionCounters.instance;
        if (counters != null) {
            counters.putInt2(0, "pre_action_user_attention_index");
            counters.putInt2(0, "user_attention_index");
        }
    }
}
