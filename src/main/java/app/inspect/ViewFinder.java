/*
 * Contract for finding flow target views in an activity, directly or through callbacks, and for
 * reporting which are visible; DefaultViewFinder implements it.
 */
package app.inspect;

import app.insights.BitmapCallback;
import app.insights2.ElementCallback;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

public interface ViewFinder
{
  void findViewAsync(Activity activity, String fragmentClass, String elementId, ViewCallback callback);

  View findView(Activity activity, String fragmentClass, String elementId);

  void filterVisible(Activity activity, ArrayList elements, ElementCallback callback);

  void collectVisibleElements(Activity activity, BitmapCallback callback);
}
