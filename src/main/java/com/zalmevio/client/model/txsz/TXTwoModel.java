/*
 * Carries a list of TXTwoResult groups as a Base result's data. The naming is the reverse of
 * TXOneResult, where the Result class is the wrapper.
 */
package com.zalmevio.client.model.txsz;

import com.zalmevio.client.bean.Base;

import java.util.ArrayList;

public class TXTwoModel extends Base {
	private ArrayList<TXTwoResult> data;

	public ArrayList<TXTwoResult> getData() {
		return data;
	}

	public void setData(ArrayList<TXTwoResult> data) {
		this.data = data;
	}

}
