package app.voice;

/** Asks to resume the request that was in progress when the app went to the background. */
public final class ResumeRequestEvent extends BaseEvent {
    public final SessionSnapshot request;

    public ResumeRequestEvent(SessionSnapshot request) {
        super("ResumeRequest");
        this.request = request;
    }

    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((ResumeRequestListener) listener).onResumeRequest(this);
    }

    public interface ResumeRequestListener extends BaseEvent.Listener {
        void onResumeRequest(ResumeRequestEvent event);
    }
}
