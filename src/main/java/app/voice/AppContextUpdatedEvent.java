/*
 * A data-free event named AppContextUpdated, delivered to listeners that implement
 * AppContextUpdatedVisitor.
 */
package app.voice;

public final class AppContextUpdatedEvent extends BaseEvent {
    public AppContextUpdatedEvent() {
        super("AppContextUpdated");
    }

    @Override
    public final void dispatch(BaseEvent.Listener l) {
        ((AppContextUpdatedEvent.AppContextUpdatedVisitor)l).onAppContextUpdated(this);
    }

    public interface AppContextUpdatedVisitor extends BaseEvent.Listener {
        void onAppContextUpdated(AppContextUpdatedEvent event);
    }
}
