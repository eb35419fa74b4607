/*
 * Groups small static helpers with two callback implementations. The helpers parse timestamps,
 * append a boolean and log the builder, and map continue-mode codes to names. As a
 * ListenerSet.Event it forwards each listener it is given to onRenderedFirstFrame. Its a() finds
 * the optional FLAC extension by reflection and returns the FlacExtractor constructor only when
 * FlacLibrary reports itself available.
 */
package app.lorvonia;

import app.voice.SlangLogger;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.util.ListenerSet;

import io.sentry.DateUtils;
import io.sentry.ILogger;
import io.sentry.SentryLevel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

public final class AssistantUtils implements ListenerSet.Event, T2.f_2.a_2.a_3 {
    /**
     * Returns null for a null value and also when neither of the two formats parses, so callers
     * cannot tell the two cases apart.
     */
    public static Date parseTimestamp(String value, ILogger logger) {
        if (value == null) {
            return null;
        } else {
            try {
                return DateUtils.getDateTime(value);
            } catch (Exception millisFormatException) {
                // Reached only when the plain date-time format fails; the first exception is
                // discarded and only this second failure is logged.
                try {
                    return DateUtils.getDateTimeWithMillisPrecision(value);
                } catch (Exception exception) {
                    logger.log(SentryLevel.ERROR,
                            "Error when deserializing millis timestamp format.",
                            exception);
                    return null;
                }
            }
        }
    }
    /**
     * Appends "true" or "false" and then logs the builder's whole content, not just the new part;
     * the appended text stays in the caller's builder.
     */
    public static void appendLogged(StringBuilder builder, boolean value, String tag) {
        builder.append(value);
        SlangLogger.logDebug(tag, builder.toString());
    }
    /**
     * Returns null only when isAvailable gives something other than TRUE, including null; a
     * missing class or method throws one of the declared exceptions instead.
     */
    @Override
    public Constructor a() throws ClassNotFoundException, IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
        // Reads the factory's static field; the value itself is not used.
        int ignored = T2.f_2.e;
        Class flacLibraryClass
                = Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary");
        Method isAvailableMethod = flacLibraryClass.getMethod("isAvailable");
        Object result = isAvailableMethod.invoke(null);
        if (!Boolean.TRUE.equals(result)) {
            return null;
        } else {
            Class<?> flacExtractorClass
                    = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor");
            // Throws ClassCastException if the loaded class is not an Extractor subtype.
            Class<? extends Extractor> extractorClass = flacExtractorClass.asSubclass(Extractor.class);
            // The constructor returned takes a single int argument, which the caller must supply
            // when instantiating.
            Constructor flacConstructor = extractorClass.getConstructor(int.class);
            return flacConstructor;
        }
    }
    /**
     * Any argument that is not a Player.Listener throws ClassCastException.
     */
    @Override
    public void invoke(Object builderObj) {((Player.Listener)builderObj).onRenderedFirstFrame();
    }
    public static String continueModeName(int mode) {
        switch (mode) {
            case 1: return "CONTINUE_WITH_VOICE";
            case 2: return "CONTINUE_WITHOUT_VOICE";
        }
        // Any code other than 1 or 2 reaches throw null, which raises NullPointerException; for
        // example 0 throws.
        throw null;
    }
}
