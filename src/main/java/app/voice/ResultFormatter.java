package app.voice;

import java.io.IOException;
import java.util.Map;

import app.events.EventPayload;
import app.listeners.ListenerList;
import app.support.IntEnums;
import io.sentry.ILogger;

public final class ResultFormatter implements ListenerList.ObjectConsumer {
    public ResultFormatter(EventPayload.Interaction interaction, int n, long n1, long n2) {
    }

    public static int clipboardFormatFromMimeType(String mimeType) throws NoSuchFieldException {
        for (int format : IntEnums.values(1)) {
            clipboardFormatMimeType(format);
            if ("text/plain".equals(mimeType)) {
                return format;
            }
        }
        throw new NoSuchFieldException("No such ClipboardContentFormat: ".concat(mimeType));
    }

    /**
     * Codes 1 and 2 have messages and 3 gives "unknown"; any other code throws
     * NullPointerException.
     */
    public static String describeError(int n) {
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
    public static void writeMapEntry(Map map, String key, io.sentry.F0_2 writer, String fieldName, ILogger logger)
            throws IOException {
        // The field name is written before the value; a key absent from a standard map yields a
        // null value.
        Object value = map.get(key);
        writer.l(fieldName);
        writer.h(logger, value);
    }

    @Override
    public void invoke(Object object) {
        ((EventPayload) object).onEvent();
    }
}
