/*
 * Many of the same classes do two jobs, and this test covers both. Built with curve parameters or
 * a curve pair, a class maps a value along a transfer curve, and its partner maps the value back.
 * Built with a host object and a kind number, a class forwards handle calls to one method of that
 * host. The routing checks share one Api whose list records every forwarded call in order. A
 * marker-click count, a feature flag set on completion and an event dispatch are also checked.
 */
package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.channel.handlers.ConfigModule;
import bridge.BridgeMessages;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import maps.MapScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The R8-merged handlers: each curve and its inverse, and the route each kind takes. */
@RunWith(RobolectricTestRunner.class)
public class MergedHandlersTest {
    private static final double EPS = 1e-9;

    @Test
    public void curvesAndTheirInversesRoundTrip() {
        // The expected values below fit these numbers. 0.8 is on the power side: 0.8² = 0.64, and
        // with the 0.1 offset it gives 0.74. 0.2 is on the linear side: 0.5 × 0.2 = 0.1, and with
        // the 0.05 offset it gives 0.15.
        CurveParameters params = new CurveParameters(2, 1, 0, 0.5, 0.5, 0.1, 0.05);
        // power segment at or above d, linear below
        assertEquals(0.64, new TypefaceApplier(params).apply(0.8), EPS);
        assertEquals(0.8, new GammaFunctionAdapter(params, 0).apply(0.64), EPS);
        assertEquals(0.1, new TypefaceApplier(params).apply(0.2), EPS);
        assertEquals(0.74, new TypefaceCurveHandler(params, 0).apply(0.8), EPS);
        assertEquals(0.8, new ParametricCurveAdapter(params, 0).apply(0.74), EPS);
        assertEquals(0.15, new TypefaceCurveHandler(params, 0).apply(0.2), EPS);
        assertEquals(0.2, new ParametricCurveAdapter(params, 0).apply(0.15), EPS);
        assertEquals(0.25, new PowerCurve(2).apply(0.5), EPS);
        // Negative input gives 0 rather than the square of a negative number.
        assertEquals(0.0, new PowerCurve(2).apply(-1), EPS);
        assertEquals(0.5, new InversePowerCurve(2).apply(0.25), EPS);
        // sRGB: decoding undoes encoding on both segments, and keeps the sign
        for (double v : new double[] {0.5, 0.02, -0.3}) {
            assertEquals(v, new ErrorReportTask(0).apply(new SrgbEncoderTask(0).apply(v)), 1e-6);
        }
        // One fixed point pins the direction: the encoder task takes 0.5 down to about 0.214.
        assertEquals(0.214, new SrgbEncoderTask(0).apply(0.5), 1e-3);
        // a colour space's pair, forward through one handler and back through the other
        ColorCurves curves = new ColorCurves(new PowerCurve(2.2), new InversePowerCurve(2.2));
        double encoded = new AnrEventHandler(curves, 0).apply(0.3);
        assertEquals(0.3, new InfoWindowClickHandler(curves, 0).apply(encoded), EPS);
    }

    @Test
    public void eachKindTakesItsRoute() {
        List<String> calls = new ArrayList<>();
        Object app = new Api(calls);
        List<Object> replies = new ArrayList<>();
        // The int picks the route: kind 3 forwards to message with the argument, and kind 0 to
        // onNotice without it.
        new InfoWindowClickHandler(app, 3).handle("m", replies::add);
        new InfoWindowClickHandler(app, 0).handle("m", replies::add);
        // On this class, kind 1 reaches call with no argument and no reply logged, and kind 0
        // reaches onPayload with the argument.
        new ParametricCurveAdapter(app, 1).handle("p", replies::add);
        new ParametricCurveAdapter(app, 0).handle("p", replies::add);
        new GammaFunctionAdapter(app, 0).handle("r", replies::add);
        new TypefaceApplier(app).handle("q", replies::add);
        assertEquals("[message m, notice, call, payload p, request r, query]", calls.toString());
        // Only the first reply is checked; the host's return value arrives wrapped in a
        // one-element list.
        assertEquals(Arrays.asList("message m"), replies.get(0));

        // a marker click is counted on its map screen, and the map's own handling goes on
        MapScreen screen = new MapScreen();
        // The counter is static and shared, so the check is relative to its value before the
        // click.
        int before = MapScreen.counter;
        assertFalse(new AnrEventHandler(screen, 0).onMarkerClick(null));
        assertEquals(before + 1, MapScreen.counter);
        assertEquals(1, screen.clicked.size());
    }

    @Test
    public void featureIsEnabledOnlyWhenTheCheckSaysSo() {
        // The flag is static, so it is reset first to keep the outcome independent of earlier
        // tests.
        features.FeatureToggle.enabled = false;
        new SrgbEncoderTask(0).onCompleted(false);
        assertFalse(features.FeatureToggle.enabled);
        new SrgbEncoderTask(0).onCompleted(true);
        assertEquals(true, features.FeatureToggle.enabled);
        // an event handed to the action is dispatched
        List<String> dispatched = new ArrayList<>();
        new TypefaceCurveHandler(null, 0).invoke((playback.EventPayload) () -> dispatched.add("sent"));
        assertEquals("[sent]", dispatched.toString());
    }

    /**
     * Implements every host interface the routes reach. Each method logs a label and returns it,
     * so a reply carries its log entry.
     */
    private static final class Api implements BridgeMessages.HostApi, ConfigModule.NoticeHandler, ConfigModule.PayloadHandler {
        final List<String> calls;

        Api(List<String> calls) {
            this.calls = calls;
        }

        private String log(String call) {
            calls.add(call);
            return call;
        }

        @Override public Object message(Object argument) { return log("message " + argument); }
        @Override public Object request(Object argument) { return log("request " + argument); }
        @Override public Object query() { return log("query"); }
        @Override public void call() { log("call"); }
        @Override public Object onNotice() { return log("notice"); }
        @Override public Object onPayload(Object message) { return log("payload " + message); }
    }
}
