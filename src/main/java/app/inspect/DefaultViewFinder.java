/*
 * Locates the native views that flows point at and reports which of them are on screen. Single
 * lookups go through DialogManager.findNativeView. filterVisible keeps the FlowElement entries
 * whose view has a nonzero size and is visible to accessibility. collectVisibleElements walks the
 * content view tree and serializes each identifiable, visible view as JSON with its window
 * position. Results go back through the supplied callbacks.
 */
package app.inspect;

import app.insights.BitmapCallback;
import app.insights.DialogManager;
import app.insights.SdkState;
import app.insights2.ElementCallback;
import app.insights2.ScreenshotTask;
import app.messaging.display.SharedInstance;
import app.network.VisibilityRunnable;

import lookup.ViewLookup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DefaultViewFinder implements ViewFinder
{
  @Override
  public void findViewAsync(Activity activity, String nativePageId, String nativeElementId, ViewCallback callback) {
    View view = DialogManager.findNativeView(activity, nativePageId, nativeElementId);
    // A missing view is reported at once as a null result.
    if (view == null) {
      SharedInstance.getInstance().getClass();
      callback.onResult(null);
      return;
    }


    // The runnable holds the callback and runs later on the UI thread through the view's message
    // queue.
    view.post(new VisibilityRunnable(1, view, callback));


  }


  @Override
  public View findView(Activity activity, String nativePageId, String nativeElementId) {
    return DialogManager.findNativeView(activity, nativePageId, nativeElementId);
  }

  @Override
  public void filterVisible(Activity activity, ArrayList elements, ElementCallback callback) {
    ArrayList visibleElements = new ArrayList();

    // An empty input list returns an empty list straight away through the callback.
    if (elements.size() == 0) {
      callback.onResult(visibleElements);
      return;
    }


    Iterator iterator = elements.iterator();
    while (iterator.hasNext()) {
      FlowElement flowElement = (FlowElement) iterator.next();



      View nativeView = DialogManager.findNativeView(activity,flowElement.clientFragmentId, flowElement.clientElementId);


      // An element counts only when its view exists, has nonzero width and height, and its
      // accessibility node reports it visible to the user; an exception during the check leaves it
      // out.
      boolean visible = false;
      if (nativeView != null) {
        try {
          // The view fills a pooled AccessibilityNodeInfo, its isVisibleToUser flag is read, and
          // the node is handed back with recycle.
          AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain();
          nativeView.onInitializeAccessibilityNodeInfo(obtain);

          boolean isVisibleToUser = obtain.isVisibleToUser();
          obtain.recycle();

          if (nativeView.getWidth() != 0 && nativeView.getHeight() != 0 && isVisibleToUser) {
            visible = true;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      if (visible) {
        visibleElements.add(flowElement);
      }
    }

    SharedInstance.getInstance().getClass();
    callback.onResult(visibleElements);
  }

  @Override
  public void collectVisibleElements(Activity activity, BitmapCallback callback) {
    int id = ScreenshotTask.UNUSED_ID;
    ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
    JSONArray elementsArray = new JSONArray();

    // Each direct child of the content frame is flattened by ScreenshotTask.collectViews, and
    // every collected view is checked for an id.
    for (int i = 0; i < viewGroup.getChildCount(); i++) {

      ArrayList views = ScreenshotTask.collectViews(viewGroup.getChildAt(i));
      View view;
      String elementId;

      for(int y = 0; y < views.size(); y++) {
        view = (View) views.get(y);
        elementId = null;
        if (view != null) {
          // In REACT_NATIVE mode any String tag is the id, with ViewLookup.getElementId as the
          // fallback. Otherwise only tags starting with PL_ count, then the resource entry name of
          // an assigned id (-1 is View.NO_ID). Views with neither are skipped.
          if (SdkState.getInstance().renderMode != null && SdkState.getInstance().renderMode.equals("REACT_NATIVE")) {
            elementId = view.getTag() != null && (view.getTag() instanceof String) ? view.getTag().toString() : ViewLookup.getElementId(view);
          } else
          {
            if (view.getTag() != null && (view.getTag() instanceof String) && view.getTag().toString().startsWith("PL_")) {
              elementId = view.getTag().toString();
            }
            else if (view.getId() != -1) {

              try {
                elementId = view.getResources().getResourceEntryName(view.getId());
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
        }

        if (elementId != null) {
          int[] location = new int[2];
          view.getLocationInWindow(location);
          JSONObject elementJson = new JSONObject();
          try {
            // Ids containing the floating-button marker are never reported.
            if (!elementId.contains("plotlinefloatingbutton")) {
              String fid = "";
              // In NATIVE mode the fragment id is the simple class name of a visible fragment
              // whose view resolves this id back to this same view; a NavHostFragment is first
              // replaced by its primary navigation fragment. When several match the last one wins,
              // and with none the id stays empty.
              if (SdkState.getInstance().renderMode.equals("NATIVE")) {
                try {
                  for (Fragment fragment: SdkState.getInstance().getActiveFragments()) {
                    Fragment childFragment = fragment;
                    if (fragment instanceof NavHostFragment) {
                      NavHostFragment navHostFragment = (NavHostFragment) fragment;
                      childFragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
                    }



                    if ((childFragment != null && childFragment.isVisible() && childFragment.getView() != null && ViewLookup.findElement(activity, childFragment.getView(), elementId) != null && ViewLookup.findElement(activity, childFragment.getView(), elementId) == view)) {
                      fid = childFragment.getClass().getSimpleName();
                    }
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }

              // Example entry:
              // {"clientElementId":"login_btn","clientFragmentId":"HomeFragment","position":{"x":0,"y":210,"width":1080,"height":144}},
              // with x and y in pixels from getLocationInWindow.
              elementJson.put("clientElementId", elementId);
              elementJson.put("clientFragmentId", fid);

              JSONObject positionJson = new JSONObject();
              positionJson.put("x", location[0]);
              positionJson.put("y", location[1]);
              positionJson.put("width", view.getWidth());
              positionJson.put("height", view.getHeight());
              elementJson.put("position", positionJson);
              // The entry is added only for views with a nonzero size that accessibility reports
              // visible; any exception while building it drops the element silently.
              if (view.getHeight() != 0 && view.getWidth() != 0) {
                AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain();
                view.onInitializeAccessibilityNodeInfo(obtain);
                if (obtain.isVisibleToUser()) {
                  obtain.recycle();
                  elementsArray.put(elementJson);
                }
              }
            }

          } catch (Exception ignored) {
          }
        }
      }
    }
    SharedInstance.getInstance().getClass();
    callback.onResult(elementsArray);
  }
}
