/*
 * Carries a list of TXSZOneModel entries as a Base result's data, and the getter returns the
 * stored list itself rather than a copy.
 */
package com.zalmevio.client.model.txsz;

import com.zalmevio.client.bean.Base;

import java.util.ArrayList;

public class TXOneResult extends Base {

	private ArrayList<TXSZOneModel> data;

	public ArrayList<TXSZOneModel> getData() {
		return data;
	}

	public void setData(ArrayList<TXSZOneModel> data) {
		this.data = data;
	}
	

}
