/*
 * Holds page, dialog and modal occlusions registered either against listed screen names or in
 * screen-wide slots, and answers which page or overlay applies to a given screen name. addOverlay
 * and addMainOverlay sort each occlusion by its exact runtime class and by what a() and c()
 * return, so subclasses of the three occlusion types match no branch. removeOverlay clears only
 * the fields that addMainOverlay fills. findPage and findOverlay walk these fields in a fixed
 * priority order, and findOverlay first calls hasOverlay as a gate. All state sits in public
 * mutable fields with no synchronization.
 */
package app.screen.router;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import occlusions.ScreenDialog;
import occlusions.ScreenModal;
import occlusions.ScreenOcclusion;
import occlusions.ScreenPage;

public final class ScreenRouter {
    /**
     * Filled by addMainOverlay for a non-page occlusion with no list, and findOverlay returns it
     * for every screen that gets that far.
     */
    public ScreenOcclusion fallbackOverlay;
    public final HashMap secondaryPagesByScreen = new HashMap<>();
    public ScreenOcclusion currentOverlay;
    public ScreenDialog defaultDialog;
    public ScreenModal defaultModal;
    public ScreenPage defaultPage;
    public final HashMap dialogsByScreen = new HashMap<>();
    public final HashMap modalsByScreen = new HashMap<>();
    public final HashMap overlaysByScreen = new HashMap<>();
    public final HashMap pagesByScreen = new HashMap<>();
    /**
     * Screens exempted from currentOverlay; keys only accumulate, and each value is whichever
     * occlusion last listed that screen.
     */
    public final HashMap occludedScreens = new HashMap<>();
    /**
     * Screens exempted from occludingPage; each call appends to it without removing duplicates,
     * and nothing in this class clears it.
     */
    public final ArrayList occlusionScreens = new ArrayList<>();
    public ScreenPage occludingPage;
    public ScreenPage fallbackPage;

    // An occlusion whose a() is true applies to every screen except the ones it lists.
    public final void addOverlay(ScreenOcclusion occlusion) {
        if (occlusion.a()) {
            // A page's listed screens join occlusionScreens and the page replaces any earlier
            // occludingPage, while the earlier exclusions stay; for example, pages listing "home"
            // and then "cart" leave both screens excluded for the second page.
            if (Intrinsics.areEqual(occlusion.getClass(), ScreenPage.class)) {
                ArrayList excludedScreens = this.occlusionScreens;
                List<String> screens = occlusion.c();
                Intrinsics.checkNotNullExpressionValue(screens, "occlusion.screens");
                excludedScreens.addAll(screens);
                this.occludingPage = (ScreenPage) occlusion;
                return;
            }
            // Any other class maps each listed screen to itself in occludedScreens and becomes
            // currentOverlay; the loop has no null check, so c() must return a list here.
            for (String screen : occlusion.c()) {
                HashMap excludedMap = this.occludedScreens;
                Intrinsics.checkNotNullExpressionValue(screen, "screen");
                excludedMap.put(screen, occlusion);
            }
            this.currentOverlay = occlusion;
            return;
        }
        // With a() false, each listed screen goes into the map for the exact class, so a later
        // registration for the same screen replaces the earlier one, and other classes are
        // dropped.
        if (occlusion.c() != null) {
            for (String screen : occlusion.c()) {
                Class cls = occlusion.getClass();
                if (Intrinsics.areEqual(cls, ScreenDialog.class)) {
                    ScreenDialog screenDialog = (ScreenDialog) occlusion;
                    HashMap dialogs = this.dialogsByScreen;
                    Intrinsics.checkNotNullExpressionValue(screen, "screen");
                    dialogs.put(screen, screenDialog);
                } else if (Intrinsics.areEqual(cls, ScreenModal.class)) {
                    ScreenModal screenModal = (ScreenModal) occlusion;
                    HashMap modals = this.modalsByScreen;
                    Intrinsics.checkNotNullExpressionValue(screen, "screen");
                    modals.put(screen, screenModal);
                } else if (Intrinsics.areEqual(cls, ScreenPage.class)) {
                    ScreenPage screenPage = (ScreenPage) occlusion;
                    HashMap pages = this.pagesByScreen;
                    Intrinsics.checkNotNullExpressionValue(screen, "screen");
                    pages.put(screen, screenPage);
                }
            }
            return;
        }
        // With a() false and no list, the occlusion takes the screen-wide slot without touching
        // either exclusion set, so exclusions left by an earlier registration whose a() was true
        // still apply to it.
        if (Intrinsics.areEqual(occlusion.getClass(), ScreenPage.class)) {
            this.occludingPage = (ScreenPage) occlusion;
        } else {
            this.currentOverlay = occlusion;
        }
    }

    public final void addMainOverlay(ScreenOcclusion occlusion) {
        if (occlusion == null) {
            return;
        }
        if (occlusion.c() != null) {
            // When a() is true, the occlusion fills the single default slot for its class and
            // other classes are ignored; lookups skip these defaults for the screens they list.
            if (occlusion.a()) {
                Class cls = occlusion.getClass();
                if (Intrinsics.areEqual(cls, ScreenDialog.class)) {
                    this.defaultDialog = (ScreenDialog) occlusion;
                    return;
                } else if (Intrinsics.areEqual(cls, ScreenModal.class)) {
                    this.defaultModal = (ScreenModal) occlusion;
                    return;
                } else {
                    if (Intrinsics.areEqual(cls, ScreenPage.class)) {
                        this.fallbackPage = (ScreenPage) occlusion;
                        return;
                    }
                    return;
                }
            }
            // Dialogs and modals share overlaysByScreen, so registering a modal for a screen
            // replaces a dialog registered there, and the other way round.
            for (String screen : occlusion.c()) {
                Class cls = occlusion.getClass();
                if (Intrinsics.areEqual(cls, ScreenDialog.class) || Intrinsics.areEqual(cls, ScreenModal.class)) {
                    HashMap overlays = this.overlaysByScreen;
                    Intrinsics.checkNotNullExpressionValue(screen, "screen");
                    overlays.put(screen, occlusion);
                } else if (Intrinsics.areEqual(cls, ScreenPage.class)) {
                    ScreenPage screenPage = (ScreenPage) occlusion;
                    HashMap secondaryPages = this.secondaryPagesByScreen;
                    Intrinsics.checkNotNullExpressionValue(screen, "screen");
                    secondaryPages.put(screen, screenPage);
                }
            }
            return;
        }
        // Without a list, a() is not consulted: a page becomes defaultPage and any other class
        // becomes fallbackOverlay.
        if (Intrinsics.areEqual(occlusion.getClass(), ScreenPage.class)) {
            this.defaultPage = (ScreenPage) occlusion;
        } else {
            this.fallbackOverlay = occlusion;
        }
    }

    public final ScreenPage findPage(String str) {
        ScreenPage noPage = null;
        if (str == null) {
            return null;
        }
        // The order is occludingPage unless the screen is excluded, then the per-screen page from
        // addOverlay, then defaultPage, then fallbackPage, and last the per-screen page from
        // addMainOverlay.
        if (this.occludingPage != null && !this.occlusionScreens.contains(str)) {
            return this.occludingPage;
        }
        if (this.pagesByScreen.containsKey(str)) {
            return (ScreenPage) this.pagesByScreen.get(str);
        }
        if (this.defaultPage != null) {
            return this.defaultPage;
        }
        // secondaryPagesByScreen is reached only when fallbackPage is unset or lists the screen;
        // for example, with fallbackPage listing "login", findPage("home") returns fallbackPage,
        // while findPage("login") returns the page stored for "login" or null.
        if (this.fallbackPage == null || this.fallbackPage.c().contains(str)) {
            return this.secondaryPagesByScreen.containsKey(str) ? (ScreenPage) this.secondaryPagesByScreen.get(str) : noPage;
        }
        return this.fallbackPage;
    }

    public final ScreenOcclusion findOverlay(String str) {
        if (str == null) {
            return null;
        }
        // hasOverlay tests the same seven sources as the steps below, so a false result means none
        // of them would match.
        if (!hasOverlay(str)) {
            return null;
        }
        // The order is the per-screen dialog and then modal from addOverlay, currentOverlay unless
        // the screen is excluded, the per-screen overlay from addMainOverlay, fallbackOverlay, and
        // last the default dialog and modal unless they list the screen.
        if (this.dialogsByScreen.containsKey(str)) {
            return (ScreenOcclusion) this.dialogsByScreen.get(str);
        }
        if (this.modalsByScreen.containsKey(str)) {
            return (ScreenOcclusion) this.modalsByScreen.get(str);
        }
        if (this.currentOverlay != null && !this.occludedScreens.containsKey(str)) {
            return this.currentOverlay;
        }
        if (this.overlaysByScreen.containsKey(str)) {
            return (ScreenOcclusion) this.overlaysByScreen.get(str);
        }
        if (this.fallbackOverlay != null) {
            return this.fallbackOverlay;
        }
        if (this.defaultDialog != null && !this.defaultDialog.c().contains(str)) {
            return this.defaultDialog;
        }
        if (this.defaultModal == null || this.defaultModal.c().contains(str)) {
            return null;
        }
        return this.defaultModal;
    }

    public final void removeOverlay(ScreenOcclusion occlusion) {
        if (occlusion == null) {
            return;
        }
        // Mirrors the branches of addMainOverlay but clears by class and screen key, not by
        // identity: removing any dialog whose a() is true empties defaultDialog even if a
        // different dialog is stored there.
        if (occlusion.c() != null) {
            if (occlusion.a()) {
                Class cls = occlusion.getClass();
                if (Intrinsics.areEqual(cls, ScreenDialog.class)) {
                    this.defaultDialog = null;
                    return;
                } else if (Intrinsics.areEqual(cls, ScreenModal.class)) {
                    this.defaultModal = null;
                    return;
                } else {
                    if (Intrinsics.areEqual(cls, ScreenPage.class)) {
                        this.fallbackPage = null;
                        return;
                    }
                    return;
                }
            }
            for (String screen : occlusion.c()) {
                Class cls = occlusion.getClass();
                // Because dialogs and modals share overlaysByScreen, removing a dialog also drops
                // a modal stored for the same screen.
                if (Intrinsics.areEqual(cls, ScreenDialog.class) || Intrinsics.areEqual(cls, ScreenModal.class)) {
                    this.overlaysByScreen.remove(screen);
                } else if (Intrinsics.areEqual(cls, ScreenPage.class)) {
                    this.secondaryPagesByScreen.remove(screen);
                }
            }
            return;
        }
        // Without a list, any non-page argument clears fallbackOverlay.
        if (Intrinsics.areEqual(occlusion.getClass(), ScreenPage.class)) {
            this.defaultPage = null;
        } else {
            this.fallbackOverlay = null;
        }
    }

    public final boolean hasOverlay(String str) {
        if (str == null) {
            return false;
        }
        // The order differs from findOverlay's, but only the boolean result matters here, so any
        // matching source is enough.
        if (this.fallbackOverlay != null) {
            return true;
        }
        if (this.defaultDialog != null && !this.defaultDialog.c().contains(str)) {
            return true;
        }
        if (this.defaultModal != null && !this.defaultModal.c().contains(str)) {
            return true;
        }
        if (this.overlaysByScreen.containsKey(str)) {
            return true;
        }
        if (this.currentOverlay != null && !this.occludedScreens.containsKey(str)) {
            return true;
        }
        return this.dialogsByScreen.containsKey(str) || this.modalsByScreen.containsKey(str);
    }
}
