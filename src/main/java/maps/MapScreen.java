package maps;

import com.google.android.gms.maps.model.Marker;
import java.util.ArrayList;

/** A screen showing a map: the markers tapped on it. */
public final class MapScreen {
    /** Marker taps so far, on any map screen. */
    public static int counter;
    public final ArrayList<Marker> clicked = new ArrayList<>();

    public static void onMarkerClicked(MapScreen screen, Marker marker) {
        screen.clicked.add(marker);
        counter++;
    }
}
