package app.media;

/** Per-session recording switches. */
public final class SettingsFlags {
}
