package com.zalmevio.client.model.city;

/**
 * One city of the city list.
 */
public class City {
    private String city;

    public String getCity() {
        return city;
    }
}
