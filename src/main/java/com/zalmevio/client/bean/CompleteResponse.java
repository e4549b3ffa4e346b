/*
 * Response whose data holds only a completeTime string.
 */
package com.zalmevio.client.bean;

/***
 * u保养结束
 */
public class CompleteResponse extends Base {
    public Complete data;

    public class Complete {
        public String completeTime;
    }
}
