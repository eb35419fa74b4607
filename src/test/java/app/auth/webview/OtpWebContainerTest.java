package app.auth.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import js.JsInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import sdk.PageSession;

/** L (app/auth/webview): the sign-in container loads its page and hands the page's result to its session. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OtpWebContainerTest.AnimIds.class)
public class OtpWebContainerTest {
    /**
     * The code names its enter animation 0x7F01002C, where aapt2 puts anims (type 1); Debian's aapt
     * v1 keeps type 1 for attrs, so the anim gets another id (R.anim.otp_enter): map the one to the other.
     */
    @Implements(AnimationUtils.class)
    public static class AnimIds {
        @Implementation
        protected static Animation loadAnimation(Context context, int id) {
            return Shadow.directlyOn(AnimationUtils.class, "loadAnimation", ClassParameter.from(Context.class, context),
                    ClassParameter.from(int.class, id == 0x7F01002C ? app.R.anim.otp_enter : id));
        }
    }

    @Test
    public void thePageResultReachesTheSession() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OtpWebContainer container = new OtpWebContainer(activity);
        JSONObject payload = new JSONObject().put("phone", "5550100");
        Object[] result = new Object[2];
        container.setListener(new PageSession() {
            @Override public JSONObject providePayload() { return payload; }
            @Override public void deliverResult(JSONObject r, int code) { result[0] = r; result[1] = code; }
        });

        container.getWebView().loadUrl("http://127.0.0.1:8080/sign-in");
        assertEquals("http://127.0.0.1:8080/sign-in", shadowOf(container.getWebView()).getLastLoadedUrl());
        container.getWebView().pageListener.onPageState(1);
        assertEquals(View.VISIBLE, container.findViewById(app.R.id.otp_progress).getVisibility());

        // the page's script posts its result through the interface the container exposed
        JsInterface js = (JsInterface) shadowOf(container.getWebView()).getJavascriptInterface("javascript_obj");
        js.webNativeAssist("{\"key\":2,\"data\":{\"token\":\"t-1\"}}");
        assertEquals("t-1", ((JSONObject) result[0]).getString("token"));
        assertEquals(1, result[1]);
        assertSame(payload, container.getPayload());
    }
}
