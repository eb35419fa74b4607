package app.screenshot;

/**
 * Owner of a recording's frame pipeline: frames are queued in bitmapQueue, and settings (an
 * options.CaptureSettings) says whether face detection handles the frames.
 */
public final class ScreenshotController {
   public final BitmapQueue bitmapQueue = new BitmapQueue();
   public Object settings;

   public ScreenshotController(final Object settings) {
      this.settings = settings;
   }
}
