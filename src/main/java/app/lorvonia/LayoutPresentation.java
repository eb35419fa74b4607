/*
 * Pairs each presentation constant with the VoiceView layout of the same name; getLayout exposes
 * it only within the package.
 */
package app.lorvonia;

import app.ui.VoiceView;

public enum LayoutPresentation {
    DEFAULT(VoiceView.Layout.DEFAULT),
    FLAT(VoiceView.Layout.FLAT);

    private final VoiceView.Layout layout;

    LayoutPresentation(VoiceView.Layout layout) {
        this.layout = layout;
    }

    final VoiceView.Layout getLayout() {
        return this.layout;
    }
}
