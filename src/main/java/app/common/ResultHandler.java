package app.common;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

/** Works out a call's result from its arguments; the result, or the failure, completes the call's task. */
public interface ResultHandler {
    Object handle(Map<?, ?> arguments) throws Exception;

    static void handleResult(ResultHandler handler, Map<?, ?> arguments, TaskCompletionSource<Object> task) {
        try {
            task.setResult(handler.handle(arguments));
        } catch (Exception e) {
            task.setException(e);
        }
    }
}
