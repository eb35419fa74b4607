/*
 * Pairs each list presentation with the VoiceView display mode of the same name; getListStyle,
 * visible only inside the package, returns that mode.
 */
package app.lorvonia;

import app.ui.VoiceView;

public enum ListPresentation {
    LIST(VoiceView.DisplayMode.LIST),
    STATIC(VoiceView.DisplayMode.STATIC);

    private final VoiceView.DisplayMode listStyle;

    ListPresentation(VoiceView.DisplayMode listStyle) {
        this.listStyle = listStyle; }

    final VoiceView.DisplayMode getListStyle() {
        return listStyle;
    }
}
