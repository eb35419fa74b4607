/*
 * Callbacks an observer receives as a HintOverlay changes state, each given the overlay.
 */
package app.voice;

public interface StateListener {
    void onOpen(HintOverlay overlay);

    void onClose(HintOverlay overlay);

    void onUpdate(HintOverlay overlay);

    void onError(HintOverlay overlay);

    void onCancel(HintOverlay overlay);
}
