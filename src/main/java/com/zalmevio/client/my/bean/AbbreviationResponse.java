/*
 * Extends Base with a data field carrying a list of Abbreviation records, exposed through a getter
 * and setter; data stays null until set.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

import java.util.ArrayList;

public class AbbreviationResponse extends Base {

	private ArrayList<Abbreviation> data;

	public ArrayList<Abbreviation> getData() {
		return data;
	}

	public void setData(ArrayList<Abbreviation> data) {
		this.data = data;
	}

}
