/*
 * Links back to the ResettableState whose setListening installed it.
 */
package app.voice;

public final class ResetCallback {
    public final ResettableState owner;

    public ResetCallback(ResettableState owner) {
        this.owner = owner;
    }
}
