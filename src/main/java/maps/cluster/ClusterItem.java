/*
 * A single map item with a position, title, snippet and weight.
 */
package maps.cluster;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getSnippet();

    String getTitle();

    Float getWeight();
}
