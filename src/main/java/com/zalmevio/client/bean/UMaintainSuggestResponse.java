/*
 * Response that extends Base; its data is an inner UMaintainSuggest of factory, model, icon and
 * oil fields, all strings, oilSaleCount included, so any numeric use needs parsing.
 */
package com.zalmevio.client.bean;

public class UMaintainSuggestResponse extends Base {
    public UMaintainSuggest data;

    public class UMaintainSuggest {
        public String factoryName;
        public String modelName;
        public String fullName;
        public String icon;
        public String desc;
        public String oilTypeCode;
        public String oilTypeName;
        public String oilSaleCount;
    }
}
