/*
 * Plays the Dart side of the retail_assistant MethodChannel from Java. A handler on the engine's
 * Dart messenger records each method the plugin sends and its arguments, and call() invokes plugin
 * methods as Dart would. Each test starts from a stopped voice engine and a fresh initialize with
 * a config map. The tests then check the config mapping, search round trips through Dart,
 * callbacks forwarded to Dart and the image platform view.
 */
package app.lorvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import app.App;
import app.VoiceEngineStartTest;
import app.assistant.AssistantSdk;
import app.assistant.RatingView;
import app.assistant.ResolutionHandler;
import app.assistant.SearchListener;
import app.assistant.SearchResult;
import app.config.EntityMapHolder;
import app.config.SupportedLocales;
import app.result.ItemOutcome;
import app.result.SearchResultStatus;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** R6: the assistant's plug-in, registered by the start, with the Dart side played on the engine stand-in's Dart end. */
@RunWith(RobolectricTestRunner.class)
public class AssistantPluginTest {
    /**
     * Names of the methods the plugin has sent to Dart, in arrival order; sentToDart checks
     * membership here.
     */
    private final List<String> toDart = new ArrayList<>();
    /**
     * Arguments of the latest call for each method name; an earlier call to the same method is
     * overwritten.
     */
    private final Map<String, Object> lastArgs = new HashMap<>();
    private MethodChannel dart;
    private App app;

    /** The start's engine is stopped and its config dropped, so that Dart's initialize starts the assistant's own. */
    @Before
    public void initializeFromDart() throws Exception {
        VoiceEngineStartTest.stopEngine();
        // With the config cleared, initialize builds its own instead of reusing the one left by
        // the app's start.
        EntityMapHolder.getInstance().config = null;
        app = (App) RuntimeEnvironment.getApplication();
        dart = new MethodChannel(app.flutterEngine.getDartMessenger(), "retail_assistant");
        // Every call from the plugin is answered with success(null), so no plugin call is left
        // without a reply.
        dart.setMethodCallHandler((call, result) -> {
            toDart.add(call.method);
            lastArgs.put(call.method, call.arguments);
            result.success(null);
        });
        Map<String, Object> config = new HashMap<>();
        config.put("assistantId", "assistant-1");
        config.put("apiKey", "key-1");
        // A mutable list with two locales; the first test's requested-locales check shows that
        // only hi-IN survives, as HINDI_INDIA, and xx-XX is dropped.
        config.put("requestedLocales", new ArrayList<>(Arrays.asList("hi-IN", "xx-XX")));
        config.put("defaultLocale", "hi-IN");
        config.put("surfaceStyle", "GRADIENT");
        assertEquals("ok", call("initialize", config));
    }

    @After
    public void stopEngine() throws Exception {
        VoiceEngineStartTest.stopEngine();
    }

    /**
     * Reads the outcome right after invokeMethod, so it returns "ok", an error text or "not
     * implemented" only for a reply delivered synchronously; a later reply leaves null.
     */
    private String call(String method, Object args) {
        String[] outcome = {null};
        dart.invokeMethod(method, args, new MethodChannel.Result() {
            @Override public void success(Object result) { outcome[0] = "ok"; }
            @Override public void error(String code, String message, Object details) { outcome[0] = code + ": " + message; }
            @Override public void notImplemented() { outcome[0] = "not implemented"; }
        });
        return outcome[0];
    }

    /**
     * Idles the main looper first so calls the plugin posted there reach the handler; if the
     * method never arrived, the assertion message lists the calls that did.
     */
    private Map<?, ?> sentToDart(String method) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(method + " in " + toDart, toDart.contains(method));
        return (Map<?, ?>) lastArgs.get(method);
    }

    @Test
    public void dartsConfigReachesTheAssistantAndDartAnswersItsSearch() {
        // The keys cross over: apiKey comes back from getAssistantName and assistantId from
        // getLabel.
        assertEquals("key-1", AssistantSdk.searchConfig.getAssistantName());
        assertEquals("assistant-1", AssistantSdk.searchConfig.getLabel());
        assertEquals(SupportedLocales.HINDI_INDIA, AssistantSdk.searchConfig.getDefaultLocale());
        assertEquals(java.util.Collections.singleton(SupportedLocales.HINDI_INDIA), AssistantSdk.searchConfig.getRequestedLocales());

        ItemOutcome[] answer = {null};
        ResolutionHandler search = new ResolutionHandler(null) {
            @Override public void resolve(ItemOutcome response) { answer[0] = response; }
        };
        // The search is sent to Dart as onSearch, and the answer is set only when Dart calls
        // notifySearchResult below, whose outcome failure_out_of_stock maps to OUT_OF_STOCK.
        AssistantSdk.eventSink.createResult(new SearchResult(null, false, null, null, null, null, null), search);
        assertEquals(false, sentToDart("onSearch").get("isAddToCart"));
        Map<String, String> reply = new HashMap<>();
        reply.put("type", "search_results");
        reply.put("outcome", "failure_out_of_stock");
        assertEquals("ok", call("notifySearchResult", reply));
        assertEquals(SearchResultStatus.OUT_OF_STOCK, ((SearchResultStatus) answer[0]).getStatus());
    }

    /** R6: with Dart's search listener set, a search with a query goes to Dart, and Dart's answer resolves it. */
    @Test
    public void dartsSearchListenerAnswersTheSearch() {
        // Replaces the setup's handler: when the plugin sends onSearchListener, this handler first
        // answers through notifySearchListenerResult and then acknowledges the call.
        dart.setMethodCallHandler((call, result) -> {
            if (call.method.equals("onSearchListener")) {
                Map<String, String> reply = new HashMap<>();
                reply.put("type", "search_results");
                reply.put("outcome", "failure_out_of_stock");
                call("notifySearchListenerResult", reply);
            }
            result.success(null);
        });
        // Kept so that finally restores the listener even if an assertion fails, because
        // AssistantSdk.dataHolder is static and shared across tests.
        SearchListener before = AssistantSdk.dataHolder.callback;
        try {
            assertEquals("ok", call("setSearchListener", null));
            ItemOutcome[] answer = {null};
            ResolutionHandler search = new ResolutionHandler(null) {
                @Override public void resolve(ItemOutcome response) { answer[0] = response; }
            };
            // The item carries the text "rice" and offer status UNKNOWN, with every other
            // reference null.
            RatingView item = new RatingView(null, null, null, null, null, null, null,
                    null, RatingView.OfferStatus.UNKNOWN, null, null, "rice", null, false);
            AssistantSdk.dataHolder.createResult(new SearchResult(item, false, null, null, null, null, null), search);
            // Idling lets queued main-thread work, including the exchange with Dart, run before
            // the answer is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(SearchResultStatus.OUT_OF_STOCK, ((SearchResultStatus) answer[0]).getStatus());
        } finally {
            AssistantSdk.setDataSource(before);
        }
    }

    @Test
    public void theAssistantsCallbacksReachDart() {
        ((Assistant) AssistantSdk.instance2).getTrackingListener().onEvent("prompt-1", "Say a product");
        assertEquals("prompt-1", sentToDart("onVoiceAssistStarted").get("promptId"));
        ((Assistant) AssistantSdk.instance2).getTrackingListener().onEventWithFlag("prompt-1", "Say a product", true);
        assertEquals(true, sentToDart("onVoiceAssistEnded").get("boolean"));

        AssistantSdk.sdkListener.onCoachmarkEvent(EntityMapHolder.CoachmarkType.BUBBLE, EntityMapHolder.CoachmarkAction.TRAP);
        // Only the presence of the type is checked; the form the enum takes on the channel is not
        // asserted.
        assertNotNull(sentToDart("onCoachmarkAction").get("coachmarkType"));

        // Text passed to a StringSink wrapping instance2 reaches Dart unchanged as the utterance
        // argument.
        new StringSink(AssistantSdk.instance2).onTextChanged("blorp the flange");
        assertEquals("blorp the flange", sentToDart("onUnrecognisedUtterance").get("utterance"));

        // the onboarding is offered once: Dart's second request is answered "not shown" (2)
        assertEquals("ok", call("showContextualOnboarding", null));
        // Both calls succeed on the channel; the difference shows only in the result sent back to
        // Dart, and sentToDart reads it from the latest call.
        assertEquals("ok", call("showContextualOnboarding", null));
        assertEquals(2, sentToDart("onContextualOnboardingResponse").get("result"));
    }

    @Test
    public void theImagePlatformViewShowsADrawableByName() throws Exception {
        Map<String, Object> args = new HashMap<>();
        args.put("imageUrl", "voice_coach_mark_modal_default");
        // Creates the view through the engine's registry under the type name "image" with view id
        // 1, as Dart would when embedding it.
        PlatformView view = app.flutterEngine.getPlatformViewRegistry().createView(app, "image", 1, args);
        ImageView image = (ImageView) view.getView();
        // waitFor polls because the drawable may not be set when createView returns.
        assertTrue(VoiceEngineStartTest.waitFor(() -> image.getDrawable() instanceof BitmapDrawable));
    }
}
