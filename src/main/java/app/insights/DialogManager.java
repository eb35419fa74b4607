/*
 * Single process-wide holder for the dialog now shown, its delayed auto-dismiss task and timing
 * values. It also offers a lookup for a named view within the current screen. getInstance creates
 * the instance on first call and returns that same one afterwards.
 */
package app.insights;

import app.insights2.DelayedTask;
import lookup.ViewLookup;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Iterator;

public final class DialogManager {
    public static DialogManager instance;
    /**
     * Auto-dismiss timer set by DialogPresenter when a step has a positive dismissAfter.
     */
    public DelayedTask task = null;
    public String lastEvent = "";
    public float delay = 0.0f;
    public float timeout = 0.0f;
    /**
     * The dialog currently presented. DialogPresenter sets it before showing and clears it if
     * showing fails.
     */
    public DialogHandle handle = null;

    public interface DialogHandle {
        void dismiss();

        void dispatchEvent(String str, boolean z, boolean z2);

        boolean isShowing();

        void show();
    }

    /**
     * These interfaces declare no methods; callers cast implementations to concrete types such as
     * ActionHandler or StepQueueOwner to use them.
     */
    public interface DialogHost {
    }

    public interface EventPresenter {
    }

    public interface ResultListener {
    }

    public interface Tag {
    }

    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    /**
     * The first string names a fragment class by simple name and the second names the element to
     * find. A null activity gives null.
     */
    public static View findNativeView(Activity activity, String str, String str2) {
        View view = null;
        if (activity == null) {
            return null;
        }
        // An empty fragment name, or any render mode other than "NATIVE", searches the whole
        // content view instead of a fragment.
        if (str.equals("") || !SdkState.getInstance().renderMode.equals("NATIVE")) {
            return ViewLookup.findElement(activity, activity.findViewById(android.R.id.content), str2);
        }
        try {
            Iterator<Fragment> it = SdkState.getInstance().getActiveFragments().iterator();
            while (it.hasNext()) {
                Fragment next = it.next();
                // Look inside a navigation host for the fragment it currently shows
                if ((next instanceof NavHostFragment) && !str.equals("NavHostFragment")) {
                    next = ((NavHostFragment) next).getChildFragmentManager().getPrimaryNavigationFragment();
                }
                // The loop keeps going after a match, so the last visible matching fragment with a
                // view decides the result.
                if (next != null && next.getClass().getSimpleName().equals(str) && next.isVisible() && next.getView() != null) {
                    view = ViewLookup.findElement(activity, next.getView(), str2);
                }
            }
            return view;
        } catch (Exception e) {
            // On any exception, the view found so far (possibly null) is returned.
            e.printStackTrace();
            return view;
        }
    }
}
