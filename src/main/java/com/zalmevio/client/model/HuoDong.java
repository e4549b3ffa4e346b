/*
 * Holds four String fields, an int state and an int res, each with a plain getter and setter and
 * no validation.
 */
package com.zalmevio.client.model;

public class HuoDong {
	private String huoDongName;
	private String huoDongCity;
	private String huoDongTime;
	private String huoDongPerson;
	/**
	 * int fields default to 0 until set, so an unset state cannot be told apart from an explicit
	 * 0.
	 */
	private int huoDongState;
	/**
	 * res is independent of the other fields; nothing here sets it from huoDongState or the
	 * reverse.
	 */
	private int res;

	public int getRes() {
		return res;
	}

	public void setRes(int res) {
		this.res = res;
	}

	public String getHuoDongName() {
		return huoDongName;
	}

	public void setHuoDongName(String huoDongName) {
		this.huoDongName = huoDongName;
	}

	public String getHuoDongCity() {
		return huoDongCity;
	}

	public void setHuoDongCity(String huoDongCity) {
		this.huoDongCity = huoDongCity;
	}

	public String getHuoDongTime() {
		return huoDongTime;
	}

	public void setHuoDongTime(String huoDongTime) {
		this.huoDongTime = huoDongTime;
	}

	public String getHuoDongPerson() {
		return huoDongPerson;
	}

	public void setHuoDongPerson(String huoDongPerson) {
		this.huoDongPerson = huoDongPerson;
	}

	public int getHuoDongState() {
		return huoDongState;
	}

	public void setHuoDongState(int huoDongState) {
		this.huoDongState = huoDongState;
	}

}
