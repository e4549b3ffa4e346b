/*
 * Data holder for three service numbers stored as strings: an insurance number, a server number
 * and an SOS number. Each has a plain getter and setter with no checks.
 */
package com.zalmevio.client.my.user.bean;

public class ServiceNumber {
    private  String insuranceNumber;
    private String  serverNumber;
    private String sosNo;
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
