/*
 * Turns app events into telemetry. Error, soft-error, perf-metric and slow-network events become
 * LogEntry records through buildEvent and are logged on the shared TelemetryReporter. Config,
 * background and foreground events manage that reporter's batch: a config update enables telemetry
 * and, for a negative minimum level, discards everything pending. Backgrounding takes the JSON
 * batch and sends it, while foregrounding and non-negative config updates call flushPending. The
 * batch and the enabled flag change only under telemetry.lock, and sending and flushing happen
 * after the lock is released.
 */
package app.voice;

import java.util.ArrayList;

import org.json.JSONArray;


public final class TelemetryListener extends HashCombiner implements SoftErrorEvent.SoftErrorListener, ErrorEvent.ErrorEventVisitor, ConfigUpdatedEvent.Listener, AppBackgroundedEvent.Listener, AppForegroundedEvent.AppForegroundedListener, PerfMetricsAvailableEvent.PerfMetricsAvailableVisitor, SlowNetworkEvent.SlowNetworkListener {
    /**
     * Shared listener instance.
     */
    public static TelemetryListener instance = new TelemetryListener();

    @Override
    public void onConfigUpdated(final ConfigUpdatedEvent event) {
        SlangLogger.logDebug(TelemetryListener.this.getClass().getSimpleName(), SlangLogger.describeEvent(event));
        TelemetryReporter telemetry = TelemetryConfig.getTelemetry();
        synchronized (telemetry.lock) {
            // Enabled is set before the level check, so a negative level still leaves telemetry
            // enabled, with an empty batch.
            telemetry.enabled = true;
            // A negative level turns telemetry off: drop everything collected so far.
            if (TelemetryConfig.MINIMUM_LEVEL_KEY.getInt() < 0) {
                telemetry.pendingEvents.clear();
                telemetry.batch = new JSONArray();
                // Also deletes the persisted telemetry_data file from app storage.
                AppContext.getInstance().application.deleteFile("telemetry_data");
                return;
            }
        }
        // Skipped for a negative level because of the early return.
        telemetry.flushPending();
    }

    @Override
    public void onPerfMetricsAvailable(final PerfMetricsAvailableEvent event) {
        SlangLogger.logDebug(TelemetryListener.this.getClass().getSimpleName(), SlangLogger.describeEvent(event));
        LogEntry entry = buildEvent(event);
        if(null != entry) {
            TelemetryReporter telemetry = TelemetryConfig.getTelemetry();

            telemetry.log(entry);
        }
    }


    @Override
    public void onSoftError(SoftErrorEvent event) {
        SlangLogger.logDebug(this.getClass().getSimpleName(), SlangLogger.describeEvent(event));
        LogEntry telemetryEvent = buildEvent(event);
        if(null != telemetryEvent) {
            TelemetryConfig.getTelemetry().log(telemetryEvent);
        }
    }

    @Override
    public void onError(ErrorEvent event) {
        SlangLogger.logDebug(this.getClass().getSimpleName(), SlangLogger.describeEvent(event));
        LogEntry telemetryEvent = buildEvent(event);
        if(null != telemetryEvent) {
            TelemetryConfig.getTelemetry().log(telemetryEvent);
        }
    }

    @Override
    public void onSlowNetwork(final SlowNetworkEvent event) {
        SlangLogger.logDebug(TelemetryListener.this.getClass().getSimpleName(), SlangLogger.describeEvent(event));
        LogEntry entry = buildEvent(event);
        if(null != entry) {
            TelemetryReporter telemetry = TelemetryConfig.getTelemetry();

            telemetry.log(entry);
        }
    }

    /**
     * Chooses the numeric level and fields by event type: ErrorEvent 2, SoftErrorEvent 2 for
     * FATAL_ERROR and 3 otherwise, perf metrics 1, slow network 5. Any other event returns null,
     * which every caller skips. For example, a non-fatal soft error becomes a level-3 entry with
     * its tag, message and detail.
     */
    public static LogEntry buildEvent(BaseEvent wrapper) {
        final LogEntry logEntry;
        if(wrapper instanceof ErrorEvent) {
            ErrorEvent event = (ErrorEvent) wrapper;
            ErrorReporter error = event.error;
            SessionSnapshot entity = event.request;
            // Without a request snapshot the short constructor is used; with one, its label, tag
            // and text are attached.
            if(null == entity) {
                logEntry = new LogEntry(AppContext.getInstance().application,
                        2, error.tag, error.message, error.detail);
            } else {
                logEntry = new LogEntry(AppContext.getInstance().application,
                        2, error.tag, error.message,
                        error.detail, null,
                        entity.label, entity.tag, entity.text);
            }
        }
        else if(wrapper instanceof SoftErrorEvent) {
            ErrorReporter error = ((SoftErrorEvent) wrapper).error;
            logEntry = new LogEntry(AppContext.getInstance().application,
                    error.code == ErrorReporter.ErrorCode.FATAL_ERROR ? 2 : 3,
                    error.tag,
                    error.message,
                    error.detail);
        }
        else if(wrapper instanceof PerfMetricsAvailableEvent) {
            PerfMetricsAvailableEvent event = (PerfMetricsAvailableEvent) wrapper;
            SessionSnapshot entity = event.entity;
            // The session id fills the tag slot, and each snapshot field is read only when the
            // snapshot is non-null.
            logEntry = new LogEntry(AppContext.getInstance().application,
                    1, event.sessionId,
                    "perf metrics", null,
                    event.metrics, entity != null ? entity.label : null,
                    entity != null ? entity.tag : null,
                    entity != null ? entity.text : null);
        }
        else if(wrapper instanceof SlowNetworkEvent) {
            SlowNetworkEvent event = (SlowNetworkEvent)wrapper;
            SessionSnapshot eventEntity = event.payload;
            // Slow network uses a fixed tag and message and an empty metrics list, and never
            // carries the snapshot's text.
            logEntry = new LogEntry(AppContext.getInstance().application,
                    5, "slownetwork", "slow network", null,
                    new ArrayList<>(),
                    eventEntity != null ? eventEntity.label : null,
                    eventEntity != null ? eventEntity.tag : null,
                    null);
        } else {
            logEntry = null;
        }
        return logEntry;
    }

    @Override
    public void onAppBackgrounded(AppBackgroundedEvent event) {
        SlangLogger.logDebug(TelemetryListener.this.getClass().getSimpleName(), SlangLogger.describeEvent(event));
        TelemetryReporter telemetry = TelemetryConfig.getTelemetry();
        String payload;
        synchronized (telemetry.lock) {
            boolean enabled = telemetry.enabled;
            // Nothing is sent while telemetry is disabled or the batch is empty.
            if(!enabled || telemetry.batch.length() == 0) {
                return;
            }
            payload = telemetry.batch.toString();
            // The batch text is kept in pendingPayload and replaced with a fresh array under the
            // lock, so events logged during the send start a new batch.
            telemetry.pendingPayload = payload;
            telemetry.batch = new JSONArray();
        }
        if(null != payload) {
            telemetry.send(payload);
        }
    }

    @Override
    public void onAppForegrounded(final AppForegroundedEvent event) {
        SlangLogger.logDebug(TelemetryListener.this.getClass().getSimpleName(), SlangLogger.describeEvent(event));
        TelemetryReporter telemetry = TelemetryConfig.getTelemetry();
        telemetry.flushPending();
    }
}
