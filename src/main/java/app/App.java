package app;

import android.app.Application;

import app.engine.plugin.EnginePlugin;
import app.mivono.MivonoPlugin;
import io.flutter.embedding.engine.FlutterEngine;

/** The program's start: creates its parts and sets them going. */
public class App extends Application {
    public FlutterEngine flutterEngine;

    @Override
    public void onCreate() {
        super.onCreate();
        // the Flutter plug-ins, registered as an app's plug-in registrant does
        flutterEngine = new FlutterEngine(this);
        flutterEngine.add(new MivonoPlugin());
        flutterEngine.add(new EnginePlugin());
    }
}
