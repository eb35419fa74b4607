/*
 * Shows that each call on a QueueingLogger adds one LogEvent to the queue it was given. Each event
 * keeps the delegate logger and the call's arguments, and getName reports the delegate's name.
 */
package log.queue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayDeque;
import java.util.Queue;

import org.junit.Test;
import org.slf4j.event.SubstituteLoggingEvent;
import org.slf4j.helpers.SubstituteLogger;

public class QueueingLoggerTest {
    @Test
    public void callsAreQueuedWithTheDelegateAndTheirArguments() {
        // The delegate's own event queue is separate; the assertions read only the queue handed to
        // QueueingLogger.
        SubstituteLogger delegate = new SubstituteLogger("net", new ArrayDeque<SubstituteLoggingEvent>(), false);
        Queue<LogEvent> queue = new ArrayDeque<>();
        QueueingLogger logger = new QueueingLogger(delegate, queue);

        logger.info("started");
        logger.trace("retry", 3, "host");

        assertEquals("net", logger.getName());
        assertEquals(2, queue.size());
        LogEvent info = queue.poll();
        assertSame(delegate, info.getLogger());
        // A message without arguments leaves args null, not an empty array. The trace call's two
        // arguments are kept in order.
        assertNull(info.args);
        assertArrayEquals(new Object[]{3, "host"}, queue.poll().args);
    }
}
