/*
 * Three contact numbers: insurance, server and SOS.
 */
package com.zalmevio.client.bean;

public class ServiceNumber {
    public String insuranceNumber;
    public String serverNumber;
    public String sosNo;
}
