/*
 * Shows at most three trimmed hint strings as clickable rows. A tap stores the row position in the
 * adapter and redraws every row: the chosen row takes the highlight color, the others fade to 30%
 * opacity, and all rows stop taking clicks. If a ConfigHolder listener is set, an UpdateViewsTask
 * gets the holder, the hint text and the position 500 ms later on the main looper. One
 * ItemListenerHolder, created with the adapter, is shared by every view holder.
 */
package app.voice;

import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class HintListAdapter extends RecyclerView.Adapter {
    public final ItemListenerHolder clickListener;
    public List<String> hints;
    /**
     * Colors use 0 as unset: textColor 0 keeps the layout's own text and stroke colors, and
     * highlightColor 0 keeps the selected row's background as it is.
     */
    public int highlightColor;
    /**
     * -1 means no row is selected; a tap sets it.
     */
    public int selectedPosition;
    public int textColor;

    public static final class HintViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ItemListenerHolder listenerHolder;
        public TextView textView;

        public HintViewHolder(View itemView) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(R.id.sample_utterance_text);
            itemView.setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            ItemListenerHolder itemListenerHolder = this.listenerHolder;
            if (itemListenerHolder != null) {
                String charSequence = this.textView.getText().toString();
                // This can be RecyclerView.NO_POSITION (-1) if the holder is no longer bound, and
                // the adapter then reads it as no selection.
                int position = getBindingAdapterPosition();
                itemListenerHolder.adapter.selectedPosition = position;
                HintListAdapter hintListAdapter = itemListenerHolder.adapter;
                // A full redraw is needed because every row changes its look, not only the tapped
                // one.
                hintListAdapter.notifyDataSetChanged();
                if (itemListenerHolder.listener != null) {
                    // The text and position are captured now, so later rebinds can't change what
                    // the listener gets; the delay lets the highlighted redraw appear before the
                    // task runs.
                    new Handler(Looper.getMainLooper()).postDelayed(new UpdateViewsTask(itemListenerHolder, charSequence, position), 500L);
                }
            }
        }
    }

    public static final class ItemListenerHolder {
        public final HintListAdapter adapter;
        public ConfigHolder listener;

        public ItemListenerHolder(HintListAdapter hintListAdapter) {
            this.adapter = hintListAdapter;
        }
    }

    public HintListAdapter(List<String> list) {
        this.hints = list;
        this.textColor = 0;
        this.highlightColor = 0;
        this.selectedPosition = -1;
        this.clickListener = new ItemListenerHolder(this);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Example: five hints show three rows; two hints show two.
        return Math.min(this.hints.size(), 3);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int color;
        HintViewHolder hintViewHolder = (HintViewHolder) viewHolder;
        int i = this.textColor;
        View view = hintViewHolder.itemView;
        if (i != 0) {
            hintViewHolder.textView.setTextColor(i);
            // The row background must be a GradientDrawable. mutate gives this row its own
            // drawable state, so recoloring it doesn't carry over to other rows that share the
            // drawable.
            GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
            gradientDrawable.mutate();
            gradientDrawable.setStroke(1, this.textColor);
        }
        hintViewHolder.textView.setText(this.hints.get(position).trim());
        // Alpha is reset on every bind because holders are recycled and may keep the faded alpha
        // from another position.
        view.setAlpha(1.0f);
        if (this.selectedPosition != -1) {
            if (position == this.selectedPosition) {
                if (this.highlightColor != 0) {
                    GradientDrawable gradientDrawable2 = (GradientDrawable) view.getBackground();
                    gradientDrawable2.mutate();
                    color = this.highlightColor;
                    gradientDrawable2.setColor(color);
                    gradientDrawable2.setStroke(1, color);
                }
            } else {
                view.setAlpha(0.3f);
            }
            // Once any row is selected, every bound row becomes unclickable, so a second tap can't
            // change the choice.
            view.setClickable(false);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HintViewHolder hintViewHolder = new HintViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recall_sample_utterances_list_item, parent, false));
        hintViewHolder.listenerHolder = this.clickListener;
        return hintViewHolder;
    }
}
