package app.glue;

/** Takes the steps of a drag: each call moves the dragged content by that many pixels. */
public interface DragScope {
    void dragBy(float pixels);
}
