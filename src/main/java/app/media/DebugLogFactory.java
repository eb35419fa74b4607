/*
 * Creates the debug log for AppContainer's lazy field. It builds the log file path under the app's
 * files directory and pairs that file with the default coroutine dispatcher.
 */
package app.media;

import app.coroutines.CoroutineSupport;
import context.AppContext;
import events.FormatUtil;
import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DebugLogFactory extends Lambda implements Function0 {
    public static final DebugLogFactory FACTORY = new DebugLogFactory();

    public DebugLogFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        StringBuilder builder = new StringBuilder();
        File file = AppContext.getContext().getFilesDir();
        String path;
        // If getPath throws, the stack trace is printed and a null path goes to FormatUtil.finish
        // instead of failing.
        try {
            path = file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            path = null;
        }
        file = new File(FormatUtil.finish(builder, path, "/UXCam-log/UXCamDebugLog.log"));
        kotlinx.coroutines.CoroutineDispatcher dispatcher = CoroutineSupport.getDefault();
        return new DebugLog(file, dispatcher);
    }
}
