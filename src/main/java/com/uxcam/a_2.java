package com.uxcam;

import android.app.Application;
import app.media.ClockProvider;
import app.media.ConfigHolder;
import app.media.EventQueue;
import app.media.SessionIdProvider;
import app.media.TooltipCallback;
import app.media.UploadController;

/** The recording session's parts, with the start flags. */
public final class a_2 {
    /** The app key the session is recorded under. */
    public static String i;
    /** When set, a new start re-attaches recording to the activity in front. */
    public static boolean k;
    /** Set once the logger is planted. */
    public static boolean l;

    public final SessionIdProvider sessionState;
    public final Application application;
    public final UploadController uploads;
    public final ConfigHolder config;
    public final EventQueue events;
    public final ClockProvider clock;
    public final TooltipCallback eventLogger;

    public a_2(SessionIdProvider sessionState, Application application, UploadController uploads, ConfigHolder config,
            EventQueue events, ClockProvider clock, TooltipCallback eventLogger) {
        this.sessionState = sessionState;
        this.application = application;
        this.uploads = uploads;
        this.config = config;
        this.events = events;
        this.clock = clock;
        this.eventLogger = eventLogger;
    }

    public static final class a_3 {
        /** Clears that flag as a new session starts. */
        public static void d() {
            k = false;
        }

        /** Deletes the recorded session folders waiting for upload. */
        public static void c(boolean pending) {
            java.io.File root = new java.io.File(app.media.RecordingUtils.getRootUrl(pending));
            java.io.File[] dirs = root.listFiles();
            if (dirs == null) return;
            for (java.io.File dir : dirs) {
                context.AppContext.removeFile(dir);
            }
        }
    }
}
