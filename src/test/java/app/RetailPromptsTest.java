package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import app.assistant.AssistantSdk;
import app.lorvonia.Assistant;
import app.voice.SlangEventHandler;
import app.voice.StateMachine;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import voiceserver.VoiceServer;

/** R3/R5: the stand-in's user journeys reach the start's retail flows through the handshake. */
@RunWith(RobolectricTestRunner.class)
public class RetailPromptsTest {
    private VoiceServer server;
    private Activity shop;

    @After
    public void stop() throws Exception {
        ShopHost.register();
        VoiceEngineStartTest.stopEngine();
        server.stop();
    }

    private void say(String utterance, String prompt) throws Exception {
        Assistant.processUtterance(shop, utterance);
        assertTrue(VoiceEngineStartTest.waitFor(() -> prompt.equals(SlangEventHandler.getUi().surface.getMainText().getText().toString())));
        // the user closes the surface over the spoken prompt: the session ends
        shop.findViewById(R.id.voice_left_button).performClick();
        assertTrue(VoiceEngineStartTest.waitFor(() -> StateMachine.getInstance().getCurrentState() == StateMachine.States.ready));
    }

    private void attachShop() throws Exception {
        server = VoiceServer.start(0);
        VoiceEngineStartTest.restartEngineWith(server);
        shop = Robolectric.buildActivity(MainActivity.class).setup().get();
        AssistantSdk.initWithActivity(1, shop);
    }

    /** R3: the shop's answer to a search (found, not found) is followed by the journey's prompt for that outcome. */
    @Test
    public void shopsSearchAnswerIsFollowedByTheJourneysPrompt() throws Exception {
        attachShop();
        say("search for tomatoes", "Here is what I found for you.");
        say("search for rice", "Sorry, the shop does not have that.");
    }

    /** R5: with no host callback, a search opens the journey's deep link with the query filled in. */
    @Test
    public void withoutHostCallbackSearchOpensTheJourneysDeepLink() throws Exception {
        attachShop();
        AssistantSdk.setEventSink(null);
        say("find onions", "Here is what I found for you.");
        assertEquals("https://shop.example/search?q=onion", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
