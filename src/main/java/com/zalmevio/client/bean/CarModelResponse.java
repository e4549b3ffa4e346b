/*
 * Response grouping model names under each model series, with one CarModelItem per series.
 */
package com.zalmevio.client.bean;

import java.util.List;

/**
 * 车型
 */
public class CarModelResponse extends Base {
    /**
     * 车型
     */
    public List<CarModelItem> data;

    public class CarModelItem {
        public String modelSeries;
        public List<String> modelNames;
    }
}
