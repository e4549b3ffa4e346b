/*
 * Holds four usage values, museFlow, duseFlow, percentFlow and flowOver, each a String with a
 * plain getter and setter. percentFlow is stored, not computed from the other fields, so a caller
 * that changes them must set it too for the values to agree.
 */
package com.zalmevio.client.model.liuliang;

/**
 * 已使用流量
 */

public class LiuLiangModel {
    private String museFlow;
    private String duseFlow;
    private String percentFlow;
    private String flowOver;

    public String getMuseFlow() {
        return museFlow;
    }

    public void setMuseFlow(String museFlow) {
        this.museFlow = museFlow;
    }

    public String getDuseFlow() {
        return duseFlow;
    }

    public void setDuseFlow(String duseFlow) {
        this.duseFlow = duseFlow;
    }

    public String getPercentFlow() {
        return percentFlow;
    }

    public void setPercentFlow(String percentFlow) {
        this.percentFlow = percentFlow;
    }

    public String getFlowOver() {
        return flowOver;
    }

    public void setFlowOver(String flowOver) {
        this.flowOver = flowOver;
    }
}
