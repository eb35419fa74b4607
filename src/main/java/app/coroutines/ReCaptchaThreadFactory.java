/*
 * Supplies daemon threads named from a fixed prefix, so threads made for an executor never keep
 * the JVM from exiting.
 */
package app.coroutines;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReCaptchaThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter;
    public final String namePrefix;
    public final int mode;

    public ReCaptchaThreadFactory(AtomicInteger atomicInteger) {
        mode = 1;
        namePrefix = "reCaptcha";
        threadCounter = atomicInteger;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String name;
        // Mode 1, which the constructor sets, gives every thread the bare prefix. Any other mode
        // appends the shared counter, e.g. prefix-1, then prefix-2.
        if (mode != 1) {
            name = namePrefix + "-" + this.threadCounter.incrementAndGet();
        } else {
            name = namePrefix;
        }
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }
}
