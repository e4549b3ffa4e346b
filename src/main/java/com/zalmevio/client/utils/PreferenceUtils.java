/*
 * Wraps a single SharedPreferences file with typed save and get helpers. The file is opened on
 * first use and held in a static field, so later calls ignore the context they pass. Each save
 * commits synchronously. saveCityIdByName reads a city list stored as JSON under "city_json",
 * finds the first city whose name contains the given text, and stores that city's id under
 * "user_city_id".
 */
package com.zalmevio.client.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalmevio.client.bean.CityInfo;
import com.zalmevio.client.bean.CityList;

import java.util.List;

public class PreferenceUtils {
    private static SharedPreferences preferences;

    private static SharedPreferences getPrefs(Context ctx) {
        if (preferences == null) {
            preferences = ctx.getSharedPreferences("tmbj_config", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * With no stored JSON, nothing is saved and null is returned. When no city matches, null is
     * passed to putString, which SharedPreferences treats as removing "user_city_id".
     */
    public static String saveCityIdByName(String cityName, Context context) {
        String cityId = null;
        String cityJson = getString(context, "city_json");
        if (!TextUtils.isEmpty(cityJson)) {
            CityList cityList = new Gson().fromJson(cityJson, CityList.class);
            cityId = findCityId(cityName, cityList.allCitys);
            saveString(context, "user_city_id", cityId);
        }

        return cityId;
    }

    /**
     * Uses a substring match in list order, so "Su" returns the id of the first listed city whose
     * name contains "Su".
     */
    private static String findCityId(String cityName, List<CityInfo> allCitys) {
        for (CityInfo info : allCitys) {
            if (info.city.contains(cityName)) {
                return info.cityId;
            }
        }
        return null;
    }

    /**
     * commit blocks until the value is written, and its success flag is not returned to the
     * caller.
     */
    public static void saveInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void saveLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void saveString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Missing keys read as false here, as 0 in getLong and as "" in getString; getInt and
     * getBooleanOrDefault take the fallback from the caller.
     */
    public static boolean getBoolean(Context context, String key) {
        SharedPreferences preferences = getPrefs(context);
        boolean ret = preferences.getBoolean(key, false);
        return ret;
    }

    public static int getInt(Context context, String key, int default_value) {
        SharedPreferences preferences = getPrefs(context);
        int ret = preferences.getInt(key, default_value);
        return ret;
    }

    public static long getLong(Context context, String key) {
        SharedPreferences preferences = getPrefs(context);
        long ret = preferences.getLong(key, 0);
        return ret;
    }

    public static String getString(Context context, String key) {
        SharedPreferences preferences = getPrefs(context);
        String s = preferences.getString(key, "");
        return s;
    }

    public static boolean getBooleanOrDefault(Context context, String key, boolean defaultValue) {
        SharedPreferences sp = getPrefs(context);
        return sp.getBoolean(key, defaultValue);
    }
}
