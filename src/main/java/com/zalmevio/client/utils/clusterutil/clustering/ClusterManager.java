/*
 * Keeps the items in a list and draws them again whenever a finished map status change brings a
 * zoom that differs from the last one clustered. Adding or clearing items resets that zoom to NaN,
 * so the next finished change always redraws. Each run removes the old markers, sorts the items
 * into a grid of cells sized in degrees, and adds one marker per cell. The cell's only item is
 * drawn with its own icon; two or more items are drawn as a count disc. MarkerCollection holds the
 * markers drawn, so that the next run or clearItems can remove them.
 */
package com.zalmevio.client.utils.clusterutil.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts items on a Baidu map, grouping those closer than about 100 pixels into one marker that
 * shows their count. Items are drawn when the map's zoom settles on a new level (set it as the
 * map's status listener). A single item's marker carries the item under "info" in its extra info.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener {

    /**
     * Side of a cluster cell in dp. cluster turns it into pixels and then into degrees.
     */
    private static final int CLUSTER_DP = 100;

    private final Context context;
    private final BaiduMap map;
    private final List<T> items = new ArrayList<>();
    private final MarkerCollection markerCollection = new MarkerCollection();
    /**
     * NaN is unequal to every zoom, so after a reset the next finished change clusters even at the
     * same zoom.
     */
    private float clusteredZoom = Float.NaN;

    public ClusterManager(Context context, BaiduMap map) {
        this.context = context;
        this.map = map;
    }

    public void addItems(Collection<T> items) {
        this.items.addAll(items);
        // New items are not drawn until the map's status next finishes changing.
        clusteredZoom = Float.NaN;
    }

    public void clearItems() {
        items.clear();
        clusteredZoom = Float.NaN;
        // Markers go at once, while addItems waits for the next status change.
        removeMarkers();
    }

    public MarkerCollection getMarkerCollection() {
        return markerCollection;
    }

    /**
     * Nothing happens while the map moves; clustering waits for the finish.
     */
    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Only a new zoom reclusters. Panning keeps the markers, because the grid depends only on
        // zoom.
        if (status.zoom != clusteredZoom) {
            clusteredZoom = status.zoom;
            cluster(status.zoom);
        }
    }

    private void cluster(float zoom) {
        // Each run starts from an empty map, so no marker from an earlier zoom is left.
        removeMarkers();
        // Degrees covered by CLUSTER_DP at this zoom, the world being 256 * 2^zoom pixels wide.
        double cell = CLUSTER_DP * context.getResources().getDisplayMetrics().density * 360 / (256 * Math.pow(2, zoom));
        // Insertion order keeps groups, and so marker adding, in the order of each group's first
        // item.
        Map<String, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            // With a cell of 0.25, latitudes 39.9 (floor 159.6 = 159) and 39.76 (floor 159.04 =
            // 159) share a row. Cell edges are fixed, so two close items either side of an edge
            // stay in separate groups.
            String key = Math.floor(p.latitude / cell) + "," + Math.floor(p.longitude / cell);
            List<T> group = cells.get(key);
            if (group == null) {
                group = new ArrayList<>();
                cells.put(key, group);
            }
            group.add(item);
        }
        for (List<T> group : cells.values()) {
            MarkerOptions options;
            if (group.size() == 1) {
                Bundle info = new Bundle();
                // The cast needs the item type to be Serializable; any other item throws
                // ClassCastException here.
                info.putSerializable("info", (Serializable) group.get(0));
                options = new MarkerOptions().position(group.get(0).getPosition())
                        .icon(group.get(0).getBitmapDescriptor()).extraInfo(info);
            } else {
                double lat = 0, lng = 0;
                for (T item : group) {
                    lat += item.getPosition().latitude;
                    lng += item.getPosition().longitude;
                }
                // The count marker sits at the plain average of its items' coordinates.
                options = new MarkerOptions().position(new LatLng(lat / group.size(), lng / group.size()))
                        .icon(BitmapDescriptorFactory.fromBitmap(countBitmap(group.size())));
            }
            // Kept so that removeMarkers can take the marker off later.
            markerCollection.markers.add((Marker) map.addOverlay(options));
        }
    }

    /**
     * A blue disc with the count in white.
     */
    private Bitmap countBitmap(int count) {
        float density = context.getResources().getDisplayMetrics().density;
        // A 36 dp square, for example 72 pixels at density 2.
        int size = (int) (36 * density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF47A0DB);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down,
        // and the digits sit centred on the disc.
        canvas.drawText(String.valueOf(count), size / 2f, size / 2f - (paint.ascent() + paint.descent()) / 2, paint);
        return bitmap;
    }

    private void removeMarkers() {
        for (Marker marker : markerCollection.markers) {
            marker.remove();
        }
        // Clearing after removal keeps the list the same as what is on the map.
        markerCollection.markers.clear();
    }

    /**
     * The markers currently drawn for the items.
     */
    public static class MarkerCollection {

        /**
         * Only ClusterManager fills and empties this list. getMarkers returns this same list, so
         * callers always see the current markers.
         */
        private final List<Marker> markers = new ArrayList<>();

        public Collection<Marker> getMarkers() {
            return markers;
        }
    }
}
