package app;

import static org.junit.Assert.assertSame;

import R.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F4: the start sets the app context in the holder, and the holder returns it. */
@RunWith(RobolectricTestRunner.class)
public class AppContextHolderTest {
    @Test
    public void theStartSetsTheContextThatTheHolderReturns() {
        assertSame(RuntimeEnvironment.getApplication(), AppUtils.getAppContext());
    }
}
