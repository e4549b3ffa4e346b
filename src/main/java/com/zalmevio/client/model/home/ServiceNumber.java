/*
 * Groups three contact numbers, serverNumber, insuranceNumber and sosNo, as Strings, each with its
 * own getter and setter.
 */
package com.zalmevio.client.model.home;

public class ServiceNumber {
    /**
     * Held as text rather than a number, so leading zeros and symbols such as a plus sign are kept
     * unchanged.
     */
    private String serverNumber;
    private String insuranceNumber;
    private String sosNo;//SOS紧急救援电话

    public String getSosNo() {
        return sosNo;
    }

    public void setSosNo(String sosNo) {
        this.sosNo = sosNo;
    }

    public String getInsuranceNumber() {
        return insuranceNumber;
    }

    public void setInsuranceNumber(String insuranceNumber) {
        this.insuranceNumber = insuranceNumber;
    }

    public String getServerNumber() {
        return serverNumber;
    }

    public void setServerNumber(String serverNumber) {
        this.serverNumber = serverNumber;
    }
}
