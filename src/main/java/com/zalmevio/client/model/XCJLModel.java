/*
 * Holds seven Strings for one entry, with plain accessors and no parsing or validation.
 */
package com.zalmevio.client.model;

public class XCJLModel {

	private String date;
	/**
	 * The accessors keep the underscores, as in getStart_city and setStart_city, so the JavaBeans
	 * property names are start_city and end_city; renaming the fields or methods changes those
	 * names.
	 */
	private String start_city;
	private String end_city;
	/**
	 * licheng, shichang, youhao and daisu are text, not numbers; any arithmetic on them needs
	 * parsing with null handling.
	 */
	private String licheng;
	private String shichang;
	private String youhao;
	private String daisu;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getStart_city() {
		return start_city;
	}

	public void setStart_city(String start_city) {
		this.start_city = start_city;
	}

	public String getEnd_city() {
		return end_city;
	}

	public void setEnd_city(String end_city) {
		this.end_city = end_city;
	}

	public String getLicheng() {
		return licheng;
	}

	public void setLicheng(String licheng) {
		this.licheng = licheng;
	}

	public String getShichang() {
		return shichang;
	}

	public void setShichang(String shichang) {
		this.shichang = shichang;
	}

	public String getYouhao() {
		return youhao;
	}

	public void setYouhao(String youhao) {
		this.youhao = youhao;
	}

	public String getDaisu() {
		return daisu;
	}

	public void setDaisu(String daisu) {
		this.daisu = daisu;
	}

}
