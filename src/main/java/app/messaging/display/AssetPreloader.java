/*
 * Preloads assets one at a time before a message is shown: preloadImages fetches image URLs
 * through Picasso, loadFonts hands font requests to FontLoader, and VideoDimensionsTask measures a
 * video off the main thread. The two list loaders share one pattern: take the first entry and
 * start its load, then in the completion callback remove that entry from the same list and
 * recurse. The caller's list is emptied as it goes, and the callback fires once at the end.
 * VideoDimensionsTask writes its measurements into the message's MediaSource before calling its
 * callback.
 */
package app.messaging.display;

import app.flow.LayoutConfig;
import app.flow.MediaSource;

import app.inspect.ViewUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.util.Pair;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public final class AssetPreloader {
    public interface Callback {
        void onComplete();
    }

    /**
     * Each call fetches only urls.get(0), and the next call starts from Picasso's callback, so
     * loads run strictly in order. Trace for ["a", "b"]: fetch a, remove a, fetch b, remove b, the
     * list is empty, onComplete. With duplicates, remove drops the first equal entry, so each copy
     * is fetched in turn.
     */
    public static void preloadImages(final List<String> urls, final Callback callback) {
        // A null callback returns without loading anything.
        if (callback == null) {
            return;
        }
        if (urls != null && urls.size() != 0) {
            final String str = urls.get(0);
            RequestCreator request = Picasso.get().load(str);
            request.noFade();
            request.fetch(new com.squareup.picasso.Callback() {
                @Override
                public final void onError(Exception e) {
                    // A failed fetch is handled exactly like a success, so one bad URL does not
                    // stop the rest of the chain.
                    onSuccess();
                }

                @Override
                public final void onSuccess() {
                    // If the entry has already left the list, the chain stops here and completes
                    // instead of going on with what remains.
                    if (urls.contains(str)) {
                        urls.remove(str);
                        AssetPreloader.preloadImages(urls, callback);
                    } else {
                        callback.onComplete();
                    }
                }
            });
            return;
        }
        callback.onComplete();
    }

    /**
     * Each Pair is handed to FontLoader.load as its first and second arguments. Entries
     * are loaded sequentially and removed from list. A null or empty list completes at once.
     */
    public static void loadFonts(final Context context, final List<Pair<String, List<String>>> list,
            final Callback callback) {
        // A null callback returns before any font is loaded.
        if (callback == null) {
            return;
        }
        if (list == null || list.size() == 0) {
            callback.onComplete();
            return;
        }
        final Pair request = (Pair) list.get(0);
        FontLoader.load(context, (String) request.first, (List) request.second, new FontLoader.Callback() {
            @Override
            public final void onTypefaceLoaded(Typeface typeface) {
                // Only onTypefaceLoaded advances the chain. As with images, an entry already gone
                // from the list ends the chain with onComplete.
                if (list.contains(request)) {
                    list.remove(request);
                    AssetPreloader.loadFonts(context, list, callback);
                    return;
                }
                callback.onComplete();
            }
        });
    }

    /**
     * Finds a video's frame size in the background and checks it against
     * ViewUtils.getMaxVideoResolution. The results stay in these fields until onPostExecute copies
     * them.
     */
    public static final class VideoDimensionsTask extends AsyncTask {
        public Context context;
        public int height = 0;
        public LayoutConfig message;
        public int width = 0;

        public Callback callback;
        /**
         * Starts TRUE, and width and height start at 0. Any exception in doInBackground is
         * swallowed, so a failure reports the video as zero-sized and out of bounds.
         */
        public Boolean exceedsBounds = Boolean.TRUE;

        public VideoDimensionsTask(Context context, LayoutConfig layoutConfig, Callback callback) {
            this.context = context;
            this.message = layoutConfig;
            this.callback = callback;
        }

        // Downloads the video to the cache unless it is streamed, then reads the size of its first frame.
        @Override
        public final Object doInBackground(Object[] objArr) {
            FileOutputStream fileOutputStream;
            String value;
            try {
                value = this.message.value;
                String buildCachePath = ViewUtils.buildCachePath(this.context, value);
                Pair maxVideoResolution = ViewUtils
                        .getMaxVideoResolution();
                // When streaming is enabled and the stream source is non-empty, the download is
                // skipped and the metadata is read straight from message.value.
                if (this.message.videoSettings.streamingEnabled && !this.message.videoSettings.streamSource.isEmpty()) {
                    fileOutputStream = null;
                } else if (buildCachePath == null) {
                    // With no cache path and no streaming there is nothing to read, so the
                    // defaults stand and onPostExecute still runs.
                    return null;
                } else {
                    File file = new File(buildCachePath);
                    // Removes any earlier copy so the file holds only this download.
                    if (file.exists()) {
                        file.delete();
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection
                            .instrument(new URL(value).openConnection());
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.connect();
                    fileOutputStream = new FileOutputStream(file);
                    try (InputStream inputStream = httpURLConnection.getInputStream()) {
                        byte[] buffer = new byte[1024];
                        // Copies the response in 1024-byte chunks until read returns -1 at the end
                        // of the stream.
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                    } finally {
                        fileOutputStream.close();
                    }
                }
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                // This is the exact negation of the streaming test above, so the downloaded file
                // is read whenever the download was not skipped.
                if (!this.message.videoSettings.streamingEnabled || this.message.videoSettings.streamSource.isEmpty()) {
                    mediaMetadataRetriever.setDataSource(buildCachePath);
                } else {
                    mediaMetadataRetriever.setDataSource(value);
                }
                Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime();
                this.width = frameAtTime.getWidth();
                int height = frameAtTime.getHeight();
                this.height = height;
                // Both sides must be within the maximum, inclusive. With a maximum of (1920,
                // 1080), a 1280x720 frame sets FALSE, while 1920x1200 leaves TRUE.
                if (this.width <= (Integer) maxVideoResolution.first && height <= (Integer) maxVideoResolution.second) {
                    this.exceedsBounds = Boolean.FALSE;
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public final void onPostExecute(Object obj) {
            // doInBackground always returns null, so obj is null here.
            super.onPostExecute((Void) obj);
            // Runs on the main thread after the background work, so the MediaSource is updated
            // before the callback lets display continue.
            MediaSource mediaSource = this.message.videoSettings;
            mediaSource.videoWidth = this.width;
            mediaSource.videoHeight = this.height;
            mediaSource.exceedsBounds = this.exceedsBounds;
            this.callback.onComplete();
        }
    }
}
