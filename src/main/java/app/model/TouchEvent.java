package app.model;

import java.util.ArrayList;

/**
 * One recorded touch: its gesture type, the session time it happened at, where it ended (x, y)
 * and started (startX, startY), and for a summarized drag the points it was built from.
 */
public final class TouchEvent {
    public int type;
    public float timeout;
    public int x;
    public int y;
    public int startX;
    public int startY;
    public final long time;
    public int rotation;
    public String screen;
    public ViewTapEvent viewTap;
    public ArrayList<TouchEvent> children = new ArrayList<>();

    public TouchEvent(int type, float timeout, int x, int y, int startX, int startY, long time) {
        this.type = type;
        this.timeout = timeout;
        this.x = x;
        this.y = y;
        this.startX = startX;
        this.startY = startY;
        this.time = time;
    }

    public TouchEvent copy() {
        TouchEvent copy = new TouchEvent(type, timeout, x, y, startX, startY, time);
        copy.rotation = rotation;
        copy.screen = screen;
        copy.viewTap = viewTap;
        copy.children = children;
        return copy;
    }

    /** Makes this event span its points: it starts at the first point and ends at the last. */
    public void summarize() {
        if (children.isEmpty()) return;
        TouchEvent first = children.get(0);
        TouchEvent last = children.get(children.size() - 1);
        startX = first.x;
        startY = first.y;
        x = last.x;
        y = last.y;
    }
}
