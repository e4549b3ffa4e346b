/*
 * Pairs a brand and model name with a flag that marks whether the row is a section title.
 */
package com.zalmevio.client.bean;

public class ModelNameBean {
    public String modelName;//品牌车型（大众GTI）
    public boolean isTitle;

    public ModelNameBean(String modelName, boolean isTitle) {
        this.modelName = modelName;
        this.isTitle = isTitle;
    }
}
