/*
 * Wraps an InputConnection so committed IME content goes first to a CommitHandler, and reaches the
 * wrapped connection only when the handler returns false.
 */
package input.content;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

final class ContentInputConnection
extends InputConnectionWrapper {
    final InputConnectionCompat.ContentListener callback;

    ContentInputConnection(InputConnection inputConnection, CommitHandler commitHandler) {
        // Passing false makes the wrapper immutable, so its target connection cannot be replaced
        // later.
        super(inputConnection, false);
        this.callback = commitHandler;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        InputContent inputContent = InputContent.wrapInfo(inputContentInfo);
        if (((CommitHandler)this.callback).commitContent(inputContent, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
