package com.google.firebase.database.android;

import app.insights.DialogManager;

/**
 * Holds the debug overlay's screen-name TextView (field b) so SdkState.showOverlayText can update
 * it. The int only tells the holder kinds apart.
 */
public final class a_2 implements DialogManager.Tag {
    public final Object b;

    public a_2(Object view, int kind) {
        this.b = view;
    }
}
