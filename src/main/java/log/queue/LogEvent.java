package log.queue;

import org.slf4j.helpers.d_2;

/**
 * A log entry that records the logger and the arguments of a log call.
 */
public final class LogEvent implements LogEntry {
    /**
     * Package-private and set directly by QueueingLogger. args may be null.
     */
    d_2 logger;
    Object[] args;

    @Override
    public final d_2 getLogger() {
        return this.logger;
    }
}
