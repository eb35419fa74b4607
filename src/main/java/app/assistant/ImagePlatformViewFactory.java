/*
 * Creates a new ImagePlatformView for each Flutter request, passing on the creation args decoded
 * by StandardMessageCodec as the view's params.
 */
package app.assistant;

import io.flutter.plugin.common.StandardMessageCodec;

import android.content.Context;

import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

public final class ImagePlatformViewFactory extends PlatformViewFactory {

  public ImagePlatformViewFactory() {
    super(StandardMessageCodec.INSTANCE);
  }

  @Override
  public PlatformView create(Context context, int i, Object o) {
    return new ImagePlatformView(context, o);
  }
}
