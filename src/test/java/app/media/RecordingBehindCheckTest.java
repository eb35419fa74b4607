/*
 * Builds the container with an app-key override and a SessionVerifier, then feeds success
 * responses built here straight into handleVerificationResponse, so no network call is made. The
 * tests check the settings and flags a success applies, how the device's session limit and the
 * video opt-out overrule the server, how a recorder's file is filed and uploaded to a local
 * storage server, how low memory hands over and clears recording state, ANR capture from a
 * sleeping main thread, and the debug log file. A listener on the session provider records each
 * outcome in order.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import appcontext.ContextHolder;
import com.uxcam.service.HttpPostService;
import context.AppContext;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import registry.SdkRegistry;
import session.SessionFlags;
import standin.UploadServer;

/**
 * M2, M5 behind the licence check: these tests begin where a verification has succeeded, with a
 * success response that exists here alone (the licence-server stand-in refuses every key).
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingBehindCheckTest {
    private static final String KEY = "test-key-eu";
    private Application app;
    private UploadServer storage;
    private SessionVerifier verifier;
    private final ArrayList<String> outcomes = new ArrayList<>();

    @Before
    public void behindTheCheck() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContext.application = app;
        AppContainer.instance = null;
        ContextHolder.instance = null;
        SdkRegistry.instance = null;
        SessionStore.instance = null;
        SessionFlags.sessionVerified = false;
        ErrorReporter.enabled = true;
        // Deleting the recording root first keeps session folders from earlier tests out of the
        // upload picks.
        AppContext.removeFile(new File(RecordingUtils.getRootUrl(true)));
        // Listens on a free port; the success response points uploads at it, and its received list
        // holds each request's path and body.
        storage = new UploadServer(0);
        AppContainer container = AppContainer.getInstance();
        container.getPrefs().setAppKeyOverride(KEY);
        container.getSessionIdProvider().listeners.add(new SessionIdProvider.Listener() {
            @Override public void onVerificationSucceeded() { outcomes.add("succeeded"); }
            @Override public void onVerificationFailed() { outcomes.add("failed"); }
        });
        // The empty JSON object and a new LimitChecker are the verifier's other inputs; the
        // responses passed in below drive each outcome.
        verifier = new SessionVerifier(app, new JSONObject(), container.getSessionIdProvider(), container.getCaptureHub(), new LimitChecker());
    }

    @After
    public void stop() {
        storage.stop();
        // The watchdog may be unset, hence the null check; interrupting it keeps it from running
        // on into later tests.
        if (AppContainer.instance.anrWatchdog != null) AppContainer.instance.anrWatchdog.interrupt();
    }

    private JSONObject success() throws Exception {
        // The form's ${filename} is a template the uploader fills in, and the settings list one
        // ignored activity twice to test that duplicates collapse.
        return new JSONObject("{\"status\":true,\"logLevel\":2,\"data\":{\"sessionId\":\"session-1\",\"videoRecording\":true,"
                + "\"s3\":{\"data\":{\"url\":\"http://127.0.0.1:" + storage.port() + "/sessions\","
                + "\"body\":{\"key\":\"uploads/${filename}\",\"success_action_status\":\"201\",\"Content-Type\":\"video/mp4\"}}},"
                + "\"settings\":{\"dataWriteFrequency\":5,\"rage\":[4,1200],\"activitiesToIgnore\":[\"app.Settings\",\"app.Settings\"],"
                + "\"uploadNetwork\":2,\"mobileDataLimit\":20,\"videoPrivacy\":[{\"screens\":[\"Payment\"]}]}}}");
    }

    @Test
    public void successAppliesItsSettingsAndStartsRecording() throws Exception {
        verifier.handleVerificationResponse(success(), KEY, false);

        assertEquals("[succeeded]", outcomes.toString());
        assertTrue(SessionFlags.sessionVerified);
        assertTrue(AppContainer.instance.getPipeline().active);
        assertEquals("session-1", UxConfig.serverSessionId);
        assertEquals(5, UxConfig.dataWriteFrequency);
        // The two rage values are kept and the third slot, absent from the response, is 0.
        assertArrayEquals(new int[] {4, 1200, 0}, Settings2.rageParams);
        // The twice-listed activity name is kept once.
        assertEquals("[app.Settings]", UxConfig.ignoredActivities.toString());
        assertEquals(20, UxConfig.mobileDataLimit);
        assertEquals(2, UxConfig.logLevel);
        assertTrue(UxConfig.videoRecordingEnabled);
        // the server's session id is kept in the session's folder and in the history
        File sessionDir = new File(RecordingUtils.buildOutputPath(UxConfig.sessionPrefix, true));
        assertEquals("session-1", new String(Files.readAllBytes(new File(sessionDir, "sessionId").toPath()), StandardCharsets.UTF_8));
        // The history is stored as a JSON array that ends with the new id.
        assertEquals("[\"\",\"session-1\"]", app.getSharedPreferences("UXCamPreferences", 0).getString("last_session_id", null));
        // A successful start launches the upload service.
        assertEquals(HttpPostService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void limitsAndOptOutOverruleTheServer() throws Exception {
        // verifyLimits replace the status: a device past its session limit fails
        app.getSharedPreferences("UXCamPreferences", 0).edit().putInt("recorded_session_count", 4).commit();
        // The device has recorded 4 sessions, above the limit of 3, so the success is turned into
        // a failure.
        JSONObject limited = success().put("verifyLimits", new JSONObject("{\"sessionsRecordedOnDevice\":3}"));
        verifier.handleVerificationResponse(limited, KEY, false);
        assertEquals("[failed]", outcomes.toString());
        assertFalse(SessionFlags.sessionVerified);

        // within the limits it succeeds; a user who opted out gets no video
        app.getSharedPreferences("UXCamPreferences", 0).edit().putInt("recorded_session_count", 3)
                .putBoolean("opt_out_of_video_recording", true).commit();
        verifier.handleVerificationResponse(limited, KEY, false);
        assertEquals("[failed, succeeded]", outcomes.toString());
        // The opt-out preference wins over the server's videoRecording true.
        assertFalse(UxConfig.videoRecordingEnabled);
    }

    @Test
    public void recordedFileIsFiledAndOnlyPickedSessionsAreUploaded() throws Exception {
        verifier.handleVerificationResponse(success(), KEY, false);
        // Cleared so the next started service read below is the one the filed recording starts.
        shadowOf(app).clearStartedServices();
        String root = RecordingUtils.getRootUrl(true);
        // another app key's session, and one whose data file is empty: not picked
        write(new File(root + "other-" + "other-key".hashCode(), "video.mp4"), "x");
        File emptyData = new File(root + "old-" + KEY.hashCode(), "data.json");
        write(emptyData, "");
        write(new File(emptyData.getParentFile(), "video.mp4"), "x");

        // the recorder hands over its file
        File recorded = new File(app.getCacheDir(), "screen.mp4");
        write(recorded, "frames");
        CountDownLatch latch = new CountDownLatch(1);
        // The callback files the recorder's output into the current session's folder and counts
        // the latch down.
        new FileReadyCallback(AppContainer.instance.getCaptureHub(), latch, "screen", true).onFile(recorded);
        assertEquals(0, latch.getCount());
        File filed = new File(RecordingUtils.buildOutputPath(UxConfig.sessionPrefix, true), "screen.mp4");
        assertTrue(filed.exists());

        Intent upload = shadowOf(app).getNextStartedService();
        // Robolectric only records started services, so the upload intent is run here by hand.
        Robolectric.buildService(HttpPostService.class, upload).create().startCommand(0, 1);
        // The uploaded file is removed once sent, which is the signal waited for; only one request
        // arrives, so neither folder written above was picked.
        KeyVerificationTest.await(() -> !filed.exists());
        assertEquals(1, storage.received.size());
        String form = new String(storage.received.get(0).body, StandardCharsets.UTF_8);
        // The key field is the template with ${filename} filled as the session prefix and the file
        // name.
        assertTrue(form.contains("uploads/" + UxConfig.sessionPrefix + "/screen.mp4"));
        assertTrue(form.contains("frames"));
        assertEquals("/sessions", storage.received.get(0).path);
    }

    @Test
    public void lowMemoryHandsOverTheFileAndClearsState() throws Exception {
        verifier.handleVerificationResponse(success(), KEY, false);
        ArrayList<File> delivered = new ArrayList<>();
        // Partial recording state is seeded by hand so low memory has a file to hand over and
        // fields to clear.
        Callbacks.recording.fileCallback = delivered::add;
        Callbacks.recording.file = new File("part.mp4");
        Callbacks.configLoaded = true;
        Callbacks.pendingItems = new ArrayList<>();
        ContextHolder.current().state().count = 7;
        Callbacks.stop();

        app.onLowMemory();

        assertEquals("[part.mp4]", delivered.toString());
        assertNull(Callbacks.recording.fileCallback);
        assertFalse(Callbacks.configLoaded);
        assertNull(Callbacks.pendingItems);
        assertEquals(0, ContextHolder.current().state().count);
        // memory is fine again: recording resumes
        assertTrue(AppContainer.instance.getPipeline().active);
    }

    @Test
    public void mainThreadNotAnsweringIsRecordedAsAnAnr() throws Exception {
        JSONObject response = success();
        // Adds anr settings to the success so the verifier sets up ANR watching.
        response.getJSONObject("data").getJSONObject("settings").put("anr", new org.json.JSONArray("[1,100]"));
        verifier.handleVerificationResponse(response, KEY, false);
        // the test thread is the main thread: it does not answer while it sleeps
        Thread.sleep(600);
        ClockProvider session = AppContainer.instance.getCaptureHub().clock;
        // Detection runs on another thread, so the test waits for the single event.
        KeyVerificationTest.await(() -> session.anrEvents.length() == 1);

        JSONObject anr = session.anrEvents.getJSONObject(0);
        assertEquals(0, anr.getInt("anrNumber"));
        // The 600 ms sleep bounds the duration from below at half a second.
        assertTrue(anr.getDouble("duration") >= 0.5);
        // The stack trace is taken from the blocked main thread, so it names this sleeping test
        // method.
        assertTrue(anr.getJSONObject("stacktrace").toString().contains("RecordingBehindCheckTest.mainThreadNotAnsweringIsRecordedAsAnAnr"));
        JSONObject event = AppContainer.instance.getCaptureHub().eventLogger.events.get(0);
        assertEquals("ANR", event.getString("name"));
    }

    @Test
    public void debugLogFileGetsTheInternalLogLines() throws Exception {
        File log = AppContainer.getInstance().getDebugLog().file;
        log.delete();
        verifier.handleVerificationResponse(success(), KEY, false); // leaves the internal logs on
        ErrorReporter.report("probe", java.util.Collections.singletonMap("screen", "Home"));
        // The line is the event name, a space, the map as JSON and a newline; it is written off
        // the test thread, hence the wait.
        KeyVerificationTest.await(() -> read(log).contains("probe {\"screen\":\"Home\"}\n"));

        // the server turns them off
        verifier.handleVerificationResponse(success().put("cancelInternalLogs", true), KEY, false);
        ErrorReporter.report("later", null);
        // No condition can signal that nothing was written, so the test pauses briefly before
        // checking.
        Thread.sleep(100);
        assertFalse(read(log).contains("later"));
    }

    private static String read(File file) {
        try {
            // A missing file reads as an empty string, so a wait before the first write just keeps
            // polling.
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void write(File file, String text) throws Exception {
        // Parent folders are made first, since session folders may not exist yet.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
