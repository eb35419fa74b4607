/*
 * Forwards listening control to a SessionData delegate, swapping in a fresh ResettableState
 * whenever listening is switched on; onStop clears both the delegate and the static instance.
 */
package app.voice;

public final class FacadeDelegate implements SpeechListenerControl {
   @Override
   public final void setListening(boolean state) {
       if (state) {
           // Switching on starts from a new ResettableState every time; after onStop this is the
           // only path that installs a delegate again.
           this.delegate = new ResettableState();
       }

        this.delegate.setListening(state);
    }

    public final void flush() {
       this.delegate.cancelPending();
    }

    @Override
    public final void reset() {
       this.delegate.reset();
    }

    public SessionData delegate = new SessionData();

    public static FacadeDelegate instance;

    @Override
    public final void onStart() {this.delegate.onStart();}
    @Override
    public final void onStop() {this.delegate = null; instance = null; }
}
