package melnelio;

import appcontext.ContextHolder;

import config.ConfigSnapshot;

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
        // If no holder exists yet, a fresh holder is installed first. The second lookup assumes a holder
        // then exists; otherwise getConfigSnapshot throws NullPointerException.
        ContextHolder holder = ContextHolder.getInstance();
        if(holder == null) {
            ContextHolder.setInstance(new ContextHolder());
        }

        ContextHolder contextHolder = ContextHolder.getInstance();
        ConfigSnapshot snapshot = contextHolder.getConfigSnapshot();
        snapshot.map = googleMap;
        // Held weakly so the snapshot does not keep the view alive. getView returns null if the
        // fragment has no view.
        snapshot.viewRef = new WeakReference(supportMapFragment.getView());
    }
}
