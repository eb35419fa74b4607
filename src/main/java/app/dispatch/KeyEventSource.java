package app.dispatch;

import android.view.KeyEvent;

/** A source of key events and the listener it hands them to. */
public final class KeyEventSource {
    public interface KeyListener {
        void onKeyEvent(KeyEvent event);
    }
}
