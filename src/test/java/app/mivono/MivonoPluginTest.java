/*
 * Drives the app's plug-in over a mivono_v2 MethodChannel on the app's own Flutter engine, while a
 * handler on that channel records what the plug-in sends toward Dart. With MainActivity started, a
 * single test covers several calls in turn: platform version, UUIDv7 generation, device details
 * and an unknown method. It then covers sharing, deep-link data and its push to Dart, and finally
 * sharing after the activity is gone.
 */
package app.mivono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.App;
import app.MainActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** F1: the Dart side calls mivono_v2 on the plug-in that the start registered and attached. */
@RunWith(RobolectricTestRunner.class)
public class MivonoPluginTest {
    private MethodChannel dart;

    /** Calls the plug-in as Dart would; returns the answer, or "error CODE" / "notImplemented". */
    private Object call(String method, Object arguments) {
        // A one-slot array lets the anonymous Result store the answer. It is read right after
        // invokeMethod, so the result is null unless the reply came back within that call.
        Object[] answer = new Object[1];
        dart.invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override public void success(Object result) { answer[0] = result; }
            @Override public void error(String code, String message, Object details) { answer[0] = "error " + code; }
            @Override public void notImplemented() { answer[0] = "notImplemented"; }
        });
        return answer[0];
    }

    @Test
    public void answersDartCallsAndReportsDeepLinks() {
        App app = (App) RuntimeEnvironment.getApplication();
        dart = new MethodChannel(app.flutterEngine.getDartMessenger(), "mivono_v2");
        List<MethodCall> fromPlugin = new ArrayList<>();
        dart.setMethodCallHandler((call, result) -> fromPlugin.add(call));
        // setup takes the activity through create, start and resume, so the plug-in has an
        // activity to share from.
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();

        assertEquals("Android " + Build.VERSION.RELEASE, call("getPlatformVersion", null));
        String first = (String) call("generateUuidV7", null);
        String second = (String) call("generateUuidV7", null);
        for (String uuid : new String[] {first, second}) {
            // Version nibble 7 and a variant of 8, 9, a or b, in lowercase hex.
            assertTrue(uuid, uuid.matches("[0-9a-f]{8}-[0-9a-f]{4}-7[0-9a-f]{3}-[89ab][0-9a-f]{3}-[0-9a-f]{12}"));
        }
        // The first 12 hex digits, skipping the dash at index 8, are the 48-bit millisecond
        // timestamp of a UUIDv7.
        long millis = Long.parseLong(first.substring(0, 8) + first.substring(9, 13), 16);
        assertTrue(Math.abs(System.currentTimeMillis() - millis) < 60_000);
        // Same-width lowercase hex sorts as strings the way the numbers do, so this asserts the
        // second timestamp is not earlier.
        assertTrue(first.substring(0, 13).compareTo(second.substring(0, 13)) <= 0);
        Map<?, ?> device = (Map<?, ?>) call("getDeviceInformation", null);
        assertEquals("Android", device.get("os"));
        assertEquals("1.0", device.get("app_version"));
        // os_version carries the SDK level, not the release name used by getPlatformVersion.
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), device.get("os_version"));
        assertEquals("notImplemented", call("noSuchMethod", null));

        Map<String, Object> share = new HashMap<>();
        share.put("text", "hello");
        share.put("subject", "greeting");
        assertEquals(true, call("shareContent", share));
        Intent chooser = org.robolectric.Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("hello", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Before any link intent arrives, the answer is an empty map.
        assertEquals(Map.of(), call("getDeepLinkData", null));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/abc/xyz")));
        // The URL's two path segments become screenshotToken and socketId, and the full URL is
        // kept.
        Map<String, String> expected = Map.of("screenshotToken", "abc", "socketId", "xyz", "url", "https://links.example/abc/xyz");
        assertEquals(expected, call("getDeepLinkData", null));
        assertEquals(1, fromPlugin.size());
        assertEquals("onDeepLink", fromPlugin.get(0).method);
        assertEquals(expected, fromPlugin.get(0).arguments);

        controller.pause().stop().destroy();
        // Once the activity is destroyed, the plug-in has no activity to start the chooser from
        // and answers with an error.
        assertEquals("error NO_ACTIVITY", call("shareContent", share));
    }
}
