/*
 * Response with traffic figures as strings, a flowAlarm int, the device model, and online and
 * isWifi flags.
 */
package com.zalmevio.client.bean;

/**
 * flow
 */
public class FlowResponse extends Base {
    public FlowModel data;

    public class FlowModel {
        public int flowAlarm;
        public boolean isWifi;
        public String deviceModel;
        public String percentFlow;
        public boolean online;
        public String duseFlow; //已用流量;
        public String museFlow; //剩余流量;
        public String flowOver; // 超出流量;
    }
}
