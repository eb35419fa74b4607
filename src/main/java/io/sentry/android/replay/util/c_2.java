package io.sentry.android.replay.util;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

/** A replay task as the executor runs it: a failure is logged with the task's name, not thrown. */
public final class c_2 implements Runnable {
    private final Runnable task;
    private final SentryOptions options;
    private final String taskName;

    public c_2(Runnable task, SentryOptions options, String taskName) {
        this.task = task;
        this.options = options;
        this.taskName = taskName;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable e) {
            options.getLogger().log(SentryLevel.ERROR, "Failed to execute task " + taskName, e);
        }
    }
}
