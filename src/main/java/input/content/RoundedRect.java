/*
 * Wraps an InputConnection and intercepts one private command from the IME. It reads the content
 * URI, description, link URI, flags and options from the command's extras and passes them to the
 * CommitHandler. The handler's answer goes back to the sender's ResultReceiver.
 */
package input.content;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * The connection that InputConnectionCompat hands out below API 25: the IME's commit-content
 * request arrives as a private command, whose extras carry the content.
 */
final class RoundedRect extends InputConnectionWrapper {
    private static final String PREFIX = "androidx.core.view.inputmethod.InputConnectionCompat.";
    private final CommitHandler callback;

    RoundedRect(InputConnection inputConnection, CommitHandler commitHandler) {
        // Passing false makes the wrapper non-mutable, so its target connection cannot be replaced
        // later.
        super(inputConnection, false);
        this.callback = commitHandler;
    }

    @Override
    public boolean performPrivateCommand(String action, Bundle data) {
        // Any other action, or a command without extras, goes to the wrapped connection unchanged.
        if (data == null || !(PREFIX + "COMMIT_CONTENT").equals(action)) {
            return super.performPrivateCommand(action, data);
        }
        // The receiver is read before the try so that the finally block can still report when
        // reading the content or the handler throws.
        ResultReceiver resultReceiver = data.getParcelable(PREFIX + "CONTENT_RESULT_RECEIVER");
        // Stays false if the handler throws, so the receiver then gets 0.
        boolean result = false;
        try {
            Uri contentUri = data.getParcelable(PREFIX + "CONTENT_URI");
            ClipDescription description = data.getParcelable(PREFIX + "CONTENT_DESCRIPTION");
            Uri linkUri = data.getParcelable(PREFIX + "CONTENT_LINK_URI");
            result = callback.commitContent(new InputContent(contentUri, description, linkUri),
                    data.getInt(PREFIX + "CONTENT_FLAGS"), data.getParcelable(PREFIX + "CONTENT_OPTS"));
        } finally {
            if (resultReceiver != null) {
                // The result code is 1 when the handler accepted the content and 0 otherwise; no
                // result bundle is sent.
                resultReceiver.send(result ? 1 : 0, null);
            }
        }
        return result;
    }
}
