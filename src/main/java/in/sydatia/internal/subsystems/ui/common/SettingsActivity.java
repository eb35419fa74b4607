/*
 * Developer-mode screen that shows labelled runtime values from AppContext, plus the device ID, as
 * one row each, and copies a row's value to the clipboard when the row is clicked. onCreate styles
 * the toolbar with the brand color. It then pairs the key list with the value list by index and
 * inflates one row per pair into itemsContainer. itemClicked reads the value field of whichever
 * row view it receives.
 */
package in.sydatia.internal.subsystems.ui.common;

import app.voice.UiConfig;
import app.voice.SlangLogger;
import app.voice.SettingsStore;
import app.voice.AppContext;
import app.voice.ViewHighlighter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Arrays;

public class SettingsActivity extends AppCompatActivity {

    public LinearLayout itemsContainer;

    public void itemClicked(View itemView) {
        // Uses the same view id that onCreate fills with each row's value, so only the value is
        // copied, never the label; a view without that child is ignored.
        TextView textView = itemView.findViewById(2131297222);
        if (textView == null) {
            return;
        }

        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The fixed string is only the clip's label; the clip text is whatever the row currently
        // shows.
        ClipData clipData = ClipData.newPlainText("SettingsActivity", textView.getText());
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493040);

        // Toolbar setup failures are logged and swallowed, so the rows below are still built.
        try {
            Toolbar appToolbar = findViewById(2131297033);
            appToolbar.setBackgroundColor(UiConfig.getBrandColor());
            setSupportActionBar(appToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("Slang Developer Mode");
            }
        } catch(Exception e) {
            SlangLogger.logError("SettingsActivity", e.getLocalizedMessage(), e);
        }


        itemsContainer = findViewById(2131296938);

        // Keys and values are matched by position, so a new row needs an entry in both lists at
        // the same index.
        ArrayList<String> keys = new ArrayList<>(Arrays.asList("AssistantId", "APIKey", "Assistant Name",
                "SDK Version", "DeviceId", "Last Spoken Utterance", "Last RequestId"));
        ArrayList<String> values = new ArrayList<>();
        values.add(AppContext.getInstance().appId);
        values.add(AppContext.getInstance().apiKey);
        values.add(AppContext.getInstance().localizedName);
        values.add(AppContext.getInstance().sessionLabel);
        values.add(ViewHighlighter.getOrCreateDeviceId(SettingsStore.getInstance()));
        values.add(AppContext.getInstance().sessionUserId);
        values.add(AppContext.getInstance().sessionUserName);

        // Bounding by the shorter list keeps both get calls in range; with 7 keys and 7 values, 7
        // rows are built.
        int maxIndex = Math.min(keys.size(), values.size());

        for (int index = 0; index < maxIndex; index++) {
            // The container is passed only for layout params; attachToRoot is false, so the row is
            // added explicitly after its texts are set.
            View itemView = LayoutInflater.from(this).inflate(2131493047, itemsContainer, false);
            TextView itemName = itemView.findViewById(2131297163);
            TextView itemValue = itemView.findViewById(2131297222);

            itemName.setText(keys.get(index));
            itemValue.setText(values.get(index));

            // Replaces the inflated params so each row spans the container's full width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);
            itemsContainer.addView(itemView);
        }
    }

}
