/*
 * Lets JavaScript in a WebView pass a JSON array of rectangles to hide on the next frame;
 * malformed JSON only prints a stack trace.
 */
package app.media;

import android.webkit.JavascriptInterface;

import com.uxcam.UXCam;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsBridge {
    @JavascriptInterface
    public void occludeRectsOnNextFrame(String data){
        try {
            JSONArray rects = new JSONArray(data);
            UXCam.occludeRectsOnNextFrame(rects);
        } catch (JSONException e){
            e.printStackTrace();
        }
    }
}
