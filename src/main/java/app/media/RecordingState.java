/*
 * A process-wide video switch, false until set.
 */
package app.media;

public final class RecordingState {
    public static boolean videoEnabled;
}
