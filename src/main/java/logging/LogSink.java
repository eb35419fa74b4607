/*
 * Declares what a logger backend implements: level methods with differing extra arguments, an
 * enabled check and a name.
 */
package logging;

import app.media.Marker2;

/**
 * The logging calls a sink takes.
 */
public interface LogSink {
    void info(String msg);

    void error(String msg, Throwable t);

    void warn(Object arg, String msg);

    void debug(String msg, Marker2 marker);

    boolean isEnabled();

    void trace(String msg, Integer val, Object arg);

    void verbose(String msg);

    String getName();
}
