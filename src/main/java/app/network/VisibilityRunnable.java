/*
 * Deferred work chosen by kind. Kind 0 passes an exception to a JsonResultListener's onError; any
 * other kind checks whether a view is visible and reports its bounds to a ViewCallback, or null
 * when it is not visible to the user.
 */
package app.network;

import app.flow.TooltipBounds;
import app.inspect.ViewCallback;
import app.inspect.ViewUtils;

import android.graphics.RectF;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class VisibilityRunnable implements Runnable {
   public final Object target;
   public final Object payload;
   public final int kind;
   public VisibilityRunnable(int kind, final Object target, final Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }
   @Override
   public final void run() {
      switch (kind) {
         case 0:
            ((JsonResultListener) target).onError((Exception) payload);
            break;
         default: {
            View view = (View) target;
            ViewCallback vc = (ViewCallback) payload;
            boolean visible = false;
            try {
               // Visibility comes from the accessibility node the view fills in; any failure
               // leaves visible false, so the callback receives null.
               AccessibilityNodeInfo ni = AccessibilityNodeInfo.obtain();
               view.onInitializeAccessibilityNodeInfo(ni);
               visible = ni.isVisibleToUser();
               ni.recycle();
            } catch (Exception ex) {
               ex.printStackTrace();
            }
            if (visible) {
               int[] i = new int[2];
               view.getLocationOnScreen(i);
               RectF r = new RectF(i[0], i[1], i[0] + view.getMeasuredWidth(), i[1] + view.getMeasuredHeight());
               // The bounds handed to the callback are the ones ViewUtils.getViewRect returns.
               r = ViewUtils.getViewRect(view);
               vc.onResult(new TooltipBounds(r));
            } else {
               vc.onResult(null);
            }
         }
      }
   }
}
