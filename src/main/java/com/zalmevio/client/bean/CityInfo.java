/*
 * City entry with a name, ids and codes; only city has a getter.
 */
package com.zalmevio.client.bean;

public class  CityInfo {
    public String city;
    public String extension;
    public String cityId;;
    public String simple_code;

    public String getCity() {
        return city;
    }
}
