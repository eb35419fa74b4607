/*
 * Checks that an InputConnection wrapped by InputConnectionCompat passes content committed by an
 * input method to the listener set with ViewCompat.setOnReceiveContentListener. The listener
 * records each URI it is offered and then either consumes the payload or hands it back. The test
 * reads the boolean result of commitContent and counts the listener calls.
 */
package input.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.EditorInfoCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** L (input/content): an IME's rich content reaches the view's receive-content listener. */
@RunWith(RobolectricTestRunner.class)
public class ContentCommitTest {
    @Test
    public void committedContentReachesTheViewOrFallsThrough() {
        EditText view = new EditText(RuntimeEnvironment.getApplication());
        List<Uri> received = new ArrayList<>();
        // A one-element array lets the lambda read a flag that the test flips later.
        boolean[] consume = {true};
        ViewCompat.setOnReceiveContentListener(view, new String[] {"image/*"}, (v, payload) -> {
            received.add(payload.getClip().getItemAt(0).getUri());
            // Returning null consumes the payload; returning it unchanged reports it as not
            // handled.
            return consume[0] ? null : payload;
        });
        EditorInfo editorInfo = new EditorInfo();
        // The editor info lists image/png as an accepted content type, matching the clip
        // description of the committed content.
        EditorInfoCompat.setContentMimeTypes(editorInfo, new String[] {"image/png"});
        InputConnection connection = InputConnectionCompat.wrapInputConnection(view, editorInfo,
                new BaseInputConnection(view, true));

        Uri uri = Uri.parse("content://images/1");
        InputContentInfo info = new InputContentInfo(uri, new ClipDescription("photo", new String[] {"image/png"}));
        assertTrue(connection.commitContent(info, 0, null));
        assertEquals(uri, received.get(0));

        // not consumed: it falls through to the wrapped connection, which offers it to the view once more
        consume[0] = false;
        assertFalse(connection.commitContent(info, 0, null));
        // Three calls in all: one for the consumed commit, then two for the unconsumed one, from
        // the wrapper and from the wrapped connection.
        assertEquals(3, received.size());
    }
}
