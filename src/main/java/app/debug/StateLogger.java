package app.debug;

import app.voice.OnboardingController;
import app.voice.SlangLogger;

/** Logs a step of the voice UI together with the UI controller's state. */
public final class StateLogger {
    private StateLogger() {
    }

    public static void log(OnboardingController controller, StringBuilder text, String tag) {
        SlangLogger.logDebug(tag, text.append(controller.describeState()).toString());
    }
}
