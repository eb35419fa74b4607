/*
 * Base for assistant image views. On init it reads a background flag, a background tint and an
 * image tint from its style attributes, and it gives untagged views a random UUID tag and views
 * without an id a shared resource id. All of this runs before the parent's init.
 */
package app.lorvonia;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import app.R;
import app.ui.LockableImageView;

import java.util.UUID;

abstract public class StyledAssistantView extends LockableImageView {

    public StyledAssistantView(Context context) {
        super(context);
    }

    @Override
    public final void init(Context context) {
        // Indexes 0 to 2 are positions within StyleAttributes.ASSISTANT_VIEW; unset attributes
        // default to false and transparent.
        TypedArray ta = context.obtainStyledAttributes(this.attributes, StyleAttributes.ASSISTANT_VIEW);

        if (this.getTag() == null) {
            this.setTag(UUID.randomUUID().toString());
        }

        // -1 is View.NO_ID, so only views without an id receive the shared one.
        if (this.getId() == -1) {
            this.setId(R.id.id_assistant_view);
        }

        this.hasBackground = ta.getBoolean(0, false);
        this.backgroundTint = ta.getColor(1, Color.TRANSPARENT);
        this.imageTint = ta.getColor(2, Color.TRANSPARENT);

        // The values are already copied into fields, so the array is recycled before super.init
        // runs.
        ta.recycle();
        super.init(context);
    }
}
