/*
 * View2 here takes a CityModel list and, unlike most contracts here, extends nothing.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.bean.CityModel;

import java.util.List;

public interface CityContract {
    interface View2 {

        void showCities(List<CityModel> datas);
    }
}
