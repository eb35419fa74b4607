package melnelio;

import app.glue.FacebookInitializer;

import appcontext.ContextHolder;

import mapstate.ConfigSnapshot;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import java.lang.ref.WeakReference;

public final class SupportMapFragmentCallback implements OnMapReadyCallback {
    public final SupportMapFragment supportMapFragment;

    public SupportMapFragmentCallback(SupportMapFragment supportMapFragment) {
        this.supportMapFragment = supportMapFragment;
    }

    public final void onMapReady(GoogleMap googleMap) {
        // If no holder exists yet, initTracking runs first. The second lookup assumes a holder
        // then exists; otherwise getConfigSnapshot throws NullPointerException.
        ContextHolder holder = ContextHolder.getInstance();
        if(holder == null) {
            FacebookInitializer.initTracking();
        }

        ContextHolder contextHolder = ContextHolder.getInstance();
        ConfigSnapshot snapshot = contextHolder.getConfigSnapshot();
        snapshot.map = googleMap;
        // Held weakly so the snapshot does not keep the view alive. getView returns null if the
        // fragment has no view.
        snapshot.viewRef = new WeakReference(supportMapFragment.getView());
    }
}
