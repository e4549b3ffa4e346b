package com.zalmevio.client.car.bean;

/**
 * One data-stream error: the EOBD item name, its description and the advice.
 */
public class DataError {
    private String eobdName;
    private String desc;
    private String advice;

    public String getEobdName() {
        return eobdName;
    }

    public String getDesc() {
        return desc;
    }

    public String getAdvice() {
        return advice;
    }
}
