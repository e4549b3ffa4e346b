/*
 * Wraps a Baidu LocationClient and a DistrictSearch. The constructor sets up repeated
 * high-accuracy fixes in bd09ll coordinates with address and direction, and wires the district
 * callback to store the city code. Callers pair startLocate and stopLocate with the same listener.
 * searchDistrict returns nothing, and its result arrives later in that callback.
 */
package com.zalmevio.client.utils;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.zalmevio.lib.tools.L;
import com.zalmevio.lib.tools.SPUtils;

public class TMBJLocation {
    private LocationClient client;
    private final DistrictSearch mDistrictSearch;

    public TMBJLocation(Context context) {
        client = new LocationClient(context);
        LocationClientOption locOption = new LocationClientOption();
        locOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locOption.setCoorType("bd09ll");
        // The scan span is in milliseconds, so a fix is requested every 5 seconds while the client
        // runs.
        locOption.setScanSpan(5000);
        locOption.setIsNeedAddress(true);
        locOption.setNeedDeviceDirect(true);
        locOption.setOpenGps(false);
        client.setLocOption(locOption);
        mDistrictSearch = DistrictSearch.newInstance();
        mDistrictSearch.setOnDistrictSearchListener(new OnGetDistricSearchResultListener() {
            @Override
            public void onGetDistrictResult(DistrictResult districtResult) {
                // Stored as a string under select_city_code, replacing any earlier value.
                int cityCode = districtResult.getCityCode();
                SPUtils.setValue("select_city_code", String.valueOf(cityCode));
                L.e("cityCode:" + cityCode);
            }
        });

    }

    /***
     * 根据地点得到地点编码
     */
    public void searchDistrict(String cityName) {
        mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName(cityName));
    }

    public void startLocate(BDLocationListener mListener) {
        client.registerLocationListener(mListener);
        client.start();
    }

    /**
     * Unregisters before stopping so this listener gets no further fixes; pass the same instance
     * given to startLocate.
     */
    public void stopLocate(BDLocationListener mListener) {
        client.unRegisterLocationListener(mListener);
        client.stop();
    }


}
