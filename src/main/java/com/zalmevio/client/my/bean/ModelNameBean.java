/*
 * Pairs a modelName with an isTitle flag, both public fields set in the constructor.
 */
package com.zalmevio.client.my.bean;

public class ModelNameBean {
    public String modelName;
    public boolean isTitle;

    public ModelNameBean(String modelName, boolean isTitle) {
        this.modelName = modelName;
        this.isTitle = isTitle;
    }
}
