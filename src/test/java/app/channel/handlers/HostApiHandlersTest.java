/*
 * Robolectric test of the host-API message handlers: Dart-style messages are sent over a
 * BasicMessageChannel named "app.channel.handlers." plus the method, and each handler calls the
 * app's hostApi. The recording HostApi stores each call in the shared calls list. The tests check
 * both the forwarded arguments and the reply list: a null element for void calls, the value for
 * returning calls, and error entries when the call throws.
 */
package app.channel.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.App;
import app.MainActivity;
import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F3: Dart sends host-API messages to the handlers that the start set up. */
@RunWith(RobolectricTestRunner.class)
public class HostApiHandlersTest {
    private App app;
    /**
     * Filled by HostApi in call order, and checked as a whole at the end of the first test.
     */
    private final List<Object> calls = new ArrayList<>();

    /** The app's host API, as the embedding program hands it in: it records what reaches it. */
    private class HostApi implements ArgTarget, Sizes, ValueTarget {
        /**
         * Each call is stored as a list of the label followed by its arguments.
         */
        private void call(Object... args) { calls.add(Arrays.asList(args)); }
        @Override public void longBoolA(Long ledIndex, Boolean duration) { call("A", ledIndex, duration); }
        @Override public void longBoolB(Long ledIndex, Boolean duration) { call("B", ledIndex, duration); }
        @Override public void longBoolC(Long ledIndex, Boolean duration) { call("C", ledIndex, duration); }
        @Override public void longBoolD(Long ledIndex, Boolean duration) { call("D", ledIndex, duration); }
        @Override public void twoLongs(Long startIndex, Long endIndex) { call("twoLongs", startIndex, endIndex); }
        /**
         * It returns a value and is not recorded, so the test checks it through the reply alone.
         */
        @Override public Object longReturn(Long index) { return "item " + index; }
        @Override public void longBoolG(Long ledIndex, Boolean duration) { call("G", ledIndex, duration); }
        @Override public void longBoolH(Long ledIndex, Boolean duration) { call("H", ledIndex, duration); }
        @Override public void longBoolI(Long ledIndex, Boolean duration) { call("I", ledIndex, duration); }
        @Override public void stringLong(String value, Long ledIndex) { call("stringLong", value, ledIndex); }
        @Override public void longBoolK(Long ledIndex, Boolean duration) { call("K", ledIndex, duration); }
        @Override public void longBoolL(Long ledIndex, Boolean duration) { call("L", ledIndex, duration); }
        @Override public void longBoolM(Long ledIndex, Boolean duration) { call("M", ledIndex, duration); }
        @Override public void longBoolN(Long ledIndex, Boolean duration) { call("N", ledIndex, duration); }
        @Override public void singleLongC(Long value) { call("singleLongC", value); }
        /**
         * It always throws, so the test can check the error reply.
         */
        @Override public void singleLongA(Long value) { throw new IllegalStateException("no value " + value); }
        @Override public void singleLongB(Long value) { call("singleLongB", value); }
    }

    @Before
    public void start() {
        app = (App) RuntimeEnvironment.getApplication();
        // Building MainActivity performs the start that registers the handlers on the app's
        // Flutter engine.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Sends a message as Dart does and returns the reply. */
    private List<?> send(String method, Object... args) {
        // The reply is read as soon as send returns, so the test relies on the reply callback
        // running during send; if it does not, null is returned.
        Object[] reply = new Object[1];
        // For example, send("ArgTarget.longBoolH", 3, true) goes to the channel
        // "app.channel.handlers.ArgTarget.longBoolH".
        new BasicMessageChannel<Object>(app.flutterEngine.getDartMessenger(), "app.channel.handlers." + method)
                .send(new ArrayList<>(Arrays.asList(args)), answer -> reply[0] = answer);
        return (List<?>) reply[0];
    }

    @Test
    public void callsReachTheHostApiAndRepliesReturn() {
        app.hostApi = new HostApi();
        // A void call replies with a one-element list holding null.
        List<Object> done = Arrays.asList((Object) null);
        // The int 3 is recorded as 3L, so the handler passes the number on as a Long.
        assertEquals(done, send("ArgTarget.longBoolH", 3, true));
        // The arguments go in as (4, "text") and are recorded as ("text", 4L): the handler passes
        // the first argument as ledIndex and the second as value.
        assertEquals(done, send("ArgTarget.stringLong", 4, "text"));
        // A returned value comes back wrapped in a one-element list.
        assertEquals(Arrays.asList("item 9"), send("ArgTarget.longReturn", 9));
        assertEquals(done, send("Sizes.longBoolC", 2L, false));
        // A null argument reaches the host API as null.
        assertEquals(done, send("ValueTarget.singleLongB", (Object) null));
        assertEquals(Arrays.asList(Arrays.asList("H", 3L, true), Arrays.asList("stringLong", "text", 4L),
                Arrays.asList("C", 2L, false), Arrays.asList("singleLongB", null)), calls);
    }

    @Test
    public void failuresBecomeErrorReplies() {
        app.hostApi = new HostApi();
        List<?> thrown = send("ValueTarget.singleLongA", 5);
        assertEquals("java.lang.IllegalStateException: no value 5", thrown.get(0));
        // no host API handed in: the failed call on it is an error reply too
        app.hostApi = null;
        // With no host API, the call throws a NullPointerException, and that too comes back as a
        // reply whose second element is the class name.
        assertEquals("NullPointerException", send("Sizes.singleLongC", 1).get(1));
        // a short argument list is read before the try, so it throws instead of replying
        assertThrows(IndexOutOfBoundsException.class, () -> send("ValueTarget.singleLongB"));
    }
}
