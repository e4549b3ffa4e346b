/*
 * Area names carried between activities in a Parcel.
 */
package com.zalmevio.client.car.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Picked area of the order address: province, city and district names. Parcelable, so the area
 * picker can hand it back in its result intent.
 */
public class City implements Parcelable {
    private String province;
    private String city;
    private String district;

    /**
     * Used by CREATOR; the fields start null.
     */
    public City() {
    }

    public City(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in createFromParcel must match this write order, or the names land in the
        // wrong fields.
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            // Fields are read in write order: province, city, then district.
            City c = new City();
            c.province = source.readString();
            c.city = source.readString();
            c.district = source.readString();
            return c;
        }

        @Override
        public City[] newArray(int size) {
            // Parcelable array factory; the slots start null.
            return new City[size];
        }
    };
}
