/*
 * Lifecycle callback with a public static instance field, which onStop sets to null.
 */
package app.voice;

public final class EmptyCallback implements LifecycleCallbacks2 {
    public static EmptyCallback instance;

    @Override
    public final void onStart() {
        throw null;
    }

    @Override
    public final void onStop() {
        instance = null;
    }
}
