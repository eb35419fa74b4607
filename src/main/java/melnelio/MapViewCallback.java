package melnelio;

import appcontext.ContextHolder;

import config.ConfigSnapshot;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.lang.ref.WeakReference;

public final class MapViewCallback implements OnMapReadyCallback {
    public final MapView mapView;

    public MapViewCallback(MapView mapView) {
        this.mapView = mapView;
    }

    public final void onMapReady(GoogleMap googleMap) {
        // If no holder exists yet, a fresh holder is installed first. The second lookup assumes a holder
        // then exists; otherwise it throws NullPointerException.
        ContextHolder holder = ContextHolder.getInstance();
        if(holder == null) {
            ContextHolder.setInstance(new ContextHolder());
        }

        ContextHolder contextHolder = ContextHolder.getInstance();
        ConfigSnapshot snapshot = contextHolder.getConfigSnapshot();
        snapshot.map = googleMap;
        // Holds the MapView itself weakly, so the snapshot does not keep it alive.
        snapshot.viewRef = new WeakReference(mapView);
    }
}
