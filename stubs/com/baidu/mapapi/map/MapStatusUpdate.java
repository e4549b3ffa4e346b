// Stand-in for the Baidu map SDK's status change: the parts it sets, applied over the current MapStatus.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;
    final Float rotate;

    MapStatusUpdate(LatLng target, float zoom, Float rotate) {
        this.target = target;
        this.zoom = zoom;
        this.rotate = rotate;
    }

    MapStatus apply(MapStatus current) {
        return new MapStatus(rotate != null ? rotate : current.rotate, target != null ? target : current.target,
                zoom >= 0 ? Math.max(4f, Math.min(21f, zoom)) : current.zoom);
    }
}
