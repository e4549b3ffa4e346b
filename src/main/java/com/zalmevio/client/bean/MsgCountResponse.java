/*
 * Wraps a single message count, which is 180 in the sample.
 */
package com.zalmevio.client.bean;

public class MsgCountResponse extends Base {

    /**
     * data : {"msgCount":180}
     */

    public MsgCount data;

    public class MsgCount {
        public int msgCount;
    }
}
