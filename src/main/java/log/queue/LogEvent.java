package log.queue;

import org.slf4j.helpers.SubstituteLogger;

/**
 * A log entry that records the logger and the arguments of a log call.
 */
public final class LogEvent implements LogEntry {
    /**
     * Package-private and set directly by QueueingLogger. args may be null.
     */
    SubstituteLogger logger;
    Object[] args;

    @Override
    public final SubstituteLogger getLogger() {
        return this.logger;
    }
}
