package app.media;

import java.util.ArrayList;

/** State of the recording start: what is registered, whether verification runs, and who waits for it. */
public final class SessionIdProvider {
    public boolean sessionStarted;
    public SessionCallbacks listener;
    public boolean hasResumed;
    /** 2 until an app key is loaded, then 0. */
    public int recordingState = 2;
    public boolean verificationPending;
    public boolean busy;
    /** 1 when the verification failed, 2 when it was cancelled. */
    public int state;
    public SettingsFlags flags = new SettingsFlags();
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onVerificationSucceeded();

        void onVerificationFailed();
    }
}
