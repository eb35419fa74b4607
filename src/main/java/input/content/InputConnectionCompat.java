/*
 * Chooses how to wrap a view's InputConnection for IME content, using a CommitHandler of type 0
 * built around the view.
 */
package input.content;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

@SuppressLint(value={"PrivateConstructorForUtilityClass"})
public final class InputConnectionCompat {
    public static InputConnection wrapInputConnection(View view, EditorInfo editorInfo, InputConnection inputConnection) {
        // Throws NullPointerException early when view is null.
        view.getClass();
        CommitHandler commitHandler = new CommitHandler(view, 0);
        if (editorInfo != null) {
            // From API 25 the connection is always wrapped; below it, wrapping happens only when
            // the editor declares content MIME types, otherwise the original connection is
            // returned.
            if (Build.VERSION.SDK_INT >= 25) {
                return new ContentInputConnection(inputConnection, commitHandler);
            }
            if (androidx.core.view.inputmethod.EditorInfoCompat.getContentMimeTypes(editorInfo).length != 0) {
                return new RoundedRect(inputConnection, commitHandler);
            }
            return inputConnection;
        }
        throw new NullPointerException("editorInfo must be non-null");
    }

    public static interface ContentListener {
    }
}
