/*
 * Response whose data carries only a carBaseInfoId string.
 */
package com.zalmevio.client.bean;

public class AddCarResult extends Base {
    public CarResult data;

    public class CarResult {
        public String carBaseInfoId;
    }
}
