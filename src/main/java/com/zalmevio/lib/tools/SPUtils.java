/*
 * Reads and writes one private preferences file through the app context. Every value is stored as
 * its String.valueOf text, and the typed getters parse it back. getInt and getLong fall back to
 * their default when the text cannot be parsed. getBoolean treats any text other than "true" as
 * false.
 */
package com.zalmevio.lib.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalmevio.client.utils.AppUtils;

/**
 * SharedPreferences存取, 取应用的Context; 值一律按字符串保存, 读取时再转换类型
 */
public class SPUtils {
    private static final String NAME = "tmbj_sp";

    private static SharedPreferences sp() {
        return AppUtils.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * null删除该键
     */
    public static void setValue(String key, Object value) {
        // apply writes in the background. A value stored here is always a String, so reading it
        // with SharedPreferences.getInt directly would throw ClassCastException. Example:
        // setValue("n", 5) stores "5", and getInt("n") returns 5.
        sp().edit().putString(key, value == null ? null : String.valueOf(value)).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        // A missing key yields String.valueOf(defValue), so the default comes back. Stored "TRUE"
        // gives true, because case is ignored, while "yes" gives false.
        return Boolean.parseBoolean(getString(key, String.valueOf(defValue)));
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        try {
            // A missing key parses the default's own text. Stored "abc" or "3.5" throw
            // NumberFormatException, and defValue is returned instead.
            return Integer.parseInt(getString(key, String.valueOf(defValue)));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static long getLong(String key) {
        try {
            // A missing or unparsable value gives 0.
            return Long.parseLong(getString(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
