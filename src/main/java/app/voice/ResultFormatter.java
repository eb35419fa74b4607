/*
 * Static helpers that map clipboard formats to MIME types and error codes to messages, and that
 * write one map entry as a named field. As a lifecycle callback, invoke treats its argument as an
 * EventPayload and calls its onEvent.
 */
package app.voice;

import java.io.IOException;
import java.util.Map;

import events.EventPayload;
import listeners.Listeners;
import app.util.ArrowFlags;
import io.sentry.ILogger;

public final class ResultFormatter implements Listeners.LifecycleCallback {
    public ResultFormatter(EventPayload.PayloadBuilder interaction, int n, long n1, long n2) {
    }

    /**
     * Returns the first value from ArrowFlags.values(1) when mimeType is "text/plain". If there
     * are no values, or mimeType is any other string, NoSuchFieldException is thrown.
     */
    public static int clipboardFormatFromMimeType(String mimeType) throws NoSuchFieldException {
        for (int format : ArrowFlags.values(1)) {
            clipboardFormatMimeType(format);
            if ("text/plain".equals(mimeType)) {
                return format;
            }
        }
        throw new NoSuchFieldException("No such ClipboardContentFormat: ".concat(mimeType));
    }

    public static String describeError(int n) {
        // Code 1 maps to the entity message, 2 to the intent message, and 3 to "unknown".
        switch (n) {
            default:
                throw null;
            case 1:
                return "Entity recognition failed";
            case 2:
                return "Intent recognition failed";
            case 3:
                break;
        }
        return "unknown";
    }

    public static String clipboardFormatMimeType(int format) {
        if (format != 1) {
            throw null;
        }
        return "text/plain";
    }

    // Writes map.get(key) under the given field name
    public static void writeMapEntry(Map map, String key, io.sentry.ObjectWriter writer, String fieldName, ILogger logger)
            throws IOException {
        // A key absent from the map passes null to the writer as the field's value.
        Object value = map.get(key);
        writer.name(fieldName);
        writer.value(logger, value);
    }

    @Override
    public void invoke(Object object) {
        ((EventPayload) object).onEvent();
    }
}
