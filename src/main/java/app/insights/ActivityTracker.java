/*
 * Activity lifecycle callbacks that keep the current activity, show the screen-name debug overlay,
 * and connect screens to campaign events. On resume it records the activity and rebuilds the
 * overlay. On pause it sends the open dialog its last event and flags the active PageInspector. On
 * start, when enabled and ready in NATIVE mode, it reports the resource names of text views with
 * ids. It also applies each server filter matching the activity, either triggering an event right
 * away or chaining a tracking click listener onto a view. State is shared through the SdkState and
 * DialogManager singletons.
 */
package app.insights;

import app.plotline.api.ApiEvents;
import app.listeners.ClickDelegate;
import app.log.Logger2;
import app.overlay.OverlayCallback;
import app.survey.DraggableLayout;
import app.tasks.PostedTask;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Last resumed activity, read by SdkState.getCurrentActivity and getActiveFragments.
     */
    public Activity activity;
    /**
     * Captured at construction; getInstance returns the same singleton used elsewhere.
     */
    public SdkState state = SdkState.getInstance();

    /**
     * Collects a view and its descendants depth-first, but a ViewGroup is added once before each
     * child's subtree. Example: group G with leaf children A and B gives [G, A, G, B]. A group
     * with no children yields an empty list, without itself. The repeats never reach the id list
     * built on start, since only TextViews are kept and they are not groups.
     */
    public static ArrayList flattenViews(View view) {
        if (!(view instanceof ViewGroup)) {
            ArrayList list = new ArrayList();
            list.add(view);
            return list;
        }
        ArrayList list2 = new ArrayList();
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            ArrayList list3 = new ArrayList();
            list3.add(view);
            list3.addAll(flattenViews(childAt));
            list2.addAll(list3);
        }
        return list2;
    }

    // Remembers the current activity and, when the debug overlay is on, (re)attaches the draggable screen-name overlay.
    public final void showOverlay(Activity activity) {
        this.activity = activity;
        // In NATIVE mode the activity's local class name becomes the screen name, which also fires
        // the screen event through showOverlayText.
        if (SdkState.getInstance().renderMode.equals("NATIVE")) {
            SdkState.showOverlayText(activity.getLocalClassName());
        }
        if (SdkState.getInstance().isDebugOverlayEnabled) {
            Activity activity2 = activity;
            // Removes an overlay left from an earlier resume so repeated resumes do not stack
            // copies.
            DraggableLayout draggableLayout = (DraggableLayout) activity2.findViewById(R.id.debug_overlay);
            if (draggableLayout != null) {
                ((ViewGroup) draggableLayout.getParent()).removeView(draggableLayout);
            }
            Activity activity3 = activity;
            DraggableLayout draggableLayout2 = new DraggableLayout(activity3, new OverlayCallback());
            // -2 is WRAP_CONTENT for both width and height.
            ViewGroup.LayoutParams top = new ViewGroup.LayoutParams(-2, -2);
            draggableLayout2.setId(R.id.debug_overlay);
            // Clicking the overlay hides it through DismissClickListener.
            draggableLayout2.setOnClickListener(new DismissClickListener(activity3, draggableLayout2));
            TextView textView = (TextView) draggableLayout2.findViewById(R.id.overlay_text);
            String str = SdkState.getInstance().overlayText;
            // A null name shows as empty; the stored "a:" prefix is dropped for display.
            if (str == null) {
                str = "";
            } else if (str.startsWith("a:")) {
                str = str.substring(2);
            }
            textView.setText(str);
            // Keeps a holder for this TextView so later showOverlayText calls can update the
            // visible name.
            SdkState.getInstance().overlayTextHolder = new com.google.firebase.database.android.a_2(textView, 6);
            activity3.addContentView(draggableLayout2, top);
            draggableLayout2.post(new PostedTask(1, activity3, draggableLayout2));
        }
        Logger2.log("Activity onResume:" + activity.getLocalClassName());
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // The DialogController and tooltip handles turn this into dispatchAction with tracking and
        // layout fallback on, so a dialog open at pause is closed and its layout action applied.
        if (DialogManager.getInstance().handle != null && DialogManager.getInstance().handle.isShowing()) {
            DialogManager.getInstance().handle.dispatchEvent(DialogManager.getInstance().lastEvent, true, true);
        }
        if (SdkState.getInstance().activeTask != null) {
            // Flags the running PageInspector when the activity pauses.
            SdkState.getInstance().activeTask.scrollPending = true;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        showOverlay(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Gathers resource entry names only for TextViews that have an id; -1 is View.NO_ID.
        if (state.isEnabled.booleanValue() && state.isReady.booleanValue() && SdkState.getInstance().renderMode.equals("NATIVE")) {
            ArrayList list = new ArrayList();
            ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                ArrayList list2 = flattenViews(childAt);
                for (int i2 = 0; i2 < list2.size(); i2++) {
                    int id = ((View) list2.get(i2)).getId();
                    if (id != -1 && (list2.get(i2) instanceof TextView)) {
                        String resourceEntryName = ((View) list2.get(i2)).getResources().getResourceEntryName(id);
                        list.add(resourceEntryName);
                    }
                }
            }
            // Sends the collected names together with the activity's simple class name.
            ApiEvents.trackEvent(null, null, list, activity.getClass().getSimpleName());
        }
        if (state.filters != null && state.isReady.booleanValue() && SdkState.getInstance().renderMode.equals("NATIVE")) {
            Iterator it = state.filters.iterator();
            while (it.hasNext()) {
                try {
                    JSONObject jSONObject = (JSONObject) it.next();
                    String string = jSONObject.getString("platform");
                    String string2 = jSONObject.getString("filterValue");
                    // A filter applies only when its platform is ANDROID and its filterValue
                    // equals this activity's local class name.
                    if (string.equals("ANDROID") && string2.equals(activity.getLocalClassName())) {
                        String string3 = jSONObject.getString("name");
                        String string4 = jSONObject.getString("type");
                        // ACTIVITY_EVENT fires the filter's named event as soon as the activity
                        // starts.
                        if (string4.equals("ACTIVITY_EVENT") && string3 != null) {
                            CampaignHelper.triggerEvent(null, string3, null);
                        } else if (string4.equals("ANDROID_ID_EVENT")) {
                            String string5 = jSONObject.getString("selector");
                            // ANDROID_ID_EVENT resolves the selector as an id name in the app
                            // package; if no such view is found, the filter is skipped.
                            View findViewById = activity.findViewById(activity.getResources().getIdentifier(string5, "id", activity.getPackageName()));
                            if (findViewById == null) {
                                continue;
                            } else {
                                // Read the click listener already set on the view so the tracking listener can be chained after it.
                                View.OnClickListener onClickListener = null;
                                try {
                                    // Reads the private listener fields of View by reflection. Any
                                    // failure leaves the existing listener null, so nothing is
                                    // chained.
                                    Field declaredField = Class.forName("android.view.View").getDeclaredField("mListenerInfo");
                                    Object obj;
                                    if (declaredField != null) {
                                        declaredField.setAccessible(true);
                                        obj = declaredField.get(findViewById);
                                    } else {
                                        obj = null;
                                    }
                                    Field declaredField2 = Class.forName("android.view.View$ListenerInfo").getDeclaredField("mOnClickListener");
                                    if (declaredField2 != null && obj != null) {
                                        onClickListener = (View.OnClickListener) declaredField2.get(obj);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Wraps only a real listener that is not already a ClickDelegate,
                                // so later starts do not wrap again. A view with no click listener
                                // gets no tracking.
                                if (onClickListener != null && onClickListener.getClass() != ClickDelegate.class) {
                                    ClickDelegate clickDelegate = new ClickDelegate();
                                    // The original listener is added first, so it runs before the
                                    // tracking event.
                                    clickDelegate.listeners.add(onClickListener);
                                    clickDelegate.listeners.add(new ElementClickListener(string3));
                                    findViewById.setOnClickListener(clickDelegate);
                                }
                            }
                        }
                    }
                } catch (JSONException e2) {
                    // getString throws when a key is missing, so such a filter is skipped and the
                    // loop continues with the next one.
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
