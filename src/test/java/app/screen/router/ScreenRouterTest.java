package app.screen.router;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import occlusions.ScreenDialog;
import occlusions.ScreenModal;
import occlusions.ScreenPage;

import org.junit.Test;

/** M4: occlusion lookups by screen name follow the router's priority and exclusion rules. */
public class ScreenRouterTest {
    @Test
    public void lookupsFollowPriorityAndExclusions() {
        ScreenRouter router = new ScreenRouter();
        ScreenDialog loginDialog = new ScreenDialog(List.of("Login"), false);
        ScreenModal allButHome = new ScreenModal(List.of("Home"), true);
        ScreenPage pageForCart = new ScreenPage(List.of("Cart"), false);
        ScreenPage everyPageButSettings = new ScreenPage(List.of("Settings"), true);
        router.addOverlay(loginDialog);
        router.addOverlay(pageForCart);
        router.addMainOverlay(allButHome);

        // A per-screen dialog wins over the global default modal.
        assertSame(loginDialog, router.findOverlay("Login"));
        assertSame(allButHome, router.findOverlay("Cart"));
        // The default modal skips the screens it lists.
        assertFalse(router.hasOverlay("Home"));
        assertNull(router.findOverlay("Home"));
        assertSame(pageForCart, router.findPage("Cart"));
        assertNull(router.findPage("Home"));

        // A global page covers every screen except those it lists.
        router.addOverlay(everyPageButSettings);
        assertSame(everyPageButSettings, router.findPage("Home"));
        assertNull(router.findPage("Settings"));

        // removeOverlay undoes only addMainOverlay registrations.
        router.removeOverlay(allButHome);
        router.removeOverlay(loginDialog);
        assertFalse(router.hasOverlay("Cart"));
        assertTrue(router.hasOverlay("Login"));
    }
}
