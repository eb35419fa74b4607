package app;

import android.content.Intent;
import android.net.Uri;

import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the program's start under Robolectric (the Android host) and plays the Dart side:
 * mvn -B -o test -Dtest=StartMain [-Dlink=https://links.example/abc/xyz]
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {
    @Test
    public void start() {
        App app = (App) RuntimeEnvironment.getApplication();
        MethodChannel dart = new MethodChannel(app.flutterEngine.getDartMessenger(), "mivono_v2");
        dart.setMethodCallHandler((call, result) -> {
            System.out.println("Dart <- " + call.method + " " + call.arguments);
            result.success(null);
        });
        String link = System.getProperty("link");
        Intent intent = link == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        for (String method : new String[] {"getPlatformVersion", "generateUuidV7", "getDeviceInformation", "getDeepLinkData"}) {
            dart.invokeMethod(method, null, new MethodChannel.Result() {
                @Override public void success(Object result) { System.out.println("Dart -> " + method + ": " + result); }
                @Override public void error(String code, String message, Object details) { System.out.println("Dart -> " + method + ": error " + code + " " + message); }
                @Override public void notImplemented() { System.out.println("Dart -> " + method + ": not implemented"); }
            });
        }
    }
}
