package com.zalmevio.client.utils.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.zalmevio.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A driving track on a Baidu map: the line with start and end markers, the map zoomed to fit it.
 * The last point is the start and the first the end; animated, the line grows from the start to
 * the end in about two seconds.
 */
public class TrackOverlay {

    private static final int FRAMES = 60;
    private static final long FRAME_MS = 30;

    private final BaiduMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> markers = new ArrayList<>();
    private List<LatLng> points = new ArrayList<>();
    private List<Integer> colorIndex = new ArrayList<>();
    private boolean animated;
    private Overlay line;
    private int shown;

    private final Runnable drawStep = new Runnable() {
        @Override
        public void run() {
            if (line != null) {
                line.remove();
            }
            int from = points.size() - shown;
            line = map.addOverlay(new PolylineOptions().width(8).color(0xFF47A0DB)
                    .points(new ArrayList<>(points.subList(from, points.size())))
                    .textureIndex(new ArrayList<>(colorIndex.subList(from, colorIndex.size()))));
            if (shown < points.size()) {
                shown = Math.min(points.size(), shown + Math.max(1, points.size() / FRAMES));
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public TrackOverlay(BaiduMap map) {
        this.map = map;
    }

    /**
     * colorIndex holds one entry per point.
     */
    public void setPoints(List<LatLng> points, List<Integer> colorIndex) {
        this.points = points;
        this.colorIndex = colorIndex;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    /**
     * Draws the track; it needs at least two points.
     */
    public void start() {
        release();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LatLng point : points) {
            bounds.include(point);
        }
        map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build()));
        markers.add(map.addOverlay(new MarkerOptions().position(points.get(points.size() - 1))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_track_navi_start))));
        markers.add(map.addOverlay(new MarkerOptions().position(points.get(0))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_track_navi_end))));
        shown = animated ? 2 : points.size();
        drawStep.run();
    }

    /**
     * Stops the animation and takes the track off the map.
     */
    public void release() {
        handler.removeCallbacks(drawStep);
        if (line != null) {
            line.remove();
            line = null;
        }
        for (Overlay marker : markers) {
            marker.remove();
        }
        markers.clear();
    }
}
