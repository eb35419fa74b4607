package app;

import android.app.Application;
import android.content.pm.PackageManager;
import android.util.Log;

import R.AppUtils;

import app.channel.handlers.ArgCallHandlers;
import app.channel.handlers.FlagCallHandlers;
import app.channel.handlers.ValueCallHandlers;
import app.engine.plugin.EnginePlugin;
import app.mivono.MivonoPlugin;
import com.pritanor.smartech_base.SmartechBasePlugin;
import input.content.CommitHandler;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

/** The program's start: creates its parts and sets them going. */
public class App extends Application {
    public FlutterEngine flutterEngine;

    /**
     * The app's implementation of the host APIs that Dart calls (ArgTarget, Sizes, ValueTarget).
     * None is part of this code: the embedding program hands it in; until then a call gets an
     * error reply.
     */
    public Object hostApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // the app-context holder that the FlutterFire plug-ins read
        AppUtils.setAppContext(this);
        // the Flutter plug-ins, registered as an app's plug-in registrant does
        flutterEngine = new FlutterEngine(this);
        flutterEngine.add(new MivonoPlugin());
        flutterEngine.add(new EnginePlugin());
        flutterEngine.add(new SmartechBasePlugin());
        flutterEngine.add(new app.assistant.AssistantPlugin());
        setUpHostApi(flutterEngine.getDartExecutor());
        // the voice engine, pointed at the server that the manifest names
        try {
            VoiceStart.start(this);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("VoiceStart", "no meta-data for the voice engine", e);
        }
    }

    private interface HostApiHandler<A> {
        void invoke(A api, Object message, BasicMessageChannel.Reply<Object> reply);
    }

    /** The host-API message handlers, one channel per method, as a Pigeon setUp registers them. */
    private void setUpHostApi(BinaryMessenger messenger) {
        handle(messenger, "ArgTarget.longBoolA", ArgCallHandlers::invokeLongBoolA);
        handle(messenger, "ArgTarget.longBoolB", ArgCallHandlers::invokeLongBoolB);
        handle(messenger, "ArgTarget.longBoolC", ArgCallHandlers::invokeLongBoolC);
        handle(messenger, "ArgTarget.longBoolD", ArgCallHandlers::invokeLongBoolD);
        handle(messenger, "ArgTarget.twoLongs", ArgCallHandlers::invokeTwoLongs);
        handle(messenger, "ArgTarget.longReturn", ArgCallHandlers::invokeLongReturn);
        handle(messenger, "ArgTarget.longBoolG", ArgCallHandlers::invokeLongBoolG);
        handle(messenger, "ArgTarget.longBoolH", (api, message, reply) -> new CommitHandler(api, 3).write(message, reply::reply));
        handle(messenger, "ArgTarget.longBoolI", ArgCallHandlers::invokeLongBoolI);
        handle(messenger, "ArgTarget.stringLong", ArgCallHandlers::invokeStringLong);
        handle(messenger, "ArgTarget.longBoolK", ArgCallHandlers::invokeLongBoolK);
        handle(messenger, "ArgTarget.longBoolL", ArgCallHandlers::invokeLongBoolL);
        handle(messenger, "ArgTarget.longBoolM", ArgCallHandlers::invokeLongBoolM);
        handle(messenger, "ArgTarget.longBoolN", ArgCallHandlers::invokeLongBoolN);
        handle(messenger, "Sizes.singleLongC", FlagCallHandlers::invokeSingleLongC);
        handle(messenger, "Sizes.longBoolC", FlagCallHandlers::invokeLongBoolC);
        handle(messenger, "ValueTarget.singleLongA", ValueCallHandlers::invokeSingleLongA);
        handle(messenger, "ValueTarget.singleLongB", ValueCallHandlers::invokeSingleLongB);
    }

    @SuppressWarnings("unchecked")
    private <A> void handle(BinaryMessenger messenger, String method, HostApiHandler<A> handler) {
        new BasicMessageChannel<Object>(messenger, "app.channel.handlers." + method)
                .setMessageHandler((message, reply) -> handler.invoke((A) hostApi, message, reply));
    }
}
