// Stand-in for the Baidu search SDK's district result.
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.search.core.SearchResult;

public class DistrictResult extends SearchResult {
    String cityName;
    int cityCode;

    public int getCityCode() {
        return cityCode;
    }
}
