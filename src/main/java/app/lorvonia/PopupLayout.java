/*
 * Holds an immutable trigger placement, built through Builder, whose setters chain and whose build
 * copies the current field values into a new PopupLayout. Anchor translates the public placement
 * names into VoiceView.Position values and parses either naming from text.
 */
package app.lorvonia;

import app.ui.VoiceView;

/**
 * Where the assistant's trigger sits on screen: an anchor, offsets from it in pixels, whether it is
 * forced at startup (modal) and whether the user may drag it (cancelable).
 */
public class PopupLayout {
    private final Anchor anchor;
    private final int offsetX;
    private final int offsetY;
    private final boolean modal;
    private final boolean cancelable;

    public PopupLayout(Anchor anchor, int offsetX, int offsetY, boolean modal, boolean cancelable) {
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.modal = modal;
        this.cancelable = cancelable;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public boolean isModal() {
        return modal;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * Anchor names put the vertical edge first, while the Position they map to puts the horizontal
     * edge first, e.g. BOTTOM_LEFT maps to LEFT_BOTTOM.
     */
    public enum Anchor {
        BOTTOM_CENTER(VoiceView.Position.CENTER_BOTTOM),
        BOTTOM_LEFT(VoiceView.Position.LEFT_BOTTOM),
        BOTTOM_RIGHT(VoiceView.Position.RIGHT_BOTTOM),
        CENTER_LEFT(VoiceView.Position.LEFT_CENTER),
        CENTER(VoiceView.Position.CENTER),
        CENTER_RIGHT(VoiceView.Position.RIGHT_CENTER),
        TOP_LEFT(VoiceView.Position.LEFT_TOP),
        TOP_CENTER(VoiceView.Position.CENTER_TOP),
        TOP_RIGHT(VoiceView.Position.RIGHT_TOP);

        private final VoiceView.Position gravity;

        Anchor(VoiceView.Position gravity) {
            this.gravity = gravity;
        }

        public VoiceView.Position getGravity() {
            return gravity;
        }

        /**
         * Reads an anchor by its own name ("BOTTOM_RIGHT") or by the view position's name
         * ("RIGHT_BOTTOM"), in any case; anything else gives BOTTOM_RIGHT.
         */
        public static Anchor fromString(String name) {
            // Compares each constant against both names, so "right_bottom" and "Bottom_Right" both
            // give BOTTOM_RIGHT; a null name matches nothing and falls back the same way.
            for (Anchor anchor : values()) {
                if (anchor.name().equalsIgnoreCase(name) || anchor.gravity.name().equalsIgnoreCase(name)) {
                    return anchor;
                }
            }
            return BOTTOM_RIGHT;
        }
    }

    /**
     * The self-referencing type parameter lets a subclass builder declare itself as T, so the
     * setters return the subclass and its own setters stay chainable; the unchecked cast in self
     * holds only when a subclass passes its own type.
     */
    public static class Builder<T extends Builder<T>> {
        /**
         * Unset fields default to BOTTOM_RIGHT, zero offsets and false for both flags.
         */
        public Anchor anchor = Anchor.BOTTOM_RIGHT;
        public int offsetX;
        public int offsetY;
        public boolean modal;
        public boolean cancelable;

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }

        public T setAnchor(Anchor anchor) {
            this.anchor = anchor;
            return self();
        }

        public T setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return self();
        }

        public T setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return self();
        }

        /**
         * Setter names differ from the fields: draggable is stored as cancelable, and
         * forced-at-startup as modal below.
         */
        public T setDraggable(boolean draggable) {
            this.cancelable = draggable;
            return self();
        }

        public T setForcedAtStartup(boolean forced) {
            this.modal = forced;
            return self();
        }

        public PopupLayout build() {
            return new PopupLayout(anchor, offsetX, offsetY, modal, cancelable);
        }
    }
}
