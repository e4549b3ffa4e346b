/*
 * Extends Base with a public data object holding one int msgCount.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

public class MsgModel extends Base {
	public MsgCount data;

	public class MsgCount {
		public int msgCount;
	}

}
