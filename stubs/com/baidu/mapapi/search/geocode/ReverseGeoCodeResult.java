// Stand-in for the Baidu search SDK's reverse geocoding result.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    LatLng location;
    String address = "";
    String businessCircle = "";
    final List<PoiInfo> poiList = new ArrayList<>();

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getBusinessCircle() {
        return businessCircle;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
