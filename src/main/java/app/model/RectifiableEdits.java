package app.model;

/** A view name reported for a touch position, to be put on the tap recorded there. */
public final class RectifiableEdits {
    private final int x;
    private final int y;
    private final String viewName;

    public RectifiableEdits(int x, int y, String viewName) {
        this.x = x;
        this.y = y;
        this.viewName = viewName;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public String getViewName() {
        return viewName;
    }
}
