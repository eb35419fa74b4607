/*
 * Robolectric test that starts the settings activity, finds its device id row by position and
 * checks that clicking the row puts the row's shown value on the clipboard.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import in.sydatia.internal.subsystems.ui.common.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** R7: the developer settings screen (the manifest's activity, as the dev-mode event starts it) shows its rows; a tap on a row copies its value. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    @Test
    public void theSettingsScreenShowsItsRowsAndATapCopiesAValue() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(7, settings.itemsContainer.getChildCount());
        // The row is picked by index, so reordering the rows or changing their count from seven
        // breaks the name check.
        View deviceRow = settings.itemsContainer.getChildAt(4);
        assertEquals("DeviceId", ((TextView) deviceRow.findViewById(R.id.voice_settings_item_name)).getText().toString());
        String deviceId = ((TextView) deviceRow.findViewById(R.id.voice_settings_item_value)).getText().toString();
        // A non-empty value keeps the clipboard check from passing on two empty strings.
        assertFalse(deviceId.isEmpty());
        // performClick returns true only when a click listener is set on the row.
        assertTrue(deviceRow.performClick());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(deviceId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
