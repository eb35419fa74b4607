/*
 * Shows the closing message with a tinted tick icon and schedules the survey to close. About 1500
 * ms after construction it runs an AutoAdvanceTask, whose skipped advance dismisses the sheet.
 */
package app.survey;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.messaging.display.ColorUtils;

public final class ThankYouView extends LinearLayout {
    public ThankYouView(Context context, Integer index, String message, QuestionNavigator navigator, Boolean hideProgress) {
        super(context);
        inflate(getContext(), R.layout.thankyou, this);

        LinearLayout thankyouBox = findViewById(R.id.thankyouBox);
        int primaryColor = ColorUtils.parseColorOrDefault(getContext(), R.color.primary, ColorUtils.primaryColor);
        thankyouBox.setBackgroundColor(primaryColor);

        TextView thankyouText = findViewById(R.id.ThankyouText);
        int tertiaryColor = ColorUtils.parseColorOrDefault(getContext(), R.color.tertiary, ColorUtils.tertiaryColor);
        thankyouText.setTextColor(tertiaryColor);
        thankyouText.setText(message);

        ImageView thankyouIcon = findViewById(R.id.thankyouIcon);
        thankyouIcon.setImageDrawable(ColorUtils.createTintedDrawable(getContext(), R.drawable.ic_tick, tertiaryColor));

        TextView progressText = findViewById(R.id.progressText);
        int secondaryColor = ColorUtils.parseColorOrDefault(getContext(), R.color.secondary, ColorUtils.secondaryColor);
        progressText.setTextColor(secondaryColor);
        // Only the progress text is hidden here; the message and icon always show.
        if (hideProgress) {
            progressText.setVisibility(GONE);
        }

        // The index is passed on, but the skipped path in advance never reads it. The Handler runs
        // the task on the constructing thread's looper.
        new Handler().postDelayed(new AutoAdvanceTask(navigator, index), 1500);
    }
}
