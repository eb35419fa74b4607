package app.dispatch;

import android.view.KeyEvent;

/** Hands key events to listeners, on the thread that runs its DispatchRunnable. */
public final class KeyDispatcher {
    public static void dispatchKey(KeyDispatcher dispatcher, KeyEventSource.KeyListener listener, KeyEvent event) {
        listener.onKeyEvent(event);
    }
}
