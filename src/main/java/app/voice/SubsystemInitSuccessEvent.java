/*
 * Event carrying an integer code; LocaleSelector posts it with code 2 after initializing. dispatch
 * casts the listener to SubsystemInitSuccessVisitor, so a listener of any other type makes the
 * cast throw.
 */
package app.voice;

public final class SubsystemInitSuccessEvent extends BaseEvent {

    public int code;

    public SubsystemInitSuccessEvent(int code) {
        super("SubsystemInitSuccess");

        this.code = code;
    }

    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((SubsystemInitSuccessVisitor) listener).visitSubsystemInitSuccess(this);
    }

    public interface SubsystemInitSuccessVisitor extends BaseEvent.Listener {
        void visitSubsystemInitSuccess(SubsystemInitSuccessEvent event);

    }
}
