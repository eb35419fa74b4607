/*
 * Packs one of two deferred calls into a Runnable so it can be posted to another thread. Kind 0
 * delivers a key event through KeyDispatcher, and every other kind hands a map and a
 * TaskCompletionSource to ResultHandler.
 */
package app.dispatch;

import android.view.KeyEvent;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.common.ResultHandler;

import java.util.Map;

public final class DispatchRunnable implements Runnable {

    public final Object extra;
    public final Object owner;
    public final Object payload;
    public final int kind;

    public DispatchRunnable(Object obj, Object obj1, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj1;
        this.extra = obj2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object extra = this.extra;
        Object payload = this.payload;
        Object owner = this.owner;
        // The three Object fields are cast per kind only when run executes, so a mismatched
        // argument shows up as a ClassCastException on the running thread, not at construction.
        switch (kind) {
            case 0:
                KeyDispatcher.dispatchKey((KeyDispatcher) owner, (KeyEventSource.KeyListener) payload, (KeyEvent) extra);
                return;
            default:
                ResultHandler.handleResult((ResultHandler) owner, (Map) payload, (TaskCompletionSource) extra);
                return;
        }
    }
}
