/*
 * Plays the speech recognizer by reading the recognition text from a file under the app's files
 * directory. Each start of listening clears pending tasks on a main-looper Handler and reads the
 * file. If the text is non-empty it posts a PartialTextEvent to the state machine and a
 * ResponseDispatchTask one second later. If it is empty it posts a ContextDispatchRunnable after
 * the configured pause. Pause, suspend and stop cancel those queued tasks, and most other
 * callbacks do nothing.
 */
package app.ui.capture;

import app.voice.NavigationHost;
import app.voice.ContextDispatchRunnable;
import app.voice.ControllerView;
import app.voice.SessionSnapshot;
import app.voice.PartialTextEvent;
import app.voice.RecognitionParams;
import app.voice.ResponseDispatchTask;
import app.voice.SpeechConfig;
import app.voice.StateMachine;
import app.voice.SubsystemInitSuccessEvent;
import app.voice.SlangLogger;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Mock recognizer that takes its recognition text from a file
 * in the app's files directory.
 */
public final class MockSpeechRecognizer implements ControllerView {

    public static MockSpeechRecognizer instance;
    private static final String TAG = "u8";

    public Object mockFileName;
    /**
     * Main-looper Handler that runs every delayed dispatch, so callbacks run on the UI thread and
     * can be cancelled together.
     */
    public Object handler;
    /**
     * Holds the session snapshot from the last onStartListening call; it is attached to the
     * PartialTextEvent.
     */
    public Object listener;

    public MockSpeechRecognizer() {
        this.mockFileName = SpeechConfig.testFilePath;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onStartListening(RecognitionParams params) {
        // Drop tasks still queued from an earlier start so that only this run's delayed dispatch
        // can fire.
        this.listener = params.snapshot;
        ((Handler) handler).removeCallbacksAndMessages(null);
        SlangLogger.logInfo(TAG, "Initiate mock asr");
        // The configured name is appended with no separator, so "/mock.txt" gives the files
        // directory path followed by /mock.txt.
        String filePath = NavigationHost.getInstance().context.getFilesDir() + ((String) mockFileName);
        SlangLogger.logInfo(TAG, "Read mock file data from path: " + filePath);
        String mockContent = "";
        try {
            BufferedReader reader = new BufferedReader(new FileReader(filePath));
            // Lines are joined with no newline between them, so a file holding "hello" and "world"
            // gives "helloworld".
            for (String line; (line = reader.readLine()) != null; mockContent = mockContent + line) ;
            reader.close();
        } catch (FileNotFoundException e) {
            // A missing file is only logged and leaves the text empty, which leads to the pause
            // branch below.
            SlangLogger.logError(TAG, e.getMessage(), null);
        } catch (IOException e) {
            SlangLogger.logError(TAG, e.getMessage(), null);
        }
        // An empty text after reading, whether from an empty file or a failed read, takes the
        // no-speech branch.
        if (!mockContent.isEmpty()) {
            SlangLogger.logInfo(TAG, "Text available: " + mockContent);
            // The partial text is posted at once, and the final response follows 1000 ms later on
            // the handler.
            StateMachine.getInstance().postEvent(new PartialTextEvent(mockContent, (SessionSnapshot) listener));
            ((Handler) handler).postDelayed(new ResponseDispatchTask(this, mockContent), 1000L);
        } else {
            ((Handler) handler).postDelayed(new ContextDispatchRunnable(this), SpeechConfig.getPauseMillis());
        }
    }

    @Override
    public final void onTextRecognized(String text) {
    }

    @Override
    public final void onLocaleChanged(Locale locale) {
    }

    @Override
    public final void onPause() {
        ((Handler) handler).removeCallbacksAndMessages(null);
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onSuspend() {
        // Suspending cancels queued dispatches just as pausing does.
        onPause();
    }

    @Override
    public final void clearInstance() {
    }

    @Override
    public final void onPartialText(String prompt) {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onParamsUpdated(RecognitionParams params) {
    }

    @Override
    public final void addLocaleWords(Map options) {
    }

    @Override
    public final void onStop() {
        ((Handler) handler).removeCallbacksAndMessages(null);
    }

    public MockSpeechRecognizer(ArrayList items, List entries, WeakReference reference) {
        this.listener = items;
        this.mockFileName = entries;
        this.handler = reference;
    }

    @Override
    public final void onInitialized(boolean enabled) {
        // Reports success to the state machine whatever the enabled flag is.
        StateMachine.getInstance().postEvent(new SubsystemInitSuccessEvent(2));
    }

    @Override
    public final void onRelease() {
        throw null;
    }
}
