/*
 * Builds MainActivity through setup so the app's startup registers EnginePlugin on the
 * application's flutterEngine, then removes it and checks that has() reports false.
 */
package app.engine.plugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.App;
import app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F2: the start attaches EnginePlugin to the engine; it detaches from it again. */
@RunWith(RobolectricTestRunner.class)
public class EnginePluginTest {
    @Test
    public void attachesToAndDetachesFromTheEngine() {
        App app = (App) RuntimeEnvironment.getApplication();
        // setup() drives create, start and resume, and registration must happen somewhere in that
        // sequence for the next assertion to hold.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(app.flutterEngine.has(EnginePlugin.class));
        app.flutterEngine.remove(EnginePlugin.class);
        assertFalse(app.flutterEngine.has(EnginePlugin.class));
    }
}
