package app.media;

import android.util.Log;
import java.util.ArrayList;

/**
 * Tagged logging: log(tag) gives the handler that writes under that tag. Handlers planted in trees
 * get every message sent through tag(...): the root handler (soul) passes it on to each.
 */
public final class Logging {
    public static final ArrayList<LogHandler> trees = new ArrayList<>();
    public static volatile LogHandler[] treeArray = new LogHandler[0];
    private static volatile String nextTag;

    public abstract static class LogHandler {
        public abstract void log(String tag, String message);

        public void log(String message) {
            log(nextTag, message);
        }

        /** Logs under the tag set by the last tag(...) call. */
        public void info(String message) {
            log(nextTag, message);
        }
    }

    public static final LogHandler soul = new LogHandler() {
        @Override
        public void log(String tag, String message) {
            for (LogHandler tree : treeArray) {
                tree.log(tag, message);
            }
        }
    };

    public static final LogHandler console = soul;
    public static final LogHandler fallback = soul;

    /** Sets the tag of the next message and returns the root handler. */
    public static LogHandler tag(String tag) {
        nextTag = tag;
        return soul;
    }

    public static LogHandler forTag(String tag) {
        return tag(tag);
    }

    public static LogHandler span(String tag) {
        return tag(tag);
    }

    private static final class TaggedHandler extends LogHandler {
        final String tag;

        TaggedHandler(String tag) {
            this.tag = tag;
        }

        @Override
        public void log(String message) {
            log(this.tag, message);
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
