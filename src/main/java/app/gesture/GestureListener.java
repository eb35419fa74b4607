package app.gesture;

/** Receives the recorded gestures. */
public interface GestureListener {
}
