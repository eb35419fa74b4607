package app.ui;

/**
 * The host-side part of {@link VoiceView}: dropping the developer's hint overrides and detaching
 * from the host.
 */
public interface VoiceHost {
    /** Drops the hint overrides, so hints come from the recognition results again. */
    void hide();

    /** Detaches the UI from its host. */
    void detach();
}
