/*
 * Sets the editor's initial surrounding text, treating the sequence as starting at offset 0.
 */
package input.content;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoCompat {
    public static void setSurroundingSubText(EditorInfo editorInfo, CharSequence sequence) {
        editorInfo.setInitialSurroundingSubText(sequence, 0);
    }
}
