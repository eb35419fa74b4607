package app.media;

import org.json.JSONObject;

/** Settings of the recording part that the start and verification share. */
public final class SdkSettings {
    public static boolean sessionFlag = true;
    public static JSONObject verificationResult;
    /** The build identifier sent with the verification; the package name when unset. */
    public static String buildIdentifier;
}
