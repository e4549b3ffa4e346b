/*
 * Extends Base with a list of MsgType entries in data, null until setData stores one.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

import java.util.ArrayList;

public class MsgTypeResponse extends Base {

	private ArrayList<MsgType> data;

	public ArrayList<MsgType> getData() {
		return data;
	}

	public void setData(ArrayList<MsgType> data) {
		this.data = data;
	}

	
}
