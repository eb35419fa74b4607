package listeners;

/** Callbacks that take one argument. */
public final class Listeners {
    public interface LifecycleCallback {
        void invoke(Object argument);
    }
}
