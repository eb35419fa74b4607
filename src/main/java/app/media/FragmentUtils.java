/*
 * Walks a fragment tree recursively, using FragmentHelper.getChildFragmentManagerSafe to descend
 * into child managers. It answers four questions: whether every fragment is declared in a layout,
 * which class name each fragment has, how many fragments are resumed, and which one is visible.
 * Each walk makes sure the AppContainer singleton exists and touches its event cache for every
 * fragment visited, so the first call may build the container. A fragment whose child manager
 * cannot be obtained is treated as a leaf.
 */
package app.media;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import appcontext.ContextHolder;
import registry.SdkRegistry;
import bootstrap.Bootstrapper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class FragmentUtils {
    /**
     * Returns true only when every fragment at every depth reports isInLayout. An empty manager
     * gives true, and the walk stops at the first false, whether found at this level or in a
     * recursive child check. The manager must not be null.
     */
    public static boolean allFragmentsInLayout(FragmentManager fragmentManager) {
        Iterator it = fragmentManager.getFragments().iterator();
        while (it.hasNext()) {
            Fragment fragment = (Fragment) it.next();
            if (!fragment.isInLayout()) {
                return false;
            }
            if (AppContainer.instance == null) {
                if (ContextHolder.get() == null) {
                    ContextHolder.setInstance(new ContextHolder());
                }
                ContextHolder contextHolder = ContextHolder.get();
                Intrinsics.checkNotNull(contextHolder);
                if (SdkRegistry.get() == null) {
                    Bootstrapper.start();
                }
                SdkRegistry sdkRegistry = SdkRegistry.get();
                Intrinsics.checkNotNull(sdkRegistry);
                AppContainer.instance = new AppContainer(contextHolder, sdkRegistry);
            }
            AppContainer companion = AppContainer.instance;
            Intrinsics.checkNotNull(companion);
            companion.getEventCache();
            FragmentManager childFragmentManagerSafe = FragmentHelper.getChildFragmentManagerSafe(fragment);
            if (childFragmentManagerSafe != null && !allFragmentsInLayout(childFragmentManagerSafe)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps each Fragment instance to its simple class name, so two fragments of the same class
     * stay as separate entries, and merges in the entries for child fragments recursively. A null
     * manager yields an empty map.
     */
    public static HashMap getFragmentClassNames(FragmentManager fragmentManager) {
        HashMap hashMap = new HashMap();
        if (fragmentManager == null) {
            return hashMap;
        }
        Iterator it = fragmentManager.getFragments().iterator();
        while (it.hasNext()) {
            Fragment fragment = (Fragment) it.next();
            String simpleName = fragment.getClass().getSimpleName();
            // The entry is added before the try block, so a fragment keeps its name even when
            // reading its children throws and the exception is swallowed.
            hashMap.put(fragment, simpleName);
            try {
                // Unlike the other walks, this one fills a missing SdkRegistry with a new instance
                // through SdkRegistry.set rather than calling Bootstrapper.start, and it stores
                // the ContextHolder through ContextHolder.set.
                if (AppContainer.instance == null) {
                    if (ContextHolder.get() == null) {
                        ContextHolder.set(new ContextHolder());
                    }
                    ContextHolder contextHolder = ContextHolder.get();
                    Intrinsics.checkNotNull(contextHolder);
                    if (SdkRegistry.get() == null) {
                        SdkRegistry.set(new SdkRegistry());
                    }
                    SdkRegistry sdkRegistry = SdkRegistry.get();
                    Intrinsics.checkNotNull(sdkRegistry);
                    AppContainer.instance = new AppContainer(contextHolder, sdkRegistry);
                }
                AppContainer companion = AppContainer.instance;
                Intrinsics.checkNotNull(companion);
                companion.getEventCache();
                if (FragmentHelper.getChildFragmentManagerSafe(fragment) != null) {
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Collection fragments = childFragmentManager.getFragments();
                    Intrinsics.checkNotNullExpressionValue(fragments, "fragment.childFragmentManager.fragments");
                    if (!fragments.isEmpty()) {
                        FragmentManager childFragmentManager2 = fragment.getChildFragmentManager();
                        hashMap.putAll(getFragmentClassNames(childFragmentManager2));
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return hashMap;
    }

    /**
     * Counts resumed fragments across the whole tree, adding each child manager's count to the
     * count at its parent's level. Example: two top-level fragments, the first resumed and holding
     * one resumed child, the second paused, give 1 + 1 = 2.
     */
    public static int countResumedFragments(FragmentManager fragmentManager) {
        Iterator it = fragmentManager.getFragments().iterator();
        int i = 0;
        while (it.hasNext()) {
            Fragment fragment = (Fragment) it.next();
            if (fragment.isResumed()) {
                i++;
            }
            if (AppContainer.instance == null) {
                if (ContextHolder.get() == null) {
                    ContextHolder.setInstance(new ContextHolder());
                }
                ContextHolder contextHolder = ContextHolder.get();
                Intrinsics.checkNotNull(contextHolder);
                if (SdkRegistry.get() == null) {
                    Bootstrapper.start();
                }
                SdkRegistry sdkRegistry = SdkRegistry.get();
                Intrinsics.checkNotNull(sdkRegistry);
                AppContainer.instance = new AppContainer(contextHolder, sdkRegistry);
            }
            AppContainer companion = AppContainer.instance;
            Intrinsics.checkNotNull(companion);
            companion.getEventCache();
            FragmentManager childFragmentManagerSafe = FragmentHelper.getChildFragmentManagerSafe(fragment);
            if (childFragmentManagerSafe != null) {
                i += countResumedFragments(childFragmentManagerSafe);
            }
        }
        return i;
    }

    /**
     * Instance method that returns the last visible fragment in list order. A fragment with a
     * non-empty child list replaces the current result with the recursive result for its children,
     * whether or not that fragment is itself visible, and that result may be null. Example: [A
     * visible with visible child B, C hidden with no children] yields B; if C instead had children
     * of which none are visible, the result would be null.
     */
    public final Fragment findVisibleFragment(FragmentManager fragmentManager) {
        Intrinsics.checkNotNull(fragmentManager);
        Iterator it = fragmentManager.getFragments().iterator();
        Fragment fragment = null;
        while (it.hasNext()) {
            Fragment fragment2 = (Fragment) it.next();
            if (fragment2.isVisible()) {
                fragment = fragment2;
            }
            if (AppContainer.instance == null) {
                if (ContextHolder.get() == null) {
                    ContextHolder.setInstance(new ContextHolder());
                }
                ContextHolder contextHolder = ContextHolder.get();
                Intrinsics.checkNotNull(contextHolder);
                if (SdkRegistry.get() == null) {
                    Bootstrapper.start();
                }
                SdkRegistry sdkRegistry = SdkRegistry.get();
                Intrinsics.checkNotNull(sdkRegistry);
                AppContainer.instance = new AppContainer(contextHolder, sdkRegistry);
            }
            AppContainer companion = AppContainer.instance;
            Intrinsics.checkNotNull(companion);
            companion.getEventCache();
            FragmentManager childFragmentManagerSafe = FragmentHelper.getChildFragmentManagerSafe(fragment2);
            // Null here means the child manager could not be obtained, so this fragment is not
            // descended into.
            if (childFragmentManagerSafe != null) {
                FragmentManager childFragmentManager = fragment2.getChildFragmentManager();
                Collection fragments = childFragmentManager.getFragments();
                Intrinsics.checkNotNullExpressionValue(fragments, "fragment.childFragmentManager.fragments");
                if (!fragments.isEmpty()) {
                    FragmentManager childFragmentManager2 = fragment2.getChildFragmentManager();
                    fragment = findVisibleFragment(childFragmentManager2);
                }
            }
        }
        return fragment;
    }
}
