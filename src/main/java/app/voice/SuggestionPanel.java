/*
 * Shows a panel of example utterances taken from UiConfig. createView inflates the layout, sets
 * the localized title and attaches a SuggestionAdapter that drops results without a label or
 * utterances. refresh reloads the items and refills that adapter, and show slides the view in.
 * createView must run before refresh, which uses the adapter and title it creates; until then,
 * show returns without doing anything.
 */
package app.voice;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.AdContainer;
import app.ui.RecognitionResult;

import java.util.ArrayList;
import java.util.Iterator;

public final class SuggestionPanel {
    public AdContainer host;
    public ArrayList<RecognitionResult> items = new ArrayList<>();
    public SuggestionAdapter adapter;
    public View view;
    public TextView title;

    /**
     * When typeface is set, it is applied to both text views of every row.
     */
    public static final class SuggestionAdapter extends ArrayAdapter<RecognitionResult> {
        public Typeface typeface = null;

        public SuggestionAdapter(Context context, ArrayList<RecognitionResult> utterances) {
            // The adapter receives a newly filtered list, not the panel's items list, so later
            // changes to items are not seen until refresh.
            super(context, 0, nonEmptyResults(utterances));
        }

        // Keeps only results that have a non-empty description and at least one utterance.
        private static ArrayList<RecognitionResult> nonEmptyResults(ArrayList<RecognitionResult> results) {
            ArrayList<RecognitionResult> nonEmptyResults = new ArrayList<>();
            for (RecognitionResult result : results) {
                ApiTracker.trackEvent(RecognitionResult.class.getSimpleName(), "getDescription");
                // A null label or an empty utterance list drops the result. The label is then
                // checked against "", so a result labelled "" that has two utterances is also
                // skipped.
                if (!(result.label == null || result.getUtterances().size() == 0)) {
                    ApiTracker.trackEvent(RecognitionResult.class.getSimpleName(), "getDescription");
                    if (!result.label.equals("")) {
                        nonEmptyResults.add(result);
                    }
                }
            }
            return nonEmptyResults;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            try {
                RecognitionResult utteranceItem = getItem(position);
                if (convertView == null) {
                    // A recycled row is reused as is. parent supplies layout params, but the new
                    // row is not attached to it.
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.slang_utterance, parent, false);
                }
                TextView slangTitleText = (TextView) convertView.findViewById(R.id.slang_utterance_description_text);
                TextView slangSubtitleText = (TextView) convertView.findViewById(R.id.slang_utterance_text);
                if (this.typeface != null) {
                    slangTitleText.setTypeface(this.typeface);
                    slangSubtitleText.setTypeface(this.typeface);
                }
                ApiTracker.trackEvent(RecognitionResult.class.getSimpleName(), "getDescription");
                slangTitleText.setText(utteranceItem.label);
                StringBuilder finalText = new StringBuilder();
                Iterator it = utteranceItem.getUtterances().iterator();
                while (it.hasNext()) {
                    // Each utterance becomes a quoted line; for example, hi and bye give two
                    // quoted lines, each ending in a newline.
                    finalText.append("\"").append((String) it.next()).append("\"").append("\n");
                }
                slangSubtitleText.setText(finalText.toString());
            } catch (Exception e) {
                // The failure is reported under tag "vb" and the row is still returned, possibly
                // unfilled, or null if inflation failed.
                ErrorReporter.report(e, "vb", e.getLocalizedMessage());
            }
            return convertView;
        }
    }

    public SuggestionPanel(AdContainer host) {
        this.host = host;
        items.addAll(UiConfig.getSharedInstance().getAllItemsOrDefault());
    }

    public final View createView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's XML layout params apply only once the caller
        // attaches it.
        this.view = layoutInflater.inflate(R.layout.slang_full_overlay_utterance_view, null);
        this.title = (TextView) this.view.findViewById(R.id.slang_utterances_title);
        this.title.setText(LocaleUtils.getLocalizedString(this.host.getLocale(), R.string.slang_utterance_title, AppContext.getInstance().application));
        this.adapter = new SuggestionAdapter(context, items);
        ((ListView) this.view.findViewById(R.id.slang_utterance_scroller)).setAdapter(this.adapter);
        return this.view;
    }

    public final void refresh() {
        // Reloads items from UiConfig and copies the non-empty ones into the adapter in the same order.
        items.clear();
        items.addAll(UiConfig.getSharedInstance().getAllItemsOrDefault());
        SuggestionAdapter adapter = this.adapter;
        ArrayList<RecognitionResult> items = this.items;
        // The adapter keeps its own filtered list, so the reloaded items are filtered again here
        // instead of being shared.
        adapter.clear();
        for (RecognitionResult item : SuggestionAdapter.nonEmptyResults(items)) {
            adapter.insert(item, adapter.getCount());
        }
        adapter.notifyDataSetChanged();
        this.title.setText(LocaleUtils.getLocalizedString(this.host.getLocale(), R.string.slang_utterance_title, AppContext.getInstance().application));
    }

    public final void show() {
        if (this.view == null) {
            return;
        }
        this.view.setVisibility(View.VISIBLE);
        // Starts 1000 pixels below its resting position and slides up over 100 ms.
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 1000.0f, 0.0f);
        animation.setDuration(100);
        this.view.setAnimation(animation);
        this.view.startAnimation(animation);
    }
}
