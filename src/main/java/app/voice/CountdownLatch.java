/*
 * Counts calls to arrive and hands the action to the background pool on the call that brings the
 * count to target.
 */
package app.voice;

public final class CountdownLatch {
    public final int target;
    public final Runnable action;
    public int count;

    public CountdownLatch(Runnable action, int target) {
        this.target = target;
        this.action = action;
        this.count = 0;
    }

    /**
     * Synchronized so two concurrent arrivals cannot read one count and skip or repeat the firing.
     */
    public final synchronized void arrive() {
        // Pre-increment tests the new count: with target 3, the third call fires and later calls
        // do not.
        if (++this.count == this.target) {
            Runnable runnable = this.action;
            if (runnable != null) {
                ThreadPools.submitBackground(runnable);
            }
        }
    }
}
