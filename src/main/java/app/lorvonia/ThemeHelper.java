package app.lorvonia;

/** The assistant's per-instance display preferences; it holds none of its own yet. */
public final class ThemeHelper {
}
