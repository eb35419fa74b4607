package app.media;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Watches the main thread: when a message posted to it is not handled within the timeout, the main
 * thread's stack is taken, and once the thread answers again the ANR is reported with how long it
 * lasted.
 */
public final class AnrWatchdog extends Thread {
    public interface ReportListener {
        /** pair: a JSONArray whose first element is the main thread's stack, and the top frame. */
        void onAnrDetected(Pair pair, long durationMs);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final long timeoutMs;
    private final ReportListener listener;
    private volatile boolean answered;

    public AnrWatchdog(long timeoutMs, ReportListener listener) {
        super("AnrWatchdog");
        this.timeoutMs = timeoutMs;
        this.listener = listener;
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                answered = false;
                long posted = System.nanoTime() / 1_000_000;
                main.post(() -> answered = true);
                Thread.sleep(timeoutMs);
                if (answered) continue;
                Pair stack = stackOf(Looper.getMainLooper().getThread());
                while (!answered) Thread.sleep(50);
                listener.onAnrDetected(stack, System.nanoTime() / 1_000_000 - posted);
            }
        } catch (InterruptedException e) {
            // stopped
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Pair stackOf(Thread thread) throws Exception {
        JSONArray frames = new JSONArray();
        for (StackTraceElement frame : thread.getStackTrace()) frames.put(frame.toString());
        JSONObject stack = new JSONObject().put("thread", thread.getName()).put("frames", frames);
        return new Pair(new JSONArray().put(stack), frames.length() > 0 ? frames.getString(0) : "");
    }
}
