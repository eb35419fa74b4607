/*
 * Static helpers that run tasks on the Android main thread or on background executors created on
 * first use: a default pool sized to the CPU count, a single-thread ordered pool, and one
 * single-thread pool per name. Each task that is posted or submitted is wrapped in
 * FatalSafeRunnable, so a failure becomes a soft error event instead of ending a worker thread;
 * runOnMain applies the same handling inline. Pool fields are created under the class lock and
 * reused after that.
 */
package app.voice;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import app.glue.StorageComponents;

import java.util.HashMap;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {
    private static final String logTag = "u3";
    /**
     * Read once at class load.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    public static Handler mainHandler;
    public static ThreadPoolExecutor defaultPool;
    public static ThreadPoolExecutor orderedPool;
    public static HashMap<String, ThreadPoolExecutor> namedPools;
    public static ThreadPoolExecutor cachedPool;

    public static void runOnMain(Runnable runnable) {
        // On the main thread the task runs at once, synchronously, with the same catch-all
        // handling as FatalSafeRunnable; from any other thread it is queued on the main looper and
        // runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                runnable.run();
            } catch (Throwable e) {
                Exception exception = e instanceof Exception ? (Exception) e : null;
                e.printStackTrace();
                SlangLogger.logError(logTag, "Caught fatal exception: " + e.getLocalizedMessage(), e);

                ErrorReporter error = new ErrorReporter(ErrorReporter.ErrorCode.FATAL_ERROR, exception,
                        logTag,
                        e.getLocalizedMessage());
                StateMachine.getInstance().postEvent(new SoftErrorEvent(error));
            }
        } else {
            postToMain(runnable);
        }
    }

    /**
     * One worker with an unbounded FIFO queue, so ordered tasks run one at a time in submission
     * order. Because the task is wrapped, the returned Future completes normally even when the
     * task throws.
     */
    public static Future submitOrdered(Runnable runnable) {
        synchronized (ThreadPools.class) {
            if (orderedPool == null) {
                orderedPool = newThreadPool(1, 1, Process.THREAD_PRIORITY_MORE_FAVORABLE, "voice-ordered");
            }
        }
        return orderedPool.submit(new FatalSafeRunnable(runnable));
    }

    public static Future submitBackground(Runnable runnable) {
        synchronized (ThreadPools.class) {
            if (defaultPool == null) {
                // ThreadPoolExecutor adds threads beyond the core size only when the queue refuses
                // a task, and this unbounded queue never refuses one, so an 8-core device runs at
                // most 8 threads here.
                defaultPool = newThreadPool(CPU_COUNT, CPU_COUNT * 2, Process.THREAD_PRIORITY_DEFAULT, "voice-bg-default");
            }
        }
        return defaultPool.submit(new FatalSafeRunnable(runnable));
    }

    public static void postToMain(Runnable runnable) {
        // Handler bound to the main looper, created on the first post.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(new FatalSafeRunnable(runnable));
    }

    public static void submitNamed(Runnable runnable, String name) {
        synchronized (ThreadPools.class) {
            if (namedPools == null) {
                namedPools = new HashMap<>();
            }
            // One pool per distinct name: tasks that share a name run one at a time in order,
            // while tasks under different names can run at the same time.
            if (!namedPools.containsKey(name)) {
                namedPools.put(name,
                        newThreadPool(1, 1, Process.THREAD_PRIORITY_DEFAULT, StorageComponents.concat("voice-single-thread (", name, ")")));
            }
            // The Future is not returned, so callers cannot wait on or cancel named tasks.
            namedPools.get(name).submit(new FatalSafeRunnable(runnable));
        }
    }

    public static ThreadPoolExecutor newThreadPool(int corePoolSize, int maxPoolSize, int priority, String name) {
        // Threads above the core count end after 60 idle seconds; core threads stay because core
        // timeout is not enabled.
        return new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                60L, TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(),
                new NamedThreadFactory(priority, name));
    }

    public static final class NamedThreadFactory implements ThreadFactory {

        public NamedThreadFactory(int priority, String name) {
            this.priority = priority;
            this.name = name;
        }

        public final int priority;
        public final String name;

        @Override
        public final Thread newThread(final Runnable r) {
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    try {
                        Process.setThreadPriority(priority);
                    } catch (Throwable ignored) {
                        // run with the current priority
                    }
                    r.run();
                }
            };
            return new Thread(runnable, name);
        }
    }
}
