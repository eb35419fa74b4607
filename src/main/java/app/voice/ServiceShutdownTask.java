package app.voice;

/** Stops the engine through the client facade, as the host's stop does. */
public final class ServiceShutdownTask implements Runnable {
    @Override
    public final void run() {
        FeatureFlags2.getExperimentManager().stop();
    }
}
