/*
 * Runs DispatchRunnable synchronously on the test thread in two shapes: one with a KeyDispatcher,
 * a listener and a KeyEvent, and one with a ResultHandler, an argument map and a
 * TaskCompletionSource. The checks cover three outcomes: the listener gets the event, the
 * handler's return value completes the task, and the handler's exception fails the task.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.KeyEvent;

import app.common.ResultHandler;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L (app/dispatch): a deferred key event reaches its listener; a deferred call completes its task, or fails it. */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    @Test
    public void keyEventsAndResultsAreDelivered() {
        List<KeyEvent> keys = new ArrayList<>();
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        // run() is called directly, so the listener must already hold the event by the next line,
        // and assertSame requires that exact instance.
        new DispatchRunnable(new KeyDispatcher(), (KeyEventSource.KeyListener) keys::add, event, 0).run();
        assertSame(event, keys.get(0));

        // The handler throws on an empty map, so this one handler serves both the completing case
        // and the failing case below.
        ResultHandler handler = arguments -> {
            if (arguments.isEmpty()) {
                throw new IllegalArgumentException("no name");
            }
            return "hello " + arguments.get("name");
        };
        TaskCompletionSource<Object> done = new TaskCompletionSource<>();
        new DispatchRunnable(handler, Map.of("name", "ada"), done, 1).run();
        assertEquals("hello ada", done.getTask().getResult());

        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        // Map.of() is empty, so the handler throws; run() must pass the exception to the task
        // rather than let it escape, or the test would error instead of asserting.
        new DispatchRunnable(handler, Map.of(), failed, 1).run();
        assertEquals("no name", failed.getTask().getException().getMessage());
    }
}
