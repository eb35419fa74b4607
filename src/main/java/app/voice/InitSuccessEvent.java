/*
 * Event carrying the handshake and request parameters of a successful initialization; dispatch
 * routes it to the listener's visitInitSuccess.
 */
package app.voice;

/**
 * Fired when initialization succeeds.
 * Dispatch uses visitInitSuccess(InitSuccessEvent).
 */
public final class InitSuccessEvent extends BaseEvent {

    public AppHandshake initConfig;

    public RequestParams initResult;

    public InitSuccessEvent(AppHandshake initConfig, RequestParams initResult) {
        super("InitSuccess");
        this.initConfig = initConfig;
        this.initResult = initResult;
    }

    /**
     * The listener must implement InitSuccessVisitor, or this cast throws ClassCastException.
     */
    @Override
    public void dispatch(BaseEvent.Listener visitor) {
        ((InitSuccessEvent.InitSuccessVisitor) visitor).visitInitSuccess(this);
    }

    /**
     * Visitor interface — implement to handle InitSuccessEvent.
     */
    public interface InitSuccessVisitor extends BaseEvent.Listener {
        void visitInitSuccess(InitSuccessEvent event);
    }
}
