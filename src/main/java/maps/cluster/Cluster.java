/*
 * Groups ClusterItem values at one map position, exposing the items and their count.
 */
package maps.cluster;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    Collection<T> getItems();

    int getCount();

    LatLng getPosition();
}
