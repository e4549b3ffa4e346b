/*
 * Response that reuses CarListResponse.Car as its single data object.
 */
package com.zalmevio.client.bean;

public class CarDetailResponse extends Base {
    public CarListResponse.Car data;
}
