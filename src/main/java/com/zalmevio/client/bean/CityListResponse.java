/*
 * Response wrapping a CityList of hot cities and all cities.
 */
package com.zalmevio.client.bean;

public class CityListResponse extends Base {
    public CityList data;
}
