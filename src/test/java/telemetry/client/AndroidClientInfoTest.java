/*
 * Checks that AndroidClientInfo values built through its Builder behave as values. Equal fields
 * give equal objects and hash codes, and a different or null applicationBuild makes them unequal.
 * toString lists the fields in a fixed order, printing unset ones as null.
 */
package telemetry.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AndroidClientInfoTest {
    private static ClientInfo info(String applicationBuild) {
        return new AndroidClientInfo.Builder().setSdkVersion(35).setModel("Pixel").setCountry("IN")
                .setApplicationBuild(applicationBuild).build();
    }

    @Test
    public void valuesDecideEqualityHashAndText() {
        assertEquals(info("42"), info("42"));
        assertEquals(info("42").hashCode(), info("42").hashCode());
        assertNotEquals(info("42"), info("43"));
        // A null applicationBuild on one side must compare as unequal, not throw.
        assertNotEquals(info("42"), info(null));
        String text = info("42").toString();
        assertTrue(text, text.startsWith("AndroidClientInfo{sdkVersion=35, model=Pixel, hardware=null"));
        assertTrue(text, text.endsWith("country=IN, mccMnc=null, applicationBuild=42}"));
    }
}
