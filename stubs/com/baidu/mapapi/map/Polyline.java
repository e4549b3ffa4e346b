// Stand-in for the Baidu map SDK's polyline overlay: its points, width and colour.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    List<LatLng> points;
    int width, color;
    boolean dottedLine;
    List<Integer> textureIndex;
}
