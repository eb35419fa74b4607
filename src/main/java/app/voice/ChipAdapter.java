/*
 * Shows a list of strings as rounded, outlined chips in a RecyclerView and reports taps to a
 * ChipClickListener. Colors, text size and selection are public adapter fields, and the inner
 * ChipHolder reads them directly on every bind and click. A tap restyles the tapped chip at once
 * and calls the listener. In one case it also moves selectedIndex and rebinds the old and new rows
 * so onBindViewHolder recolors them.
 */
package app.voice;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ChipAdapter extends RecyclerView.Adapter {

    public ArrayList<String> items;
    public int strokeColor;
    public int selectedFillColor;
    public int selectedTextColor;
    public int defaultTextColor;
    public int highlightedTextColor;
    public ChipClickListener listener;
    public int selectedIndex;
    public int textSize;

    /** Told which chip the user picked; does nothing unless overridden. */
    public static class ChipClickListener {
        public void onChipSelection(int index, String text) {
        }
    }

    public ChipAdapter(List<String> items) {
        // Copied, so later changes to the caller's list do not show in the chips.
        this.items = new ArrayList<>(items);
        strokeColor = 0xFF787878;
        // A color of 0 counts as unset in the checks below; only the stroke color has a nonzero
        // default.
        selectedFillColor = 0;
        selectedTextColor = 0;
        defaultTextColor = 0;
        highlightedTextColor = 0;
        // -1 means no chip is selected.
        selectedIndex = -1;
        // 0 keeps the layout's text size; a positive value is applied in sp.
        textSize = 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        final View chipView = inflater.inflate(R.layout.layout_chip, viewGroup, false);
        return new ChipHolder(chipView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ChipHolder holder = (ChipHolder)viewHolder;
        // Rounded outline in the stroke color
        final GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(140.0F);
        background.setStroke(3, strokeColor);
        holder.label.setBackground(background);
        // The highlight color is used for the selected chip when set; otherwise the default color
        // is used when set. For example, with both at 0 the layout's original colors are restored.
        if ((selectedIndex == i && highlightedTextColor != 0) || defaultTextColor != 0) {
            holder.label.setTextColor(selectedIndex == i && highlightedTextColor != 0 ? highlightedTextColor : defaultTextColor);
        } else {
            holder.label.setTextColor(holder.initialTextColors);
        }
        // Trimmed for display only, and the listener later gets this trimmed label text, not the
        // raw item.
        holder.label.setText(items.get(i).trim());
        if (textSize > 0) {
            holder.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    public final class ChipHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView label;
        private ColorStateList initialTextColors;

        @Override
        public void onClick(View view) {
            if (ChipAdapter.this.listener != null) {
                final int index = getAdapterPosition();
                // Rounded outline, filled when a fill color is set
                final GradientDrawable background = new GradientDrawable();
                background.setShape(GradientDrawable.RECTANGLE);
                background.setCornerRadius(140.0F);
                // The stroke takes the fill color, so with the fill unset (0) the outline is
                // transparent.
                background.setStroke(3, selectedFillColor);
                if (selectedFillColor != 0) {
                    background.setColor(selectedFillColor);
                }
                label.setBackground(background);
                if (selectedTextColor != 0) {
                    label.setTextColor(selectedTextColor);
                }
                listener.onChipSelection(index, label.getText().toString());
                // Runs only when a chip was already selected and a highlight color is set.
                // Rebinding both rows recolors their text and also replaces the click's filled
                // background with the plain outline.
                if (selectedIndex >= 0 && highlightedTextColor != 0) {
                    int deselected = selectedIndex;
                    selectedIndex = index;
                    ChipAdapter.this.notifyItemChanged(deselected);
                    ChipAdapter.this.notifyItemChanged(selectedIndex);
                }
            }
        }

        public ChipHolder(View itemView) {
            super(itemView);
            label =  itemView.findViewById(R.id.tts_list_item_text_view);
            // Captured before anything recolors the label, so binding can restore the layout's
            // colors when a recycled holder shows an unhighlighted chip.
            initialTextColors = label.getTextColors();
            label.setOnClickListener(this);
        }
    }
}
