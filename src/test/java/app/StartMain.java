package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import app.insights.CampaignHelper;
import app.insights.SdkState;
import app.survey.SurveyBottomSheet;
import app.voice.StateMachine;
import insights.server.InsightsServer;

import io.flutter.plugin.common.MethodChannel;

import java.io.FileInputStream;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the program's start under Robolectric (the Android host) and plays the Dart side:
 * mvn -B -o test -Dtest=StartMain [-Dlink=https://links.example/abc/xyz]
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {
    static voiceserver.VoiceServer voiceServer;

    /** The voice server stand-in, up before the app starts, on the port of the manifest's voice.server. */
    @org.junit.BeforeClass
    public static void startVoiceServer() throws Exception {
        String manifest = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/AndroidManifest.xml")));
        java.util.regex.Matcher server = java.util.regex.Pattern.compile("\"voice.server\"\\s+android:value=\"([^\"]+)\"").matcher(manifest);
        server.find();
        java.util.regex.Matcher speech = java.util.regex.Pattern.compile("\"voice.asr_server\"\\s+android:value=\"([^\"]+)\"").matcher(manifest);
        speech.find();
        voiceServer = voiceserver.VoiceServer.start(URI.create(server.group(1)).getPort(), URI.create(speech.group(1)).getPort());
    }

    @Test
    public void start() throws Exception {
        InsightsServer insights = startInsightsServer();
        App app = (App) RuntimeEnvironment.getApplication();
        MethodChannel dart = new MethodChannel(app.flutterEngine.getDartMessenger(), "mivono_v2");
        dart.setMethodCallHandler((call, result) -> {
            System.out.println("Dart <- " + call.method + " " + call.arguments);
            result.success(null);
        });
        // the session recording's licence-server stand-in, where the manifest's UXCamVerifyUrl points
        standin.LicenceServer licence = startLicenceServer();
        // the device: free storage on the data partition, the app's normal permissions granted
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory().getPath(), 50_000, 30_000, 30_000);
        org.robolectric.Shadows.shadowOf(app).grantPermissions(context.AppContext.requiredPermissions);
        String link = System.getProperty("link");
        Intent intent = link == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        for (String method : new String[] {"getPlatformVersion", "generateUuidV7", "getDeviceInformation", "getDeepLinkData"}) {
            dart.invokeMethod(method, null, new MethodChannel.Result() {
                @Override public void success(Object result) { System.out.println("Dart -> " + method + ": " + result); }
                @Override public void error(String code, String message, Object details) { System.out.println("Dart -> " + method + ": error " + code + " " + message); }
                @Override public void notImplemented() { System.out.println("Dart -> " + method + ": not implemented"); }
            });
        }
        trackWithInsights(insights);
        printVerification(licence);
        StateMachine voice = StateMachine.getInstance();
        pumpUntil(() -> voice.getCurrentState() == StateMachine.States.ready);
        System.out.println("Voice engine: " + voice.getCurrentState().name + ", server " + voiceServer.port());
        typeShopSearch();
        typeUtterance("search for tomatoes");
        printSurface();
        answerPrompt("cancel my order", "the second one");
        speakToCloud("search for tomatoes");
        printServerJobs();
        voiceServer.stop();
    }

    /** V3/V8/V10: the handshake cached to its file, the analytics events the stand-in received, the experiment's onboarding limit. */
    static void printServerJobs() throws InterruptedException {
        pumpUntil(() -> voiceServer.analyticsEventCount() > 0 && app.voice.UiConfig.onboardingBubbleCount.getInt() != -1);
        System.out.println("Voice server: handshake cached " + app.voice.HandshakeManager.cacheFile().exists() + ", analytics events "
                + voiceServer.analyticsEventCount() + ", experiment onboarding limit " + app.voice.UiConfig.onboardingBubbleCount.getInt());
    }

    /** V4/V5: a typed utterance becomes an intent, and the host's handler (registered in the engine's action map) runs it. */
    static void typeUtterance(String utterance) throws InterruptedException {
        VoiceActionsTest.RecordingHandler handler = new VoiceActionsTest.RecordingHandler();
        app.voice.FeatureFlags2.configMap = new java.util.HashMap<>();
        app.voice.FeatureFlags2.configMap.put("retail_search", handler);
        app.lorvonia.HintUtils.processUtterances(new java.util.ArrayList<>(java.util.Arrays.asList(utterance)), new java.util.HashMap<>());
        pumpUntil(() -> !handler.actions.isEmpty());
        System.out.println("Voice: \"" + utterance + "\" -> host action " + handler.actions);
    }

    /** V5: an utterance missing a required entity is prompted for it; the next utterance fills it and the handler runs. */
    static void answerPrompt(String utterance, String answer) throws InterruptedException {
        VoiceActionsTest.RecordingHandler handler = new VoiceActionsTest.RecordingHandler();
        app.voice.FeatureFlags2.configMap.put("retail_cancel_order", handler);
        StateMachine voice = StateMachine.getInstance();
        // the user closes the surface over the last result: that session ends
        app.voice.NavigationHost.getInstance().getCurrentActivity().findViewById(R.id.voice_left_button).performClick();
        pumpUntil(() -> voice.getCurrentState() == StateMachine.States.ready);
        app.lorvonia.HintUtils.processUtterances(new java.util.ArrayList<>(java.util.Arrays.asList(utterance)), new java.util.HashMap<>());
        pumpUntil(() -> voice.getCurrentState() == StateMachine.States.userReady);
        app.lorvonia.HintUtils.processUtterances(new java.util.ArrayList<>(java.util.Arrays.asList(answer)), new java.util.HashMap<>());
        pumpUntil(() -> !handler.actions.isEmpty());
        System.out.println("Voice: \"" + utterance + "\" -> entity prompt, \"" + answer + "\" -> host action " + handler.actions);
    }

    /**
     * V6/V7 cloud: with cloud TTS and fused recognition set, the engine restarts; the greeting plays from the stand-in's
     * speak URL and the microphone's utterance, streamed to its speech socket, becomes the intent.
     */
    static void speakToCloud(String utterance) throws Exception {
        app.voice.TtsConfig.forceCloudTts.value = true;
        app.voice.FeatureFlags.enableFusedAsrNlp.value = true;
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(VoiceCloudSpeechTest::streamed);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        VoiceEngineStartTest.restartEngineWith(voiceServer);
        Robolectric.buildActivity(MainActivity.class).setup();
        VoiceSpeechTest speech = new VoiceSpeechTest();
        speech.record(app.voice.IntentCompleteEvent.class, app.voice.IntentCompleteEvent.IntentCompleteListener.class);
        VoiceCloudSpeechTest.microphoneHears(utterance);
        app.voice.RecognitionLauncher.startSession(false, app.config.Modes.Mode.SYNCHRONOUS, 0);
        pumpUntil(() -> !speech.events.isEmpty());
        app.voice.SessionSnapshot intent = ((app.voice.IntentCompleteEvent) speech.events.get(0)).intent;
        System.out.println("Voice (cloud): greeting played " + VoiceCloudSpeechTest.played + " ms from the speak URL; heard \"" + utterance
                + "\" -> intent " + intent.primaryItem.getName());
    }

    /** V13: the voice surface on the started screen shows the typed words. */
    static void printSurface() {
        app.voice.VoiceAssistOverlay surface = app.voice.SlangEventHandler.getUi().surface;
        System.out.println("Voice surface: " + (surface.getBottomSheet().getVisibility() == android.view.View.VISIBLE ? "shown" : "hidden")
                + ", text " + surface.getMainText().getText());
    }

    /** The surveys SDK's server stand-in, on the port of the manifest's insights.base_url, from stubs/insights/server/data.json. */
    static InsightsServer startInsightsServer() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        String url = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("insights.base_url");
        return new InsightsServer(InsightsServer.read(new FileInputStream("stubs/insights/server/data.json")), URI.create(url).getPort());
    }

    /**
     * Waits for the surveys SDK's init and its welcome step (shown on the screen event, closed after
     * a second), then tracks two purchases as the host app would and prints what the server got.
     */
    static void trackWithInsights(InsightsServer insights) throws Exception {
        pumpUntil(() -> SdkState.getInstance().isSessionStarted);
        System.out.println("Surveys SDK started: " + SdkState.getInstance().isSessionStarted + ", server " + insights.baseUrl);
        pumpUntil(() -> !insights.flowActions.isEmpty() && !SdkState.getInstance().isPaused);
        CampaignHelper.triggerEvent(new JSONObject("{\"amount\":\"250\"}"), "purchase", null);
        CampaignHelper.triggerEvent(new JSONObject("{\"amount\":\"80\"}"), "purchase", null);
        pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof SurveyBottomSheet);
        System.out.println("Survey shown: " + (ShadowDialog.getLatestDialog() instanceof SurveyBottomSheet));
        System.out.println("Surveys server: events " + insights.events + ", attributes " + insights.attributes
                + ", user attributes " + insights.userAttributes + ", tracked " + insights.trackedEvents.size()
                + ", triggers " + insights.triggers + ", flow actions " + insights.flowActions);
        insights.stop();
    }

    /** R1+R4: the start initialized the assistant with the shop as host; a typed search reaches the shop, which answers. */
    static void typeShopSearch() throws Exception {
        android.app.Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.assistant.AssistantSdk.initWithActivity(1, screen);
        app.lorvonia.Assistant.processUtterance(screen, "search for tomatoes");
        pumpUntil(() -> ShopHost.instance.last != null);
        android.widget.TextView said = app.voice.SlangEventHandler.getUi().surface.getMainText();
        pumpUntil(() -> said.getText().toString().startsWith("Here"));
        System.out.println("Shop: asked '" + ShopHost.instance.last + "', shows " + ShopHost.instance.screen + "; the assistant says: " + said.getText());
        // the user closes the surface over the spoken prompt: the session ends
        screen.findViewById(R.id.voice_left_button).performClick();
        pumpUntil(() -> StateMachine.getInstance().getCurrentState() == StateMachine.States.ready);
    }

    static void pumpUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static standin.LicenceServer startLicenceServer() {
        try {
            return new standin.LicenceServer(8091);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the recording's key verification (up to 10 s) and prints how it ended. */
    private static void printVerification(standin.LicenceServer licence) {
        app.media.SessionIdProvider state = app.media.AppContainer.getInstance().getSessionIdProvider();
        for (int i = 0; i < 1000 && state.state == 0 && state.sessionStarted; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        System.out.println("Recording: verification requests " + licence.requests + ", state " + state.state
                + (state.state == 1 ? " (refused)" : "") + ", recording " + (app.media.AppContainer.getInstance().getPipeline().active ? "on" : "off"));
        licence.stop();
    }
}
