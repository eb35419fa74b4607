/*
 * Event carrying the AppConfig when startup completes, routed by dispatch to onStartupCompleted;
 * the listener must implement StartupCompletedListener.
 */
package app.voice;

import app.config.AppConfig;

public final class StartupCompletedEvent extends BaseEvent {
    public interface StartupCompletedListener extends Listener {
        void onStartupCompleted(StartupCompletedEvent event);
    }

    public AppConfig config;

    public StartupCompletedEvent(AppConfig config) {
        super(TYPE);
        this.config = config;
    }

    @Override
    public final void dispatch(Listener listener) {
        ((StartupCompletedListener)listener).onStartupCompleted(this);
    }

    public final static String TYPE = "StartupCompleted";
}
