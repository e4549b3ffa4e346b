/*
 * Response wrapping a GPRS state and point list in data.
 */
package com.zalmevio.client.bean;

public class GPRSResult extends  Base {
    public GPRS data;
}
