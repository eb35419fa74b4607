/*
 * Runs one of three deferred actions chosen by kind, casting the two untyped fields to whatever
 * that action needs, so callers must pair each kind with matching objects or run throws
 * ClassCastException. Kind 0 delivers a JSON response to a listener, kind 1 logs a map's "message"
 * entry to Crashlytics and completes a task, and any other kind hands both objects to
 * ShutdownHookIntegration.
 */
package app.network;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.sentry.ShutdownHookIntegration;
import io.sentry.W1_2;

import java.util.Objects;

import java.util.Map;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
   public final Object first;
   public final Object second;
   public final int kind;
   public DispatchRunnable(int kind, final Object first, final Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }
   @Override
   public final void run() {
      switch (kind) {
         case 0:
            ((JsonResultListener) first).onResult((JSONObject) second);
            break;
         case 1: {
            Map s = (Map) first;
            TaskCompletionSource t = (TaskCompletionSource) second;
            try {
               Object o = s.get("message");
               // A missing message throws here, and the catch turns that into a failed task
               // instead of an uncaught crash.
               Objects.requireNonNull(o);
               String str = (String) o;
               FirebaseCrashlytics.getInstance().log(str);
               t.setResult(null);
            } catch (Exception ex) {
               t.setException(ex);
            }
            break;
         }
         default:
            ShutdownHookIntegration.a((ShutdownHookIntegration) first, (W1_2) second);
      }
   }
}
