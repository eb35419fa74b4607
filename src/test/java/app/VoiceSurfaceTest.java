package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.voice.*;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import voiceserver.VoiceServer;

/** V13: the voice surface through a session's states; V15: the UI handler's reaction to engine events. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class VoiceSurfaceTest {
    VoiceServer server;
    ServerSocket silentSpeechServer;
    Object speechHost = ServerConfig.asrServerHost.value;
    Activity activity;
    OnboardingController ui;
    VoiceActionsTest.RecordingHandler handler = new VoiceActionsTest.RecordingHandler();

    @Before
    public void start() throws Exception {
        server = VoiceServer.start(0);
        VoiceEngineStartTest.restartEngineWith(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ui = SlangEventHandler.getUi();
        // the network is up: a device reports its default network to the engine's callback as it registers
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            callback.onAvailable(null);
        }
        assertTrue(VoiceEngineStartTest.waitFor(() -> ui.isReachable()));
        SettingsStore.getInstance().prefs.edit().putBoolean("onboarding_complete", true).commit();
        // a speech server that takes the connection and never answers: a spoken session stays listening
        silentSpeechServer = new ServerSocket(0);
        ServerConfig.asrServerHost.value = "127.0.0.1:" + silentSpeechServer.getLocalPort();
        FeatureFlags2.configMap = new HashMap<>();
        for (String intent : new String[] {"retail_search", "retail_cancel_order"}) {
            FeatureFlags2.configMap.put(intent, handler);
        }
    }

    @After
    public void stop() throws Exception {
        FeatureFlags2.configMap = null;
        VoiceEngineStartTest.stopEngine();
        server.stop();
        silentSpeechServer.close();
        ServerConfig.asrServerHost.value = speechHost;
    }

    /** Runs the main looper's tasks (the engine's UI handlers among them) one at a time until done holds, 10 s at most. */
    static boolean step(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        return true;
    }

    static boolean in(EventHandler2 state) {
        return StateMachine.getInstance().getCurrentState() == state;
    }

    boolean shown() {
        return ui.surface.getBottomSheet().getVisibility() == View.VISIBLE;
    }

    String mainText() {
        return ui.surface.getMainText().getText().toString();
    }

    String label() {
        return ui.surface.getTranscriptView().getText().toString();
    }

    static void say(String utterance) {
        app.lorvonia.HintUtils.processUtterances(new ArrayList<>(Arrays.asList(utterance)), new HashMap<>());
    }

    /** The surface's close button: the session ends and the surface hides. */
    void cancel() throws Exception {
        activity.findViewById(R.id.voice_left_button).performClick();
        assertTrue(step(() -> in(StateMachine.States.ready) && !shown()));
    }

    @Test
    public void tapListensShowsTheUsersWordsAndTheCloseButtonCancels() throws Exception {
        VoiceUiTest.tap(activity.findViewById(R.id.animated_trigger));
        assertTrue(step(() -> in(StateMachine.States.userReady) && shown()));
        assertEquals("Try saying", label());

        SessionSnapshot request = new SessionSnapshot(2, UUID.randomUUID().toString(), null, null, new ArrayList<>(),
                "search for tom", LocaleUtils.ENGLISH_INDIA, null, app.config.Modes.Mode.SYNCHRONOUS);
        StateMachine.getInstance().postEvent(new PartialTextEvent("search for tom", request));
        assertTrue(step(() -> mainText().equals("\"search for tom\"")));
        assertEquals("Listening", label());
        VoiceOnboardingTest.screenshot(activity.getWindow().getDecorView(), "v13-listening");
        cancel();
    }

    @Test
    public void typedUtterancesShowProcessingResultErrorAndSuggestions() throws Exception {
        say("search for tomatoes");
        // processing: the request is out, the surface shows the user's words
        assertTrue(step(() -> in(StateMachine.States.textReady) && shown()));
        assertEquals("\"search for tomatoes\"", mainText());
        VoiceOnboardingTest.screenshot(activity.getWindow().getDecorView(), "v13-processing");
        // result: the host's action ran, the card keeps the query
        assertTrue(step(() -> !handler.actions.isEmpty() && in(StateMachine.States.intentComplete)));
        assertTrue(shown());
        cancel();

        // error: the host has no action for this intent
        say("where is my order");
        assertTrue(step(() -> shown() && mainText().equals("Sorry, I could not do that right now.")));
        VoiceOnboardingTest.screenshot(activity.getWindow().getDecorView(), "v13-error");
        cancel();

        // an entity to fill: the surface listens again under the server's prompt
        say("cancel my order");
        assertTrue(step(() -> in(StateMachine.States.userReady) && shown() && mainText().equals("Which order should I cancel?")));
        assertEquals("Listening", label());
        VoiceOnboardingTest.screenshot(activity.getWindow().getDecorView(), "v13-prompt");
        cancel();

        // no match: the retry prompt over the suggestions of what can be said
        say("what is the weather");
        assertTrue(step(() -> in(StateMachine.States.userReady) && shown() && mainText().equals("Sorry, I did not get that. Please say it again.")));
        assertEquals(View.VISIBLE, ui.surface.suggestionPanel.view.getVisibility());
        VoiceOnboardingTest.screenshot(activity.getWindow().getDecorView(), "v13-suggestions");
        cancel();
    }

    @Test
    public void cardSurfaceShrinksItsOneLineTitleDownToTheMinimumSize() throws Exception {
        UiConfig.surfaceHRowTitleTextSize.value = 30;
        try {
            CardSurface card = new CardSurface();
            card.rootView = View.inflate(activity, card.getLayoutResId(), null);
            card.applyTextSizes();
            TextView title = card.getTranscriptView();
            // a setting of 30 is the largest size; the unset minimum falls back to 12
            assertEquals(30, androidx.core.widget.TextViewCompat.getAutoSizeMaxTextSize(title));
            assertEquals(12, androidx.core.widget.TextViewCompat.getAutoSizeMinTextSize(title));
        } finally {
            UiConfig.surfaceHRowTitleTextSize.value = 0;
        }
    }

    @Test
    public void engineEventsReachTheScreen() throws Exception {
        say("cancel my order");
        assertTrue(step(() -> in(StateMachine.States.userReady) && shown() && mainText().equals("Which order should I cancel?")));

        // TTS highlight: the spoken part of the prompt is coloured as speech goes on
        UiConfig.ttsHighlightStrategy.value = 1;
        StateMachine.getInstance().postEvent(new TTSOutputRangeEvent(4, null));
        assertTrue(step(() -> ui.surface.getMainText().getText() instanceof Spanned));
        Spanned spoken = (Spanned) ui.surface.getMainText().getText();
        ForegroundColorSpan[] spans = spoken.getSpans(0, spoken.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals("Which", spoken.subSequence(spoken.getSpanStart(spans[0]), spoken.getSpanEnd(spans[0])).toString());
        UiConfig.ttsHighlightStrategy.value = 0;

        // slow network: a notice on the surface
        StateMachine.getInstance().postEvent(new SlowNetworkEvent(null));
        View notice = ui.surface.getToastView();
        assertTrue(step(() -> notice.getVisibility() == View.VISIBLE));
        assertEquals("We've detected a slow network. This will take a bit longer than usual...",
                ((TextView) notice.findViewById(R.id.custom_toast_label)).getText().toString());
        VoiceOnboardingTest.screenshot(activity.getWindow().getDecorView(), "v15-slow-network");

        // the permission dialog denied: the surface goes
        StateMachine.getInstance().postEvent(new PermissionDeniedEvent("android.permission.RECORD_AUDIO.dialog.denied", false, false));
        assertTrue(step(() -> !shown()));

        // the microphone refused with a rationale to show: the permission banner over the screen
        StateMachine.getInstance().postEvent(new PermissionDeniedEvent("android.permission.RECORD_AUDIO", true, false));
        assertTrue(step(() -> activity.findViewById(731) != null));
        VoiceOnboardingTest.settle();
        VoiceOnboardingTest.screenshot(activity.getWindow().getDecorView(), "v15-permission");

        // offline: the trigger dims; back online: it is usable again
        TriggerController trigger = (TriggerController) ui.trigger;
        StateMachine.getInstance().postEvent(new NetworkReachabilityEvent(false));
        assertTrue(step(() -> trigger.isDimmed && !ui.isReachable()));
        StateMachine.getInstance().postEvent(new NetworkReachabilityEvent(true));
        assertTrue(step(() -> !trigger.isDimmed && ui.isReachable()));

        // dev mode: the settings screen is asked for
        StateMachine.getInstance().postEvent(new DevModeOpenEvent());
        assertTrue(VoiceEngineStartTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        assertEquals("in.sydatia.internal.subsystems.ui.common.SettingsActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
