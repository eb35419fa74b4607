/*
 * Tests of the engine's user context: the locale choice and where it is saved, greeting text per
 * locale, how record-permission results are reported, and how a lost network is reported. Results
 * that arrive asynchronously are caught by handlers registered through
 * ViewHighlighter.addEventHandler and stored in an AtomicReference, which
 * VoiceEngineStartTest.waitFor then polls. The engine is restarted before each test and stopped
 * after. The last two tests also start their own VoiceServer and restart the engine against it,
 * and they stop both in a finally block.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.voice.ASRPermissionDeniedEvent;
import app.voice.AppContext;
import app.voice.LocaleUtils;
import app.voice.PermissionDeniedEvent;
import app.voice.SettingsStore;
import app.voice.StateMachine;
import app.voice.ViewHighlighter;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** V11: the locale choice is kept for the next start; the greeting; record permission denied. */
@RunWith(RobolectricTestRunner.class)
public class VoiceUserContextTest {
    @org.junit.Before
    public void startEngine() throws Exception {
        // This restart uses no server. The first test below waits for the disabled state in this
        // setup.
        VoiceEngineStartTest.restartEngine();
    }

    @org.junit.After
    public void stopEngine() throws Exception {
        VoiceEngineStartTest.stopEngine();
    }

    @Test
    public void localeChoiceIsPersistedAndDeniedPermissionIsReported() throws Exception {
        StateMachine machine = StateMachine.getInstance();
        // Without a server the engine is expected to settle in disabled, and the locale checks run
        // in that state.
        assertTrue(VoiceEngineStartTest.waitFor(() -> machine.getCurrentState() == StateMachine.States.disabled));
        AppContext user = AppContext.getInstance();
        assertEquals(LocaleUtils.ENGLISH_INDIA, user.currentLocale);
        assertFalse(user.buildGreeting(true).text.isEmpty());
        // The locale is saved asynchronously, so the next line polls the preference instead of
        // reading it once.
        user.setLocale(null, LocaleUtils.HINDI_INDIA, true);
        // The preference holds the underscore form "hi_IN"; getLocale on the next line must turn
        // it back into the Hindi locale and not fall back to the English default.
        assertTrue(VoiceEngineStartTest.waitFor(() -> "hi_IN".equals(SettingsStore.getInstance().prefs.getString("slang_prefs_locale", null))));
        assertEquals(LocaleUtils.HINDI_INDIA, SettingsStore.getInstance().getLocale(LocaleUtils.ENGLISH_INDIA));

        // The AtomicReference lets the handler, which may run on another thread, pass the event to
        // the polling lambda below.
        AtomicReference<ASRPermissionDeniedEvent> denied = new AtomicReference<>();
        ViewHighlighter.addEventHandler(ASRPermissionDeniedEvent.class, new ASRPermissionDeniedEvent.ASRPermissionDeniedVisitor() {
            public void onPermissionDenied(ASRPermissionDeniedEvent event) { denied.set(event); }
            // Only the denial callback matters here; the two animation callbacks do nothing.
            public void onAnimationFinished() {}
            public void onAnimationReset() {}
        });
        // A raw PermissionDeniedEvent goes in, and the test expects the machine to turn it into an
        // ASRPermissionDeniedEvent for the handler above.
        machine.postEvent(new PermissionDeniedEvent("android.permission.RECORD_AUDIO", true, false));
        assertTrue(VoiceEngineStartTest.waitFor(() -> denied.get() != null));
    }
    /** V11: with the handshake, greetings per locale; record permission granted; a lost network is reported to the engine. */
    @Test
    public void greetingsPerLocalePermissionGrantedAndConnectivity() throws Exception {
        voiceserver.VoiceServer server = voiceserver.VoiceServer.start(0);
        try {
            // The @Before restart had no server; this restart points the engine at the one just
            // started, so the greetings come from it.
            VoiceEngineStartTest.restartEngineWith(server);
            app.voice.ExperimentManager engine = app.voice.FeatureFlags2.getExperimentManager();
            // The exact greeting for each locale, both with the argument false.
            assertEquals("Hi! What would you like to shop for?", engine.createSpokenText(LocaleUtils.ENGLISH_INDIA, false).text);
            assertEquals("नमस्ते! आप क्या खरीदना चाहेंगे?", engine.createSpokenText(LocaleUtils.HINDI_INDIA, false).text);
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            // Granting through the shadow application is enough for the app context to report the
            // permission.
            assertTrue(AppContext.getInstance().hasRecordPermission());

            AtomicReference<app.voice.NetworkReachabilityEvent> reach = new AtomicReference<>();
            ViewHighlighter.addEventHandler(app.voice.NetworkReachabilityEvent.class, new app.voice.NetworkReachabilityEvent.Listener() {
                public void onReachabilityChanged(app.voice.NetworkReachabilityEvent event) { reach.set(event); }
                public void onAnimationFinished() {}
                public void onAnimationReset() {}
            });
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            // Clearing the active network info alone does not call the registered callbacks, so
            // each one is called with onLost by hand below.
            org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
            for (android.net.ConnectivityManager.NetworkCallback callback : org.robolectric.Shadows.shadowOf(cm).getNetworkCallbacks()) {
                // A null network is passed, since these callbacks are expected not to read the
                // argument.
                callback.onLost(null);
            }
            assertTrue(VoiceEngineStartTest.waitFor(() -> reach.get() != null));
            // Both the event sent to the handler and the shared connection checker must report no
            // connection.
            assertFalse(reach.get().reachable);
            assertFalse(app.diagnostics.NetworkConnectionChecker.getInstance().isConnected());
        } finally {
            // The finally block stops the engine and server even when an assertion above fails.
            VoiceEngineStartTest.stopEngine();
            server.stop();
        }
    }

    /** V11: the locale switch (the surface's locale controls call the shared helper) re-initializes the engine, which comes back ready in the new locale and tells the host. */
    @Test
    public void localeSwitchComesBackReadyInTheNewLocale() throws Exception {
        voiceserver.VoiceServer server = voiceserver.VoiceServer.start(0);
        try {
            VoiceEngineStartTest.restartEngineWith(server);
            StateMachine machine = StateMachine.getInstance();
            // The switch goes through the shared helper, as the surface's locale controls do.
            app.voice.UiConfig.getSharedHelper().setLocale(LocaleUtils.HINDI_INDIA);
            // The host is told with the hyphen form "locale hi-IN", unlike the underscore form
            // kept in preferences.
            assertTrue(VoiceEngineStartTest.waitFor(() -> "locale hi-IN".equals(ShopHost.instance.last)));
            // After re-initializing, the engine must be back in ready with the new locale as
            // current.
            assertEquals(StateMachine.States.ready, machine.getCurrentState());
            assertEquals(LocaleUtils.HINDI_INDIA, AppContext.getInstance().currentLocale);
        } finally {
            VoiceEngineStartTest.stopEngine();
            server.stop();
        }
    }
}
