package app.media;

import android.util.Log;

/**
 * Tagged logging: log(tag) gives the handler that writes under that tag.
 */
public final class Logging {
    public abstract static class LogHandler {
        public abstract void log(String tag, String message);
    }

    private static final class TaggedHandler extends LogHandler {
        final String tag;

        TaggedHandler(String tag) {
            this.tag = tag;
        }

        @Override
        public void log(String tag, String message) {
            Log.i(tag != null ? tag : this.tag, message);
        }
    }

    public static LogHandler log(String tag) {
        return new TaggedHandler(tag);
    }
}
