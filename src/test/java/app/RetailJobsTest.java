package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.assistant.AssistantSdk;
import app.config.EntityMapHolder;
import app.lorvonia.Assistant;
import app.voice.FeatureFlags2;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import voiceserver.VoiceServer;

/** R1-R4: the start's assistant against the voice server stand-in, the shop answering as host. */
@RunWith(RobolectricTestRunner.class)
public class RetailJobsTest {
    private VoiceServer server;

    @After
    public void stop() throws Exception {
        VoiceEngineStartTest.stopEngine();
        server.stop();
    }

    /** R1/R2: a session asked before init waits, and init replays it; the retail intents are the host's; a screen attaches. */
    @Test
    public void sessionAskedBeforeInitIsReplayedAfterInitAndScreenAttaches() throws Exception {
        VoiceEngineStartTest.stopEngine();
        AssistantSdk.startSession(2, Boolean.TRUE);
        assertTrue(AssistantSdk.isPendingFlag());
        assertEquals(2, AssistantSdk.pendingType);
        server = VoiceServer.start(0);
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("voice.server", "https://127.0.0.1:" + server.port());
        VoiceStart.start(app);
        assertTrue(VoiceEngineStartTest.waitFor(() -> !AssistantSdk.isPendingFlag()));
        assertEquals(0, AssistantSdk.pendingType);
        assertSame(AssistantSdk.state, FeatureFlags2.configMap.get("small_talk_farewell"));
        Activity shop = Robolectric.buildActivity(MainActivity.class).setup().get();
        AssistantSdk.initWithActivity(1, shop);
        assertTrue(EntityMapHolder.isReady());
        assertFalse(AssistantSdk.isPendingFlag());
    }

    /** R4: a typed search reaches the shop with its item; the shop's answer comes back to the assistant's flow. */
    @Test
    public void typedSearchReachesTheShop() throws Exception {
        server = VoiceServer.start(0);
        VoiceEngineStartTest.restartEngineWith(server);
        Activity shop = Robolectric.buildActivity(MainActivity.class).setup().get();
        AssistantSdk.initWithActivity(1, shop);
        ShopHost.instance.last = null;
        Assistant.processUtterance(shop, "search for tomatoes");
        assertTrue(VoiceEngineStartTest.waitFor(() -> ShopHost.instance.last != null));
        assertEquals("search tomato", ShopHost.instance.last);
    }

    /** R4: a navigation reaches the shop with its target, and the shop's answer moves it to that screen. */
    @Test
    public void navigationReachesTheShop() throws Exception {
        server = VoiceServer.start(0);
        VoiceEngineStartTest.restartEngineWith(server);
        Activity shop = Robolectric.buildActivity(MainActivity.class).setup().get();
        AssistantSdk.initWithActivity(1, shop);
        ShopHost.instance.last = null;
        Assistant.processUtterance(shop, "take me to my cart");
        assertTrue(VoiceEngineStartTest.waitFor(() -> ShopHost.instance.last != null));
        assertEquals("navigate cart", ShopHost.instance.last);
        assertEquals("cart", ShopHost.instance.screen);
    }

    private Activity attachShop() throws Exception {
        server = VoiceServer.start(0);
        VoiceEngineStartTest.restartEngineWith(server);
        Activity shop = Robolectric.buildActivity(MainActivity.class).setup().get();
        AssistantSdk.initWithActivity(1, shop);
        ShopHost.instance.last = null;
        return shop;
    }

    /** R4: cancelling an order reaches the shop with its index; unconfirmed, the shop asks for confirmation and keeps the order. */
    @Test
    public void cancelOrderAsksTheShopWhichWantsConfirmation() throws Exception {
        Activity shop = attachShop();
        Assistant.processUtterance(shop, "cancel the first order");
        assertTrue(VoiceEngineStartTest.waitFor(() -> ShopHost.instance.last != null));
        assertEquals("cancel 1", ShopHost.instance.last);
        assertEquals(2, ShopHost.instance.orders.size());
    }

    /** R4: viewing the orders reaches the shop, which shows them. */
    @Test
    public void viewOrdersReachesTheShop() throws Exception {
        Activity shop = attachShop();
        Assistant.processUtterance(shop, "show my orders");
        assertTrue(VoiceEngineStartTest.waitFor(() -> ShopHost.instance.last != null));
        assertEquals("view 0", ShopHost.instance.last);
        assertEquals("orders", ShopHost.instance.screen);
    }

    /** R4: offers reach the shop, which shows them. */
    @Test
    public void offersReachTheShop() throws Exception {
        Activity shop = attachShop();
        Assistant.processUtterance(shop, "show offers");
        assertTrue(VoiceEngineStartTest.waitFor(() -> ShopHost.instance.last != null));
        assertEquals("offers", ShopHost.instance.last);
    }

    /** R4: a checkout reaches the shop, which opens its checkout. */
    @Test
    public void checkoutReachesTheShop() throws Exception {
        Activity shop = attachShop();
        Assistant.processUtterance(shop, "checkout");
        assertTrue(VoiceEngineStartTest.waitFor(() -> ShopHost.instance.last != null));
        assertEquals("checkout", ShopHost.instance.screen);
    }

    /** R5: remote config reaching the start's engine listener moves the trigger. */
    @Test
    public void remoteConfigMovesTheTrigger() throws Exception {
        Activity shop = attachShop();
        ((app.assistant.ResponseHandler) FeatureFlags2.getExperimentManager().eventListener).handleJson(new org.json.JSONObject(
                "{\"status\": \"success\", \"config\": {\"assistant.trigger_position\": {\"trigger_offsetx\": -50, \"trigger_offsety\": -70}}}"));
        android.view.View trigger = shop.findViewById(R.id.animated_trigger);
        assertTrue(VoiceEngineStartTest.waitFor(() -> trigger.getTranslationX() == -50F && trigger.getTranslationY() == -70F));
    }

    /** R4: small talk reaches the shop: a farewell. */
    @Test
    public void farewellReachesTheShop() throws Exception {
        Activity shop = attachShop();
        Assistant.processUtterance(shop, "goodbye");
        assertTrue(VoiceEngineStartTest.waitFor(() -> ShopHost.instance.last != null));
        assertEquals("small talk FAREWELL", ShopHost.instance.last);
    }
}
