// Stand-in for the Baidu map SDK's factory of status changes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(latLng, -1, null);
    }

    public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new MapStatusUpdate(latLng, zoom, null);
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        // no status: an update that keeps the current one
        return status == null ? new MapStatusUpdate(null, -1, null) : new MapStatusUpdate(status.target, status.zoom, status.rotate);
    }

    /** Centres on the bounds at the largest zoom whose span (256-pixel tiles at 2^zoom) holds them. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, bounds.northeast.longitude - bounds.southwest.longitude);
        float zoom = span <= 0 ? 18f : (float) Math.floor(Math.log(360.0 / span) / Math.log(2));
        return new MapStatusUpdate(bounds.getCenter(), zoom, null);
    }
}
