/*
 * Pairs a columnTypeName String with a list of TXSZOneModel from the txsz subpackage; the list is
 * stored and returned by reference and is null until setList runs.
 */
package com.zalmevio.client.model;

import com.zalmevio.client.model.txsz.TXSZOneModel;

import java.util.ArrayList;

public class TXSZOtherModel {

	private String columnTypeName;
	private ArrayList<TXSZOneModel> list;

	public String getColumnTypeName() {
		return columnTypeName;
	}

	public void setColumnTypeName(String columnTypeName) {
		this.columnTypeName = columnTypeName;
	}

	public ArrayList<TXSZOneModel> getList() {
		return list;
	}

	public void setList(ArrayList<TXSZOneModel> list) {
		this.list = list;
	}
}
