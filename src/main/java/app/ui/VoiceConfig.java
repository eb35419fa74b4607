package app.ui;

import app.statement.LocalizedMessage;

/** Configuration for a VoiceView. */
public final class VoiceConfig {
    public LocalizedMessage title; public LocalizedMessage prompt; public LocalizedMessage hint;
    public LocalizedMessage errorMessage; public LocalizedMessage successMessage; public LocalizedMessage cancelMessage; public LocalizedMessage noMatchMessage;
    public float minAmplitude; public float maxAmplitude;
    public int volumeLevel;
    public String language;
    public int iconResource; public int titleResource;
    public int width; public int height;
    public int pollIntervalMs; public int maxDurationMs;
    public boolean muted; public boolean keepScreenOn; public boolean enabled;
    public int mode;
    /**
     * Declared last among the fields, but greeting is the eighth constructor argument, right after
     * noMatchMessage. Positional callers must follow the constructor order.
     */
    public LocalizedMessage greeting;

    /**
     * All 22 values are stored exactly as given, with no range or null checks. For example,
     * minAmplitude is never compared with maxAmplitude, and every field stays public and mutable
     * afterwards.
     */
    public VoiceConfig(LocalizedMessage title, LocalizedMessage prompt, LocalizedMessage hint,
                       LocalizedMessage errorMessage, LocalizedMessage successMessage,
                       LocalizedMessage cancelMessage, LocalizedMessage noMatchMessage,
                       LocalizedMessage greeting, float minAmplitude, float maxAmplitude,
                       int volumeLevel, String language, int iconResource,
                       int titleResource, int width, int height,
                       int pollIntervalMs, int maxDurationMs,
                       boolean muted, boolean keepScreenOn, boolean enabled, int mode) {

        this.title = title;
        this.prompt = prompt;
        this.hint = hint;
        this.errorMessage = errorMessage;
        this.successMessage = successMessage;
        this.cancelMessage = cancelMessage;
        this.noMatchMessage = noMatchMessage;
        this.minAmplitude = minAmplitude;
        this.maxAmplitude = maxAmplitude;
        this.volumeLevel = volumeLevel;
        this.language = language;
        this.iconResource = iconResource;
        this.titleResource = titleResource;
        this.width = width;
        this.height = height;
        this.pollIntervalMs = pollIntervalMs;
        this.maxDurationMs = maxDurationMs;
        this.muted = muted;
        this.keepScreenOn = keepScreenOn;
        this.enabled = enabled;
        this.mode = mode;
        this.greeting = greeting;
    }

    public static final class MissingIdentifierException extends Exception {
        /**
         * Always carries the same fixed message. Because it is a checked Exception, any method
         * that throws it must declare it.
         */
        public MissingIdentifierException() { super("Identifier is required"); }
    }
}
