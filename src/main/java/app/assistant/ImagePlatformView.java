/*
 * Provides a Flutter platform view that shows one image in an AssistantView. The constructor reads
 * imageUrl from the creation params and starts an ImageLoadTask that fetches the bitmap off the
 * main thread. Names starting with "http" are fetched from the network and any other name from a
 * drawable resource. The bitmap is then set on the view if the view still exists. getView hands
 * Flutter this instance's own view, while the static imageView is replaced by each new instance.
 */
package app.assistant;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import io.flutter.plugin.platform.PlatformView;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class ImagePlatformView implements PlatformView {

  /**
   * Static, so it holds the view of the most recently created instance.
   */
  public static AssistantView imageView = null;
  private AssistantView instanceView;
  private Context context;

  public ImagePlatformView(Context context, Object args) {
    instanceView = new AssistantView(context);
    imageView = instanceView;
    this.context = context;

    Map<String, Object> creationParams = (Map<String, Object>) args;
    // The params must be a map with a non-null imageUrl; otherwise this line throws, outside the
    // try below.
    String resourceName = creationParams.get("imageUrl").toString();
    // The value "default_image_url", in any letter case, skips loading and leaves the view without
    // a bitmap.
    if(!resourceName.equalsIgnoreCase("default_image_url")) {
      try {
        // The prefix test also sends "https" addresses to the URL loader.
        if (resourceName.startsWith("http")) {
          ImageLoadTask loadImage = new ImageLoadTask(imageView, new UrlBitmapLoader(), resourceName);
          loadImage.execute();
        } else {
          ImageLoadTask loadImage = new ImageLoadTask(imageView, new ResourceBitmapLoader(this, resourceName), resourceName);
          loadImage.execute();
        }
      } catch (Exception e) {

        e.printStackTrace();
      }

    }
  }

  @Override
  public View getView() {
    return instanceView;
  }

  @Override
  public void dispose() {
    instanceView.onDetachedFromWindow();
  }

  @Override
  public void onFlutterViewAttached(View flutterView) {
  }

  @Override
  public void onFlutterViewDetached() {
  }

  @Override
  public void onInputConnectionLocked() {
  }

  @Override
  public void onInputConnectionUnlocked() {
  }

  /**
   * Loads in doInBackground on a worker thread and sets the bitmap in onPostExecute on the main
   * thread. The view is held weakly, so a pending load does not keep it alive.
   */
  private static final class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
    private WeakReference<ImageView> imageViewRef;
    private BitmapLoader loader;
    private String url;

    ImageLoadTask(AssistantView imageView, BitmapLoader loader, String resourceName) {
      imageViewRef = new WeakReference<>(imageView);
      this.loader = loader;
      this.url = resourceName;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
      Bitmap bitmap = null;
      try {
        bitmap = loader.loadBitmap(url);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
      super.onPostExecute(result);
      // A failed load returns null and a collected view yields null from get; either case leaves
      // the view unchanged.
      if (result != null && imageViewRef != null && imageViewRef.get() != null) {
        imageViewRef.get().setImageBitmap(result);
      }
    }
  }
  interface BitmapLoader {
    Bitmap loadBitmap(String url);
  }

  // Decodes the drawable resource with the given name from the view's package.
  public static Bitmap loadDrawable(ImagePlatformView view, String imageViewURL) {
    Bitmap bitmap = null;
    try {
      // The name is looked up as a drawable in the app's own package, so "banner" resolves
      // drawable/banner; any exception leaves the result null.
      int drawableId = view.context.getResources().getIdentifier(imageViewURL,"drawable",view.context.getPackageName());
      bitmap = BitmapFactory.decodeResource(view.context.getResources(), drawableId);
    } catch (Exception e) {
    }
    return bitmap;
  }
}
