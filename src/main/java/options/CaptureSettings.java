package options;

/**
 * Screen capture options of a recording.
 */
public final class CaptureSettings {
    public boolean faceDetection;
    public boolean honorFlagSecure;
}
