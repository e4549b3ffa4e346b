// Stand-in for the Baidu location SDK's fix. A failed fix has locType 167 and both coordinates Double.MIN_VALUE,
// as the SDK reports it.
package com.baidu.location;

/**
 * Unlike the Baidu SDK class, this stub has no public constructor and no getLocType(), so locType
 * cannot be read.
 */
public class BDLocation {
    public static final int TypeCacheLocation = 65;
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude, longitude;
    private final float radius;
    private final String cityCode;
    private final Address address;

    BDLocation(int locType, double latitude, double longitude, float radius, String cityCode, Address address) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.cityCode = cityCode;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return address.city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddrStr() {
        return address.address;
    }

    public Address getAddress() {
        return address;
    }
}
