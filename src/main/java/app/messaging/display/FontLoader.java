/*
 * Fetches a font on a new background thread. The file is cached in the cache directory under a
 * name taken from the url's hash. It is downloaded to a ".part" file first and renamed only when
 * the copy completes, so a failed download is never taken as cached. Bold and italic are taken
 * from the styles list, and the callback is posted to the main looper with the typeface, or with
 * null if any step threw.
 */
package app.messaging.display;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Loads a step's font from its url into the cache folder (once per url) and hands the typeface,
 * in the given text styles, to the callback on the main thread. A font that cannot be had is
 * handed on as null.
 */
public final class FontLoader {
    public interface Callback {
        void onTypefaceLoaded(Typeface typeface);
    }

    public static void load(final Context context, final String font, final List styles, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Typeface typeface = null;
                try {
                    // The hex of the url's hash code names the file, so a url downloaded once is
                    // reused on later loads.
                    File file = new File(context.getCacheDir(), "font_" + Integer.toHexString(font.hashCode()));
                    if (!file.exists()) {
                        File part = new File(file.getPath() + ".part");
                        InputStream in = new URL(font).openStream();
                        try {
                            FileOutputStream out = new FileOutputStream(part);
                            try {
                                byte[] buffer = new byte[8192];
                                for (int n; (n = in.read(buffer)) != -1; ) {
                                    out.write(buffer, 0, n);
                                }
                            } finally {
                                out.close();
                            }
                        } catch (Exception e) {
                            // A failed copy deletes the partial file and rethrows, reaching the
                            // outer catch so the callback gets null.
                            part.delete();
                            throw e;
                        } finally {
                            in.close();
                        }
                        part.renameTo(file);
                    }
                    int style = Typeface.NORMAL;
                    // Styles match by exact string. With both "BOLD" and "ITALIC" present, style
                    // becomes BOLD|ITALIC, which equals Typeface.BOLD_ITALIC.
                    if (styles != null && styles.contains("BOLD")) {
                        style |= Typeface.BOLD;
                    }
                    if (styles != null && styles.contains("ITALIC")) {
                        style |= Typeface.ITALIC;
                    }
                    typeface = Typeface.create(Typeface.createFromFile(file), style);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copied to a final local so the main-thread runnable can capture it.
                final Typeface result = typeface;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTypefaceLoaded(result);
                    }
                });
            }
        }).start();
    }
}
