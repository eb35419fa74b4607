package session;

/** Progress of the session's verification. */
public final class SessionFlags {
    public static boolean startedOnLaunch;
    public static boolean verificationInProgress;
    public static boolean sessionVerified;
}
