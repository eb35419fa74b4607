/*
 * Logs calls into the SDK's API, but only from classes outside one name prefix. trackEvent goes on
 * only when the trackSdkApi flag is set and the app context is in the STAGING environment. It then
 * finds the calling class, logs caller->class.method under the TrackAPI tag and posts a
 * LifecycleEvent to the state machine. The caller comes from CallerResolver first, then from a
 * fixed stack-trace frame, then falls back to UNKNOWN.
 */
package app.voice;

import app.config.EntityMapHolder;

public final class ApiTracker {

    public static CallerResolver resolver = new CallerResolver();

    public static void trackEvent(String className, String method) {

        SupportConfig.getInstance();
        if(!SupportConfig.trackSdkApi.getBoolean()) {
            return;
        }

        AppContext user = AppContext.getInstance();

        if(user == null || user.environment != EntityMapHolder.Environment.STAGING) {
            return;
        }

        // The class context is read at the fixed index 4, counted from the resolver itself. Adding
        // or removing a method between the caller and trackEvent changes which class is picked.
        String caller = resolver.getCallerClassName();

        if(caller == null) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();

            if(elements != null && elements.length > 5) {
                caller = elements[5].getClassName();
            }
        }

        if(caller == null) {
            caller = "UNKNOWN";
        }

        // The prefix is compared in lower case, so it matches whatever the case of the caller's
        // package.
        if(caller.toLowerCase().startsWith("in.sydatia"))
            return;

        SlangLogger.logDebug("TrackAPI", caller + "->" + className + "." + method);
        StateMachine.getInstance().postEvent(new LifecycleEvent());

    }

    public static final class CallerResolver extends SecurityManager {
        public final String getCallerClassName() {
            Class<?>[] stackTrace = getClassContext();
            if(stackTrace != null && stackTrace.length > 4) {
                return stackTrace[4].getName();
            }
            return null;
        }
    }
}
