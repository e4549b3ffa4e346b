package com.zalmevio.client.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of markers put on a Baidu map together, and the map zoomed so that all of them fit.
 */
public class MarkerOverlayManager {

    private final BaiduMap map;
    private final List<MarkerOptions> options = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();

    public MarkerOverlayManager(BaiduMap map) {
        this.map = map;
    }

    public void addMarker(MarkerOptions markerOptions) {
        options.add(markerOptions);
    }

    /**
     * Adds the markers to the map, shown, or with false hidden and kept only for zoomToSpan.
     */
    public void addToMap(boolean visible) {
        for (MarkerOptions markerOptions : options) {
            markers.add((Marker) map.addOverlay(markerOptions.visible(visible)));
        }
    }

    public void zoomToSpan() {
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (Marker marker : markers) {
            bounds.include(marker.getPosition());
        }
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build()));
    }
}
