package app.media;

import context.AppContext;
import java.io.File;

/**
 * The recording session's manager; session file filters belong to it.
 */
public final class SessionManager {
    /** When the session started (ms); session times are counted from it. */
    public static long DEFAULT_TIMEOUT;

    public EventProcessor eventProcessor;
    public ClockProvider clock;
    public ConfigHolder config;
    public Pipeline pipeline;
    public EventQueue events;
    public TooltipCallback eventLogger;
    public GestureDispatcher gestures;

    public SessionManager() {
    }

    public SessionManager(EventProcessor eventProcessor, ClockProvider clock, ConfigHolder config, Pipeline pipeline,
            EventQueue events, TooltipCallback eventLogger, GestureDispatcher gestures) {
        this.eventProcessor = eventProcessor;
        this.clock = clock;
        this.config = config;
        this.pipeline = pipeline;
        this.events = events;
        this.eventLogger = eventLogger;
        this.gestures = gestures;
    }

    /**
     * A recorded file is ready: it joins the current session's folder; with upload set, the
     * sessions waiting on the device are sent.
     */
    public void handleFile(File file, String label, boolean upload) {
        File dir = new File(RecordingUtils.buildOutputPath(UxConfig.sessionPrefix, true));
        dir.mkdirs();
        file.renameTo(new File(dir, file.getName()));
        if (upload) new SessionSender(AppContext.getAppContext()).uploadPending();
    }
}
