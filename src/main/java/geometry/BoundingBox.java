/*
 * Stores four independent edges, each with its own getter and setter. Nothing keeps left at or
 * below right, or top at or below bottom, so callers must order the edges themselves.
 */
package geometry;

/** A mutable axis-aligned rectangle in float coordinates. */
public final class BoundingBox {
    private float left;
    private float top;
    private float right;
    private float bottom;

    /**
     * Edges are stored as given, so new BoundingBox(10, 0, 5, 4) keeps right at 5, to the left of
     * left at 10.
     */
    public BoundingBox(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float left() {
        return left;
    }

    public float top() {
        return top;
    }

    public float right() {
        return right;
    }

    public float bottom() {
        return bottom;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }
}
