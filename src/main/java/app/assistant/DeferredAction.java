/*
 * Runs one of two deferred jobs on whatever executes it: forwarding an OrderOutcome to
 * OrderManagementHandler.handleResponse, or handling an intent failure for a SessionSnapshot on
 * behalf of an ExperimentManager. The failure path pushes the snapshot text to the client's
 * StringSink and counts the failure in processor.intentCount. It then chooses a spoken reply,
 * posts an InvalidUtteranceOverrideEvent, and posts either a RetryEvent or a RetriesExceededEvent
 * to the StateMachine singleton. intentCount is the state shared across runs: it grows by one per
 * failure and returns to 0 once the retry limit is reached, so the next failure starts a fresh
 * cycle.
 */
package app.assistant;

import android.content.SharedPreferences;
import android.util.Log;

import app.config.Modes;
import app.action.ActionProvider;
import app.statement.LocalizedMessage;
import app.result.OrderOutcome;
import app.lorvonia.HintUtils;
import app.lorvonia.StringSink;
import app.voice.AppContext;
import app.voice.FeatureFlags2;
import app.voice.InvalidUtteranceOverrideEvent;
import app.voice.LocaleUtils;
import app.voice.NavigationHost;
import app.voice.RetriesExceededEvent;
import app.voice.RetryEvent;
import app.voice.SessionSnapshot;
import app.voice.SettingsStore;
import app.voice.SpokenText;
import app.voice.StateMachine;
import app.voice.UserHelpRequestedEvent;
import app.voice.ExperimentManager;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One runnable for two jobs, selected by kind. The fields swap roles between constructors: for
 * kind 0, target is the handler and payload the result; for kind 1, payload is the ExperimentManager and
 * target the snapshot.
 */
public final class DeferredAction implements Runnable {

    public final Object payload;

    public final Object target;
    /**
     * 0 selects the order path; the switch sends every other value to the failure path, and only
     * the ExperimentManager constructor sets it, to 1.
     */
    public final int kind;

    public DeferredAction(final OrderManagementHandler flow, final OrderOutcome result) {
        this.target = flow;
        this.payload = result;
        this.kind = 0;
    }

    public DeferredAction(final ExperimentManager processor, final SessionSnapshot context) {
        this.payload = processor;
        this.target = context;
        this.kind = 1;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Exceptions from the handler are caught and logged here, so they never reach the
            // executor and the method simply returns.
            case 0: {
                try {
                    ((OrderManagementHandler) target).handleResponse((OrderOutcome) payload);
                } catch (Exception e) {
                    Log.e("o", "Exception while completing order management:"
                            + e.toString());
                    HintUtils.logVerbose(e, "o",
                            "Exception while completing order management");
                }
                return;
            }
            default: {
                final ExperimentManager processor = (ExperimentManager) payload;
                final SessionSnapshot context = (SessionSnapshot) target;

                //Send a speech recognition listener update to the consumer for the speech response
                ActionProvider clientRecognitionListener = processor.listener.getActionProvider();

                // The provider must be a StringSink for the cast to succeed; it receives the
                // snapshot text before any reply is chosen.
                if (clientRecognitionListener != null) {
                    StringSink recognitionListener =
                            (StringSink) clientRecognitionListener;
                    if (recognitionListener != null) {
                        ((StringSink) clientRecognitionListener)
                                .onTextChanged(context.text);
                    }
                }

                SpokenText speechResponse;
                // Counting happens before the lookup, and the variant index is intentCount - 1, so
                // the first failure reads variant 0, the second variant 1, and so on.
                processor.intentCount++;
                LocalizedMessage intentFailureResponse =
                        AppContext.getInstance().getLocaleConfig(AppContext.getInstance().currentLocale)
                                .secondary;
                // A missing variant at that index falls back to the processor's own spoken text
                // for the snapshot locale; a present one is spoken in the app's current locale,
                // which may differ from context.locale.
                if (intentFailureResponse.getVariant(processor.intentCount - 1) == null) {
                    speechResponse = processor.createSpokenText(context.locale, false);
                } else {
                    speechResponse = new SpokenText(
                            intentFailureResponse.getVariant(processor.intentCount - 1),
                            AppContext.getInstance().currentLocale, true, 0);
                }

                // Posted on every failure, before the retry decision, so observers see the invalid
                // utterance whether or not a retry follows.
                StateMachine.getInstance()
                        .postEvent(new InvalidUtteranceOverrideEvent(context, false));

                // Figure out if we've exceeded the maximum retries (-1 means no limit)
                long maxRetries;
                // A positive limit from the listener wins; zero or a negative value defers to the
                // FeatureFlags2 retry limit.
                if (processor.listener.getRetryLimit() > 0) {
                    maxRetries = processor.listener.getRetryLimit();
                } else {
                    maxRetries = FeatureFlags2.retryLimit.getInt();
                }

                // Example with limit 3: failures one and two give intentCount 1 and 2, both below
                // 3, so they retry; the third gives 3, which is not below 3, so the limit is
                // exceeded. A limit of -1 never exceeds.
                boolean exceeded = !((maxRetries == -1) || (processor.intentCount < maxRetries));
                if (exceeded) {
                    // A non-null userOverride decides; the failOnRetriesExceeded flag applies only
                    // when it is null.
                    final boolean doFail =
                            processor.userOverride != null ?
                                    processor.userOverride
                                    : FeatureFlags2.failOnRetriesExceeded.getBoolean();
                    if (doFail) {
                        // The reply is chosen again with the same index and the same fallback as
                        // above, reading the locale config afresh.
                        final LocalizedMessage intentFailureResponseFinal =
                                AppContext.getInstance().getLocaleConfig(AppContext.getInstance().currentLocale)
                                        .secondary;
                        SpokenText response;
                        if (intentFailureResponseFinal.getVariant(processor.intentCount - 1) == null) {
                            response = processor.createSpokenText(context.locale, false);
                        } else {
                            response = new SpokenText(
                                    intentFailureResponseFinal.getVariant(processor.intentCount - 1),
                                    AppContext.getInstance().currentLocale, true, 0);
                        }

                        StateMachine.getInstance()
                                .postEvent(new RetriesExceededEvent(context, response, 2));
                    } else {
                        // Notify observers the user is requesting help
                        StateMachine.getInstance().postEvent(
                                new UserHelpRequestedEvent());

                        String errorMessage;
                        StateMachine machine = StateMachine.getInstance();
                        Locale locale = context.locale;

                        final SettingsStore prefs = SettingsStore.getInstance();
                        // The stored success count, 0 when absent, is compared with
                        // supportMessageThreshold; above it one string-array resource is used,
                        // otherwise the other, and a random item from it becomes the spoken error.
                        int successCount = prefs.prefs.getInt("intent_success_count", 0);
                        final boolean showSupportMessage =
                                successCount > FeatureFlags2.supportMessageThreshold.getInt();

                        if (showSupportMessage) {
                            errorMessage = LocaleUtils
                                    .getRandomStringArrayItem(
                                            locale,
                                            2130903043,
                                            NavigationHost.getInstance().application);
                        } else {
                            errorMessage = LocaleUtils
                                    .getRandomStringArrayItem(
                                            locale,
                                            2130903044,
                                            NavigationHost.getInstance().application);
                        }

                        SpokenText response =
                                new SpokenText(errorMessage, locale, true, 0);
                        machine.postEvent(new RetriesExceededEvent(context, response, 2));
                    }
                    // Reset the intent count
                    processor.intentCount = 0;
                } else {
                    // An empty reply from the variant lookup is replaced by the processor's spoken
                    // text before the retry is posted.
                    if (speechResponse.isEmpty()) {
                        speechResponse = processor.createSpokenText(context.locale, false);
                    }
                    StateMachine machine = StateMachine.getInstance();
                    AppContext.getInstance().getClass();
                    // The retry snapshot keeps only label, tag, text and locale from the failed
                    // one, with an empty list, null fields and synchronous mode.
                    SessionSnapshot retryContext = new SessionSnapshot(2,
                            context.label,
                            context.tag,
                            null,
                            new ArrayList<>(), context.text,
                            context.locale, null,
                            Modes.Mode.SYNCHRONOUS);
                    // pass the previous count and store it incremented
                    SettingsStore settings = SettingsStore.getInstance();
                    int failedCount = settings.prefs.getInt("cumulative_failed_intent_count", 0);
                    SharedPreferences.Editor editor = settings.prefs.edit();
                    editor.putInt("cumulative_failed_intent_count", failedCount + 1);
                    // apply() writes asynchronously; the event carries the pre-increment value, so
                    // a stored 4 gives the event 4 and leaves 5 in preferences.
                    editor.apply();
                    machine.postEvent(
                            new RetryEvent(retryContext,
                                    speechResponse,
                                    failedCount));
                }
            }
        }
    }
}
