/*
 * Groups a list of TwoResultBean items under one column type name. The list is stored and returned
 * as the same object, so a change made through either side is seen by both.
 */
package com.zalmevio.client.model.txsz;

import java.util.ArrayList;

public class TXTwoResult {
	private String columnTypeName;
	private ArrayList<TwoResultBean> columenBase;

	public String getColumnTypeName() {
		return columnTypeName;
	}

	public void setColumnTypeName(String columnTypeName) {
		this.columnTypeName = columnTypeName;
	}

	public ArrayList<TwoResultBean> getColumenBase() {
		return columenBase;
	}

	public void setColumenBase(ArrayList<TwoResultBean> columenBase) {
		this.columenBase = columenBase;
	}

}
