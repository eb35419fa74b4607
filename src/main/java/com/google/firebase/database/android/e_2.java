package com.google.firebase.database.android;

import android.graphics.Bitmap;

/**
 * Receives a screen capture; null when the capture failed.
 */
public interface e_2 {
    void a(Bitmap bitmap);
}
