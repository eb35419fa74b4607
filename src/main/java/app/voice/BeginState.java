/*
 * Handler state named __BEGIN__ whose onBegin and onEnd forward to the listener's onBeginEnter and
 * onBeginExit; the listener must implement BeginStateListener, and the source, sink and event
 * arguments are not passed on.
 */
package app.voice;

public final class BeginState extends EventHandler2 {
    public interface BeginStateListener extends EventHandlerListener {
        public void onBeginEnter();
        public void onBeginExit();
    }

    public BeginState() {
        super(BEGIN_STATE_NAME);
    }

    @Override
    public final void onBegin(EventHandlerListener listener, EventHandler2 source, BaseEvent event) {
        ((BeginStateListener)listener).onBeginEnter();
    }

    @Override
    public final void onEnd(EventHandlerListener listener, EventHandler2 sink, BaseEvent event)
    {
        ((BeginStateListener)listener).onBeginExit();
    }

    static final String BEGIN_STATE_NAME = "__BEGIN__";
}
