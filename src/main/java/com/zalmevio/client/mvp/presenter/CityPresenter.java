/*
 * Turns the city data saved under the city_json preference into one sorted list: loadCities parses
 * the stored JSON with Gson into a CityList, buildCityModels maps its hot and full lists to
 * CityModel entries, and the result reaches showCities only while a view is attached.
 */
package com.zalmevio.client.mvp.presenter;

import com.google.gson.Gson;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.bean.CityInfo;
import com.zalmevio.client.bean.CityList;
import com.zalmevio.client.bean.CityModel;
import com.zalmevio.client.mvp.contract.CityContract;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.ValidateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CityPresenter extends BasePresenter<CityContract.View2> {

    /**
     * 加载城市数据
     */
    public void loadCities() {
        //读取本地保存的城市数据
        String cityJson2 = PreferenceUtils.getString(AppUtils.getAppContext(), "city_json");
        //解析数据
        CityList cityList = new Gson().fromJson(cityJson2, CityList.class);
        //处理数据
        List<CityModel> cityModels = buildCityModels(cityList);
        //展示数据
        if (isViewAttached()) {
            getView().showCities(cityModels);
        }
    }

    /**
     * 处理城市数据
     *
     * @param cityList 城市数据
     * @return 排序后的城市列表
     */
    private List<CityModel> buildCityModels(CityList cityList) {
        ArrayList<CityInfo> hotCities = cityList.hotCitys;
        ArrayList<CityInfo> allCities = cityList.allCitys;
        List<CityModel> cities = new ArrayList<>();

        // Hot cities all get the key #, which compares below every letter A–Z, so after sorting
        // they head the list.
        for (int i = 0; i < hotCities.size(); i++) {
            CityModel cityModel = new CityModel();
            cityModel.nameSort = "#";
            cityModel.cityName = hotCities.get(i).city;
            cityModel.cityId = hotCities.get(i).cityId;
            cities.add(cityModel);
        }

        for (int i = 0; i < allCities.size(); i++) {
            CityModel cityModel = new CityModel();
            // Every 市 is removed before the first character is taken, so for a name such as X市 the
            // key comes from X; that character goes through toPinyin and is upper-cased.
            cityModel.nameSort = ValidateUtils.toPinyin(allCities.get(i).city.replace("市", "").substring(0, 1)).toUpperCase();
            cityModel.cityName = allCities.get(i).city;
            cityModel.cityId = allCities.get(i).cityId;
            cities.add(cityModel);
        }

        // Collections.sort is stable, so equal keys keep insertion order: hot cities stay in their
        // own order at the front, and cities sharing a letter keep their allCitys order.
        Collections.sort(cities, new CityComparator());
        return cities;
    }

    class CityComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            CityModel p1 = (CityModel) o1;
            CityModel p2 = (CityModel) o2;
            //首字母升序排列
            return p1.nameSort.compareTo(p2.nameSort) < 0 ? -1 : p1.nameSort.compareTo(p2.nameSort) > 0 ? 1 : 0;
        }
    }
}
