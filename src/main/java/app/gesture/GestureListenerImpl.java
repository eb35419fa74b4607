package app.gesture;

import app.viewtree.ViewTreeDumper;

/** The gesture listener, with the view-tree reader used to describe tapped views. */
public final class GestureListenerImpl implements GestureListener {
    public final ViewTreeDumper dumper = new ViewTreeDumper();
}
