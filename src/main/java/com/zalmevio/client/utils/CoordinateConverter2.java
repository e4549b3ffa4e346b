/*
 * Converts points between the WGS-84, GCJ-02 and BD-09 coordinate systems. Each method takes
 * latitude then longitude and returns a two-element array in the same lat, lng order. wgs84ToBd09
 * chains wgs84ToGcj02 and gcj02ToBd09, gcj02ToBd09 and bd09ToGcj02 mirror each other, and
 * transformLat and transformLng supply the polynomial and sine offsets that wgs84ToGcj02 scales
 * into degrees.
 */
package com.zalmevio.client.utils;

public class CoordinateConverter2 {

    static double pi = 3.1415926535897932384626;
    static double a = 6378245.0;
    static double ee = 0.00669342162296594323;
    /**
     * 将 WGS-84 原始坐标转换成 百度坐标
     */
    public static double[] wgs84ToBd09(double lat, double lng) {
        double[] gcj = wgs84ToGcj02(lat,lng);
        return gcj02ToBd09(gcj[0],gcj[1]);
    }
    /**
     * 将gcj-02坐标转换成bd-09坐标
     */
    public static double[] gcj02ToBd09(double lat, double lng) {
        // Here x is longitude and y latitude, the reverse of the parameter order; the final shifts
        // add 0.006 to latitude and 0.0065 to longitude.
        double x = lng;
        double y = lat;
        // 52.35987755982988 = π * 3000 / 180
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        double tempLat = z * Math.sin(theta) + 0.006;
        double tempLng = z * Math.cos(theta) + 0.0065;
        return new double[]{tempLat,tempLng};
    }
    /**
     * bd-09坐标转换成gcj-02坐标
     */
    public static double[] bd09ToGcj02(double lat, double lng) {
        // Reverses gcj02ToBd09 by removing the shifts first and subtracting the small radius and
        // angle terms instead of adding them; the sine and cosine terms are evaluated on the
        // shifted BD-09 values, so the round trip is close but not exact.
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double tempLat = z * Math.sin(theta);
        double tempLng = z * Math.cos(theta);
        return new double[]{tempLat,tempLng};
    }
    /**
     * WGS-84转GCJ-02
     */
    public static double[] wgs84ToGcj02(double lat, double lng) {
        // Both offsets are computed on the input shifted by 105 in longitude and 35 in latitude,
        // not on the raw degrees.
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // The raw offsets are turned into degrees by dividing by length scales built from a and ee
        // at this latitude: a(1-ee)/magic^1.5 for latitude and a/sqrt(magic) times cos(lat) for
        // longitude.
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
        dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
        double mgLat = lat + dLat;
        double mgLng = lng + dLng;
        return new double[]{mgLat,mgLng};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

}
