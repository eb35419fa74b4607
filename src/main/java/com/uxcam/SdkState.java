package com.uxcam;

/** The key of the session being recorded. */
public final class SdkState {
    public static String sessionKey;
}
