/* Stand-in for the OTP sign-in SDK (a sign-in service, not rebuilt here): only the members this code calls. */
package js;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The web view that shows the sign-in page and tells its listener when a page starts (1) and ends (0) loading. */
public class JsWebView extends WebView {
    public interface PageListener {
        void onPageState(int state);
    }

    public PageListener pageListener;

    public JsWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (pageListener != null) {
                    pageListener.onPageState(1);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageListener != null) {
                    pageListener.onPageState(0);
                }
            }
        });
    }
}
