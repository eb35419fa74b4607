/*
 * Updates the overlay on the UI when a hint is chosen. If processing-UI disambiguation is enabled
 * and the overlay has a root view, it shows the processing panel with localized text and hides the
 * hint list. It then runs the hint action for its message when the overlay has a callback.
 */
package app.voice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class UpdateViewsTask implements Runnable {
    public final HintListAdapter.ItemListenerHolder holder;
    public final String message;
    

    public UpdateViewsTask(HintListAdapter.ItemListenerHolder holder, String message, int errorType) {
        this.holder = holder;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConfigHolder holder = this.holder.listener;

        // Because of this root-view check, each null ternary below takes its findViewById branch.
        if (UiConfig.enableProcessingUiDisambiguation.getBoolean() && holder.source.rootView != null) {
            TextView processingText = holder.source.rootView == null ? null : (TextView) holder.source.rootView.findViewById(R.id.overlay_phrase_text);
            // The processing text comes from LocaleUtils for the overlay's current locale.
            processingText.setText(LocaleUtils.getProcessingText(holder.source.getLocale()));

            // Show the processing view and hide the hint list
            View processingView = holder.source.rootView == null ? null : holder.source.rootView.findViewById(R.id.overlay_processing);
            processingView.setVisibility(View.VISIBLE);
            RecyclerView hintList = holder.source.rootView == null ? null : (RecyclerView) holder.source.rootView.findViewById(R.id.overlay_hint_list);
            // Alpha 0 hides the hint list visually while it keeps its place in the layout and its
            // items.
            hintList.setAlpha(0.0F);
        }

        VoiceAssistOverlay controller = holder.source;

        // The hint action does not depend on the flag above, only on the overlay's callback being
        // set.
        if (controller.callback != null) {
            OnboardingController.HintActions.runHintAction(this.message);
        }
    }
}
