package app.voice;

/**
 * Pauses a component and then posts a shutdown task.
 */
public final class ShutdownRunnable implements Runnable {
    public final PausableComponent service;

    /**
     * @param component The component to pause.
     */
    public ShutdownRunnable(PausableComponent component) {
        this.service = component;
    }

    /**
     * Pauses the component and posts the shutdown task.
     */
    @Override
    public void run() {
        // The component is paused first. The shutdown task is only posted to the main thread and
        // runs after run() returns.
        this.service.pause();
        ThreadPools.postToMain(new ServiceShutdownTask());
    }
}
