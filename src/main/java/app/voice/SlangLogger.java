/*
 * Static logging helpers that add a fixed prefix to every tag. Errors and warnings are always
 * logged. Info and debug messages are logged only when logLevel or Flags.falseValue allows, and
 * they get the current state and thread name appended.
 */
package app.voice;

import android.util.Log;

import app.glue.StorageComponents;
import app.widget.StringUtil;

import java.util.Locale;

public final class SlangLogger {
    /**
     * Read once at class load. Above 0 enables logInfo(), above 1 also enables logDebug(), and Flags.falseValue
     * enables both regardless.
     */
    public static int logLevel = ViewHighlighter.getDebugLogLevel();

    public static String currentState() {
        String tn = Thread.currentThread().getName();
        // Falls back to "Unknown" while no StateMachine instance exists.
        String state = StateMachine.getInstance() == null ? "Unknown" : StateMachine.getInstance().getCurrentState().name;
        return "[State: " + state + ", Thread: " + tn + "]";
    }

    public static String describeEvent(BaseEvent event) {
        // Latency is the milliseconds elapsed since the event's timestamp; for example, an event
        // stamped 250 ms ago reads "Latency: 250ms".
        return String.format(Locale.ENGLISH, "Processing Event: %s\t Latency: %dms", event.name, Long.valueOf(System.currentTimeMillis() - event.timestamp));
    }

    public static void logDebug(String tag, String msg) {
        if (Flags.falseValue || logLevel > 1) {
            // A null throwable gives an empty stack trace string, so each line ends with just a
            // newline.
            Log.d(StringUtil.concat("SlangClientLib >> ", tag), StorageComponents.builderOfPair(msg, "\t ").append(currentState()).append('\n').append(Log.getStackTraceString((Throwable) null)).toString());
        }
    }

    public static void logError(String tag, String msg, Throwable exception) {
        // Concatenating with "" turns a null message into the text "null".
        Log.e(StringUtil.concat("SlangClientLib >> ", tag), "" + msg, exception);
    }

    public static void logWarning(String tag, String msg, Throwable exception) {
        Log.w(StringUtil.concat("SlangClientLib >> ", tag), "" + msg, exception);
    }

    public static void logInfo(String tag, String msg) {
        if (Flags.falseValue || logLevel > 0) {
            Log.i("SlangClientLib >> ".concat(tag), StorageComponents.builderOfPair(msg, "\t ").append(currentState()).append('\n').append(Log.getStackTraceString((Throwable) null)).toString());
        }
    }
}
