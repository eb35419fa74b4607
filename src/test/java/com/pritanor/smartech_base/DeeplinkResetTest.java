/*
 * Covers the launch path that sends a deeplink string, saved in the Deeplink_action preferences,
 * over the smartech_base method channel once MainActivity is set up. A handler on the Dart side of
 * the app's Flutter engine checks the arguments and answers with success or an error. Each test
 * then reads what is left in the preferences.
 */
package com.pritanor.smartech_base;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import app.App;
import app.MainActivity;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F4: the stored deeplink action reaches Dart when the launcher attaches; Dart's answer decides whether it is reset. */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkResetTest {
    private SharedPreferences launch(boolean dartSucceeds) {
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("Deeplink_action", Context.MODE_PRIVATE);
        // commit, unlike apply, writes synchronously, so the value is stored before the activity's
        // launch reads it.
        prefs.edit().putString("deeplink", "app://offers/42").commit();
        // The handler is registered before setup, so the call made during the launch already finds
        // a receiver.
        new MethodChannel(app.flutterEngine.getDartMessenger(), "smartech_base").setMethodCallHandler((call, result) -> {
            // The action arrives as a one-entry map keyed deeplink.
            assertEquals(Map.of("deeplink", "app://offers/42"), call.arguments);
            if (dartSucceeds) {
                result.success(null);
            } else {
                result.error("failed", "not handled", null);
            }
        });
        // setup runs the activity through create, start and resume, which is where the stored
        // action is read and sent.
        Robolectric.buildActivity(MainActivity.class).setup();
        return prefs;
    }

    @Test
    public void successClearsTheStoredAction() {
        // An empty map means the whole preferences file was emptied, not just the value blanked.
        assertEquals(Map.of(), launch(true).getAll());
    }

    @Test
    public void errorKeepsTheStoredAction() {
        assertEquals(Map.of("deeplink", "app://offers/42"), launch(false).getAll());
    }
}
