package log.queue;

import org.slf4j.helpers.SubstituteLogger;

/**
 * A queued log call, read back through the logger that recorded it.
 */
public interface LogEntry {
    SubstituteLogger getLogger();
}
