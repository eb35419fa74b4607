/*
 * Session data with caching disabled that holds an active request, which reset clears after the
 * base reset.
 */
package app.voice;

public final class ResettableState extends SessionData {
    public SessionSnapshot activeRequest;

    public ResettableState() {
        super();
        this.cacheDisabled = true;
    }

    @Override
    public final void setListening(boolean listening) {
        SessionRegistry.getInstance().transitionListener = new ResetCallback(this);
    }

    @Override
    public final void reset() {
        super.reset();
        this.activeRequest = null;
    }
}
