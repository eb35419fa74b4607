/*
 * Lazily created shared holder of the screenshot capturer and view finder, both replaceable
 * through public fields; getInstance is not synchronized.
 */
package app.inspect;

public final class ViewInspector
{
  public static ViewInspector instance;

  public ScreenshotCapturer screenshotCapturer = new PixelScreenshotCapturer();

  public ViewFinder viewFinder = new DefaultViewFinder();

  public static ViewInspector getInstance() {
    if (instance == null) {
      instance = new ViewInspector();
    }
    return instance;
  }
}
