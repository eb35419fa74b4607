/*
 * Bridges the screenshot BitmapCallback interface to a BitmapSink by passing each ready bitmap
 * straight to the sink.
 */
package app.media;

import android.graphics.Bitmap;
import app.screenshot.BitmapCallback;

public final class BitmapCallbackAdapter implements BitmapCallback {

	public final BitmapCapture.BitmapSink callback;

	public BitmapCallbackAdapter(BitmapCapture.BitmapSink callback, long timeoutMs) {
		this.callback = callback;
	}

	@Override
	public final void onBitmapReady(Bitmap bitmap) {
		// Runs on whichever thread delivers the bitmap.
		callback.accept(bitmap);
	}
 }
