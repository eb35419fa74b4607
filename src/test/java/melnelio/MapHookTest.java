package melnelio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import appcontext.ContextHolder;
import com.google.android.gms.maps.MapView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** M4: a ready map's view is kept (weakly) in the capture snapshot, installing a holder if none. */
@RunWith(RobolectricTestRunner.class)
public class MapHookTest {
    @Test
    public void readyMapViewIsKeptInSnapshot() {
        ContextHolder.instance = null;
        MapView mapView = new MapView(RuntimeEnvironment.getApplication());

        new MapViewCallback(mapView).onMapReady(null);

        assertNotNull(ContextHolder.getInstance());
        assertSame(mapView, ContextHolder.getInstance().getConfigSnapshot().viewRef.get());
    }
}
