/*
 * Loads a bitmap by drawable name through ImagePlatformView.loadDrawable, using the name given at
 * construction; the load task passes that same name as url.
 */
package app.assistant;

import android.graphics.Bitmap;

public final class ResourceBitmapLoader implements ImagePlatformView.BitmapLoader {
  public final ImagePlatformView view;
  public final String resourceName;


  public ResourceBitmapLoader(ImagePlatformView view, String resourceName) {
    this.view = view;
    this.resourceName = resourceName;
  }

  @Override
  public Bitmap loadBitmap(String url) {
    return ImagePlatformView.loadDrawable(view, resourceName);
  }
}
