/*
 * Downloads an image over a URL connection wrapped by Firebase Performance monitoring and decodes
 * it. It returns null when the URL is malformed or an IOException occurs.
 */
package app.assistant;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class UrlBitmapLoader implements ImagePlatformView.BitmapLoader {
  @Override
  public Bitmap loadBitmap(String imageURL) {
    Bitmap bitmap = null;
    try {
      URL url = new URL(imageURL);
      URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.
          openConnection());
      // try-with-resources closes the stream whether or not decoding succeeds.
      try (InputStream input = connection.getInputStream()) {
        bitmap = BitmapFactory.decodeStream(input);
      }
    } catch (IOException e) {
    }
    return bitmap;
  }
}
